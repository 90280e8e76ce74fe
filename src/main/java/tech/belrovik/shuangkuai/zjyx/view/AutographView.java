/*
 * A signature pad that draws finger strokes into an off-screen bitmap the size of the view. While
 * the finger moves, the current stroke lives in path and onDraw paints it on top of the bitmap. On
 * lift the stroke is painted into cacheBitmap through cacheCanvas and path is reset, so finished
 * strokes persist without being replayed. A stroke that ends before the first size change is not
 * kept, because cacheCanvas is still null then.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：记录手指笔迹，画在与 View 同大小的位图上
 */
public class AutographView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by any move or lift and cleared only by clear, so a single tap with no movement also
     * counts as a signature.
     */
    private boolean hasSignature;

    public AutographView(Context context) {
        this(context, null);
    }

    public AutographView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is 6 dp in pixels, for example 18 px at density 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /**
     * 是否已经写了内容
     */
    public boolean hasSignature() {
        return hasSignature;
    }

    /**
     * 清空签名
     */
    public void clear() {
        path.reset();
        if (cacheBitmap != null) {
            // The bitmap is erased in place rather than recreated, so its size and cacheCanvas
            // stay valid.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        hasSignature = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero or negative size keeps the old bitmap, since Bitmap.createBitmap rejects such
        // dimensions.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (cacheBitmap != null) {
            // Existing strokes are copied into the new bitmap at the top-left corner, so a resize
            // keeps the signature; anything outside a smaller size is cut off.
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = bitmap;
        cacheCanvas = canvas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            // Example: a previous point of (10,10) and a new point of (20,30) add a curve
            // controlled by (10,10) and ending at (15,20); the rest of the way is drawn by the
            // next event.
            case MotionEvent.ACTION_MOVE:
                // Quadratic segments through the midpoints give a smooth stroke.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                hasSignature = true;
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap between the last midpoint and the point where the finger lifted.
                path.lineTo(x, y);
                hasSignature = true;
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                // Reset after the stroke is painted into the bitmap, so onDraw does not draw it a
                // second time.
                path.reset();
                break;
            default:
                // Other actions, such as cancel, go to View's handling and leave path as it is
                // until the next down resets it.
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        // The stroke in progress is drawn above the finished ones.
        canvas.drawPath(path, paint);
    }
}
