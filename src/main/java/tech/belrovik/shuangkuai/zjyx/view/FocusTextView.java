/*
 * A TextView that always reports itself as focused and ignores focus changes, so text that depends
 * on focus, such as a marquee ellipsize, behaves as if the view had focus.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终视为已获取焦点的TextView
 */
public class FocusTextView extends TextView {

    public FocusTextView(Context context) {
        super(context);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // Reports focus unconditionally, whatever focus the window actually gives.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Do nothing.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Do nothing.
    }

}
