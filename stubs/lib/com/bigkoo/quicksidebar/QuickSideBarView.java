// Stand-in for QuickSideBar (com.bigkoo:quicksidebar), which Maven Central does not serve: a narrow
// view listing index letters top to bottom; touching or sliding over it reports the letter under
// the finger to an OnQuickSideBarTouchListener.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字母索引条
 */
public class QuickSideBarView extends View {
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnQuickSideBarTouchListener listener;
    /** Index of the letter under the finger, -1 when not touched. */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Height of one letter's cell at most; fewer letters stay this tall and are centred. */
    private final float maxItemHeight;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any XML attributes passed in are never read in this stub, which always draws at 12sp, in
        // grey with blue for the touched letter, in cells of at most 20dp. QuickSideBar instead
        // takes the text colours, text size and item height from its own layout attributes.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        maxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        chosen = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return letters.isEmpty() ? 0 : Math.min(maxItemHeight, (float) getHeight() / letters.size());
    }

    private float firstTop() {
        return (getHeight() - itemHeight() * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = firstTop();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#2196F3") : Color.GRAY);
            paint.setFakeBoldText(i == chosen);
            float centre = top + itemHeight * i + itemHeight / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, centre - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty())
            return super.onTouchEvent(event);
        float itemHeight = itemHeight();
        int index = (int) ((event.getY() - firstTop()) / itemHeight);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null)
                    listener.onLetterTouching(true);
                // Falls through: the letter under the finger is chosen at once.
            case MotionEvent.ACTION_MOVE:
                if (index != chosen) {
                    chosen = index;
                    if (listener != null)
                        listener.onLetterChanged(letters.get(index), index, firstTop() + itemHeight * index + itemHeight / 2);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (listener != null)
                    listener.onLetterTouching(false);
                invalidate();
                break;
        }
        return true;
    }
}
