/*
 * Sets the poster fragment's QR code image when a short-link request ends. On success it encodes
 * the returned short URL; on failure it encodes the original content instead, so a code appears
 * either way. Both paths size the bitmap from the poster QR dimension and only log an encoding
 * failure, which leaves the image unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class PosterQrCodeCallback implements ShortLinkUtils.OnGenListener {
    final PosterFragment fragment;
    /**
     * Full text kept for the fallback used when no short link comes back.
     */
    final String content;

    PosterQrCodeCallback(PosterFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onError() {
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(content,
                    fragment.getDimenSize(R.dimen.img_poster_qr_size),
                    false);
            fragment.getQrCodeImageView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String url) {
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(url, fragment.getDimenSize(R.dimen.img_poster_qr_size), false);
            fragment.getQrCodeImageView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
