/*
 * Draws the code for the short link result as a QR bitmap of size dp_192 in the given image view.
 * If the request fails, it encodes the full key instead, so a code appears either way. A
 * WriterException is only logged and leaves the view unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class ShortLinkCallback implements ShortLinkUtils.OnGenListener {
    final CreateQrCodeFragment fragment;
    final ImageView imageView;

    ShortLinkCallback(CreateQrCodeFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onError() {
        // The fallback encodes the full key, and a longer text gives a denser pattern at the same
        // 192dp size.
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCode(fragment.getKey(),
                    fragment.getDimenSize(R.dimen.dp_192), false);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String result) {
        // The short link text, not the key, is what gets encoded on this path.
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCode(
                    result,
                    fragment.getDimenSize(R.dimen.dp_192), false);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
