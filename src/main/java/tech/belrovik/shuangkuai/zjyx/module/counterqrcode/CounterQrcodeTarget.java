/*
 * Glide target that receives the logo bitmap for one card and copies it onto a white square a
 * little larger than its longest side. It then asks ShortLinkUtils for a short link to the card's
 * url and passes the padded bitmap on to CounterQrcodeShortLinkListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CounterQrcodeTarget extends SimpleTarget<Bitmap> {
    final CounterQrcodeFragment fragment;
    final String url;

    CounterQrcodeTarget(CounterQrcodeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap mbitmap, @Nullable Transition<? super Bitmap> transition) {

        try {
            ImageView mallQrcode = fragment.findView(R.id.mallQrcode);
            // Pad the logo with a white square border before it is put into the QR code
            int bitmaxSize = Math.max(mbitmap.getWidth(), mbitmap.getHeight());
            int padding = UIHelper.getPixel(R.dimen.dp_15);
            // If dp_15 comes to 30 px, a 200x120 logo gives a 230x230 white square with the logo
            // at (15, 15), leaving 15 px of white on the right and 95 px below.
            int targetSize = bitmaxSize + padding;
            Bitmap bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(new Rect(0, 0, targetSize, targetSize), paint);
            // Half the padding goes on the left and top; with an odd padding, integer division
            // drops one pixel there.
            canvas.drawBitmap(mbitmap, padding / 2, padding / 2, null);
            canvas.save();
            canvas.restore();
            ShortLinkUtils.genShortLink(fragment.activity, url, new CounterQrcodeShortLinkListener(this, bitmap));
        } catch (Exception e) {
            // Any exception, including one from starting the short-link request, is only logged,
            // and this card then gets no QR code from this call.
            LogUtils.e("Exception:%s", e);
        }
    }
}
