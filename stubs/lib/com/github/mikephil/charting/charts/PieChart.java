// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not
// serve: a View that draws a pie of the data's slices with their values (inside the slices or
// outside on a value line), the slice labels, an optional hole and a legend. It can be turned by a
// finger, a tap can highlight a slice, and animateY grows the slices in.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * 饼图
 */
public class PieChart extends View {
    /** Legend sizes, in dp. */
    private static final float LEGEND_TEXT = 11f, LEGEND_BOX = 8f, LEGEND_SPACE = 6f;

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    private float rotationAngle = 270f;
    /** Share of each slice drawn, 0 to 1; animateY runs it up. */
    private float phase = 1f;
    /** Index of the highlighted slice, -1 for none. */
    private int highlighted = -1;
    private ValueAnimator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    /** Pie geometry of the last draw, for touches. */
    private float centerX, centerY, radius;
    private float downX, downY, downAngle, downRotation;
    private boolean moved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true writes each value as its percent of the whole, e.g. "25 %". */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    /**
     * The description is never drawn by this stub, whatever its enabled flag, whereas
     * MPAndroidChart draws a description text in the chart's lower right corner by default.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether the slices' labels are written on them. */
    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
        invalidate();
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        invalidate();
    }

    /** Whether a finger can turn the pie. */
    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    /** Whether a tap highlights the slice under it. */
    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Highlights the given slices (only one is shown shifted out); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : highs[0].getIndex();
        invalidate();
    }

    /** Grows the slices in from nothing over durationMillis. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return easing.ease(input);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : data.getDataSet().getEntries())
            total += entry.getValue();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart writes its "No chart data
        // available." text in the middle of the view.
        if (data == null)
            return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();

        // Legend: where it goes, and the room it takes from the pie unless drawn inside.
        paint.setTextSize(LEGEND_TEXT * density);
        float box = LEGEND_BOX * density, space = LEGEND_SPACE * density;
        float lineHeight = Math.max(box, paint.getFontSpacing());
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float legendWidth = 0, legendHeight = 0;
        for (PieEntry entry : entries) {
            float itemWidth = box + space + paint.measureText(label(entry));
            if (horizontal) {
                legendWidth += itemWidth + (legendWidth > 0 ? 2 * space : 0);
                legendHeight = lineHeight;
            } else {
                legendWidth = Math.max(legendWidth, itemWidth);
                legendHeight += lineHeight;
            }
        }
        float legendX = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? right - legendWidth
                : (left + right - legendWidth) / 2;
        float legendY = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? top
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? bottom - legendHeight
                : (top + bottom - legendHeight) / 2;
        if (!legend.isDrawInside()) {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP)
                top += legendHeight + space;
            else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM)
                bottom -= legendHeight + space;
            else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT)
                left += legendWidth + space;
            else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT)
                right -= legendWidth + space;
        }
        float x = legendX, y = legendY;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (lineHeight - box) / 2, x + box, y + (lineHeight + box) / 2, paint);
            // Legend text is dark grey in this stub, while MPAndroidChart writes it in black by
            // default.
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            String label = label(entries.get(i));
            canvas.drawText(label, x + box + space, textBaseline(y + lineHeight / 2), paint);
            if (horizontal)
                x += box + space + paint.measureText(label) + 2 * space;
            else
                y += lineHeight;
        }

        // Pie: outside values need room around it for their lines and text.
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = set.getSelectionShift() * density;
        float size = Math.min(right - left, bottom - top) / 2 - shift;
        radius = outside ? size / (1f + set.getValueLinePart1Length()) - data.getValueTextSize() * density : size;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        float total = total();
        if (radius <= 0 || total <= 0)
            return;
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f * phase;
            float dx = 0, dy = 0;
            if (i == highlighted) {
                double mid = Math.toRadians(angle + sweep / 2);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            RectF oval = new RectF(centerX + dx - radius, centerY + dy - radius, centerX + dx + radius, centerY + dy + radius);
            paint.setColor(set.getColor(i));
            if (sweep > gap)
                canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
            angle += sweep;
        }
        float hole = drawHoleEnabled ? radius * 0.5f : 0;
        // Only the white hole is painted here, whereas MPAndroidChart by default also draws a
        // translucent circle slightly wider than the hole around it.
        if (drawHoleEnabled) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, hole, paint);
        }

        // Values and labels of the slices that show.
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getValue() / total * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (sweep <= 0)
                continue;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            // With usePercentValues this stub appends " %" itself, whereas MPAndroidChart passes
            // the percent to the formatter as it is, so a sign appears only when the formatter
            // writes one.
            String value = usePercentValues
                    ? data.getValueFormatter().getFormattedValue(entry.getValue() / total * 100f) + " %"
                    : data.getValueFormatter().getFormattedValue(entry.getValue());
            float inner = hole + (radius - hole) / 2;
            paint.setTextSize(data.getValueTextSize() * density);
            if (outside) {
                // The line starts inside the slice, goes out past the rim, then sideways to the text.
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float elbow = radius * (1f + set.getValueLinePart1Length());
                float end = radius * set.getValueLinePart2Length() * (cos >= 0 ? 1 : -1);
                float ex = centerX + cos * elbow, ey = centerY + sin * elbow;
                // The value line takes the slice's colour here, while MPAndroidChart draws it
                // black unless told to use the slice colour.
                paint.setColor(set.getColor(i));
                paint.setStrokeWidth(density);
                canvas.drawLine(centerX + cos * start, centerY + sin * start, ex, ey, paint);
                canvas.drawLine(ex, ey, ex + end, ey, paint);
                paint.setColor(data.getValueTextColor(i));
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(value, ex + end + (cos >= 0 ? space : -space), textBaseline(ey), paint);
            } else {
                paint.setColor(data.getValueTextColor(i));
                paint.setTextAlign(Paint.Align.CENTER);
                float vy = centerY + sin * inner + (drawEntryLabels ? paint.getFontSpacing() / 2 : 0);
                canvas.drawText(value, centerX + cos * inner, textBaseline(vy), paint);
            }
            if (drawEntryLabels) {
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                float ly = centerY + sin * inner - (outside ? 0 : paint.getFontSpacing() / 2);
                canvas.drawText(label(entry), centerX + cos * inner, textBaseline(ly), paint);
            }
        }
    }

    private static String label(PieEntry entry) {
        return entry.getLabel() == null ? "" : entry.getLabel();
    }

    /** Baseline that centres the paint's text on y. */
    private float textBaseline(float y) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return y - (fm.ascent + fm.descent) / 2;
    }

    /** Angle of a point around the centre, 0 to 360 degrees clockwise from three o'clock. */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (angle + 360f) % 360f;
    }

    /** Index of the slice under a point, or -1. */
    private int sliceAt(float x, float y) {
        if (data == null || Math.hypot(x - centerX, y - centerY) > radius)
            return -1;
        float total = total();
        float angle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += entries.get(i).getValue() / total * 360f;
            if (angle < end)
                return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || (!rotationEnabled && !highlightPerTapEnabled))
            return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downAngle = angleOf(downX, downY);
                downRotation = rotationAngle;
                moved = false;
                if (rotationEnabled && getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
                    moved = true;
                if (moved && rotationEnabled) {
                    rotationAngle = (downRotation + angleOf(event.getX(), event.getY()) - downAngle + 360f) % 360f;
                    invalidate();
                }
                break;
            // Lifting the finger stops a turn at once, whereas MPAndroidChart by default keeps the
            // pie spinning and slowing down after a fling.
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (highlightPerTapEnabled) {
                        // Tapping the highlighted slice again clears the highlight.
                        int index = sliceAt(event.getX(), event.getY());
                        highlighted = index == highlighted ? -1 : index;
                        invalidate();
                    }
                    performClick();
                }
                break;
        }
        return true;
    }
}
