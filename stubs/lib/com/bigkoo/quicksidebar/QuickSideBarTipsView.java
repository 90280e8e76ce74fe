// Stand-in for QuickSideBar (com.bigkoo:quicksidebar), which Maven Central does not serve: the tip
// shown beside the letter side bar, a round bubble with the touched letter at the letter's height.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 字母索引提示气泡
 */
public class QuickSideBarTipsView extends View {
    private String letter;
    private float letterY;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubblePaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
    }

    /**
     * Shows letter in the bubble.
     *
     * @param position index of the letter in the side bar
     * @param y        the letter's centre in the side bar, which spans the same height as this view
     */
    public void setText(String letter, int position, float y) {
        this.letter = letter;
        this.letterY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letter == null)
            return;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        radius = Math.min(radius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
        // The bubble follows the letter but stays inside the view.
        float cy = Math.max(radius, Math.min(getHeight() - radius, letterY));
        float cx = getWidth() - radius;
        canvas.drawCircle(cx, cy, radius, bubblePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(letter, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
