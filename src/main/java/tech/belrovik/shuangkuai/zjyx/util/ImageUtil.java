/*
 * Renders a View or a WebView onto a new ARGB_8888 bitmap painted white first, so transparent
 * areas come out white.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

/**
 * 把 View 或网页内容画成位图
 */
public class ImageUtil {

    public static Bitmap getBitmapFromView(View view, int top) {
        return getBitmapFromView(view, top, 0);
    }

    /**
     * 把 View 画到白底位图上。尚未布局（宽或高为 0）的 View 先按内容测量，
     * 再以 (left, top) 为左上角布局
     */
    public static Bitmap getBitmapFromView(View view, int top, int left) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that is not yet laid out reports a size of 0. Measuring with UNSPECIFIED gives
        // its natural content size, so it can be drawn at all.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            // Layout at (left, top) applies the measured size. A view that already has a size
            // keeps its existing position.
            view.layout(left, top, left + width, top + height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 网页整页截图（宽为 WebView 宽，高为缩放后的内容高度）
     */
    @SuppressWarnings("deprecation")
    public static Bitmap captureWebViewKitKat(WebView webView) {
        int width = webView.getWidth();
        // Content height is multiplied by the scale to get pixels; for example, 2000 * 1.5 gives
        // 3000. The max keeps the bitmap at least as tall as the visible view.
        int height = Math.max((int) (webView.getContentHeight() * webView.getScale()), webView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
}
