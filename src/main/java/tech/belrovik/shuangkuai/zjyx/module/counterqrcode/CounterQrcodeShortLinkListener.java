/*
 * Receives the outcome of generating a short link for one card and draws its QR code with the
 * padded logo. The code encodes the short link on success, or the card's original url on error.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.graphics.Bitmap;

import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class CounterQrcodeShortLinkListener implements ShortLinkUtils.OnGenListener {
    final CounterQrcodeTarget target;
    final Bitmap qrBitmap;

    CounterQrcodeShortLinkListener(CounterQrcodeTarget target, Bitmap qrBitmap) {
        this.target = target;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public void onSuccess(String shortLink) {
        target.fragment.showQrcode(qrBitmap, shortLink);
    }

    @Override
    public void onError() {
        target.fragment.showQrcode(qrBitmap, target.url);
    }
}
