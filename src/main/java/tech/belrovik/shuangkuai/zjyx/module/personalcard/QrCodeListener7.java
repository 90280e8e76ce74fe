/*
 * Draws a QR code for a card link when a short-link request ends. On success it encodes the short
 * link, and on failure it falls back to the full link passed in, so a code is shown either way.
 * Both paths use the same size and the fragment's QR view.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class QrCodeListener7 implements ShortLinkUtils.OnGenListener {
    final PersonalCardFragment7 fragment;
    final String link;

    QrCodeListener7(PersonalCardFragment7 fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onError() {
        // An encoding failure is only logged, and the QR view keeps whatever it showed before.
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(link, fragment.getDimenSize(2131165794), false);
            fragment.getQrView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String shortLink) {
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(shortLink, fragment.getDimenSize(2131165794), false);
            fragment.getQrView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
