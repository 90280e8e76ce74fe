package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CameraManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View {

    /**
     * Static, so every new instance overwrites it and all instances share the latest screen
     * density.
     */
    private static float density;//屏幕密度
    boolean initialized;
    private Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int pointColor;
    private int scanLine;
    private int frameBottom;
    private Collection<ResultPoint> resultPoints;
    private Collection<ResultPoint> fadingPoints;
    private int cornerLength;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);


        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        // Corner mark length scaled by density, e.g. 20 × 2.0 = 40 px on a density-2 screen.
        cornerLength = (int) (20 * density);
        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);
        resultPoints = new HashSet<ResultPoint>(5);
    }

    /**
     * Clearing the bitmap also restarts the animation, because onDraw only queues its next redraw
     * while no result bitmap is shown.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rect nothing is drawn and no follow-up redraw is queued.
        if (frame == null) {
            return;
        }
        // The scan line starts at the top of the first framing rect seen; later frame changes do
        // not reset it.
        if(!initialized) {
            initialized = true;
            scanLine = frame.top;
            frameBottom = frame.bottom;

        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // These four rectangles darken everything outside the frame; the +1 offsets leave the
        // frame's right and bottom edge pixels unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // While a result bitmap is shown, no further redraw is queued, so the scan animation
        // stops.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            // Draw the corner marks of the framing rect

            paint.setColor(UIHelper.getColor(R.color.possible_result_points));

            // Each corner is two bars, cornerLength long and 10 px thick; the thickness is not
            // scaled by density.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);//top_left_up
            canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);//top_left_down

            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);//top_right_up
            canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);

            canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);//bottom_left_up
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);

            canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);//bottom_right_up
            canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);


            // Move the scan line down, wrapping back to the top of the frame
            scanLine += 5;
            // The line moves 5 px per draw and jumps back to the top once it reaches the bottom
            // edge.
            if(scanLine >= frame.bottom) {
                scanLine = frame.top;
            }
            // A 2 px tall line, inset 15 px from each side of the frame.
            canvas.drawRect(frame.left + 15, scanLine - 1,
                    frame.right - 15, scanLine + 1,
                    paint);

            //  -----[]設置文字
            paint.setColor(Color.WHITE);
            paint.setTextSize(12 * density);
            // setAlpha must come after setColor, since setColor replaces the alpha as well.
            paint.setAlpha(0x40);
            String hint = "将二维码/条码放入框内，即可自动扫描";
            // Centred horizontally, with the baseline 30 × density below the frame.
            canvas.drawText(hint, (width - paint.measureText(hint)) / 2, frame.bottom + 30 * density, paint);

            // Points added since the last draw are shown large and opaque, then kept for one more
            // draw small and faded; a fresh set collects new points meanwhile.
            Collection<ResultPoint> currentPossible = resultPoints;
            Collection<ResultPoint> currentLast = fadingPoints;
            if (currentPossible.isEmpty()) {
                fadingPoints = null;
            } else {
                resultPoints = new HashSet<ResultPoint>(5);
                fadingPoints = currentPossible;
                paint.setAlpha(0xFF);
                paint.setColor(pointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(0x7F);
                paint.setColor(pointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(10L, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    public void addResultPoint(ResultPoint point) {
        resultPoints.add(point);
    }

}
