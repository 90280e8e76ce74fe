/*
 * Sets a PersonalCardFragment3's card image to a QR code once short-link generation reports back.
 * On success the code encodes the short URL. On error it falls back to the full original content
 * kept in qrContent. Both paths size the code from the dp_74 dimension. An encoding failure is
 * only logged and leaves the image as it was.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class Fragment3QrCallback implements ShortLinkUtils.OnGenListener {
    final PersonalCardFragment3 fragment;
    final String qrContent;

    Fragment3QrCallback(PersonalCardFragment3 fragment, String qrContent) {
        this.fragment = fragment;
        this.qrContent = qrContent;
    }

    /**
     * The long original content still gives a usable code, only with more modules than the short
     * link would need.
     */
    @Override
    public void onError() {
        try {
            Bitmap bitmap = QrCodeEncoder.encode(qrContent, fragment.getDimenSize(R.dimen.dp_74), false);
            fragment.getCardImageView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String url) {
        try {
            Bitmap bitmap = QrCodeEncoder.encode(url, fragment.getDimenSize(R.dimen.dp_74), false);
            fragment.getCardImageView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
