/*
 * An ImageView that crops its drawable to the largest circle that fits inside the padding. onDraw
 * draws a circle into a fresh layer. It then draws the image in a second layer whose SRC_IN mode
 * keeps image pixels only where the circle is.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按 centerCrop 铺满后只保留内切圆部分
 */
public class CircleImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the ImageView constructor has applied any XML scaleType, so the layout
        // cannot change it; a later setScaleType call still can.
        setScaleType(ScaleType.CENTER_CROP);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (getDrawable() == null || width <= 0 || height <= 0) {
            // With no drawable, or no room inside the padding, nothing is drawn.
            return;
        }
        // Example: a content area of 100 by 80 gives radius 40, centred inside the padding.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The circle is drawn first as a mask; the image layer keeps only its pixels inside it.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawCircle(cx, cy, radius, maskPaint);
        canvas.saveLayer(0, 0, getWidth(), getHeight(), imagePaint);
        super.onDraw(canvas);
        // Restoring to the first save pops both layers, compositing the masked image onto the
        // canvas.
        canvas.restoreToCount(save);
    }
}
