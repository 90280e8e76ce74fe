/*
 * Provides an EditText with a clear icon at its right end, shown only while the field has focus
 * and contains text. A tap released on that right strip empties the text. initView attaches
 * ClearTextWatcher and registers the view as its own focus listener. setDrawable builds the icon
 * lazily and drops it when hidden. onTouchEvent treats a non-null clearIcon as meaning that the
 * icon is showing. A caller's setOnFocusChangeListener replaces this view's own focus listener.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * @Description: 带清除按钮的EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        addTextChangedListener(new ClearTextWatcher(this));
        // Sets the initial state from any text already present, such as text set in XML.
        setDrawable(length() > 0);
        setOnFocusChangeListener(this);
    }

    /**
     * 设置 DrawableRight
     */
    final void setDrawable(boolean isVisible) {
        if (isVisible) {
            if (null == clearIcon) {
                clearIcon = getResources().getDrawable(R.drawable.ic_cancel);
                // The icon is drawn from x = margin_normal to x = margin_larger and is
                // image_size_medium tall, so its width is margin_larger minus margin_normal.
                clearIcon.setBounds(getResources().getDimensionPixelSize(R.dimen.margin_normal), 0,
                        getResources().getDimensionPixelSize(R.dimen.margin_larger),
                        getResources().getDimensionPixelSize(R.dimen.image_size_medium));
                clearIcon.setColorFilter(UIHelper.getColor(R.color.color_secondary_dark), PorterDuff.Mode.SRC_IN);
            }
            setCompoundDrawables(null, null, clearIcon, null);
        } else {
            // Releasing the icon rebuilds it the next time it is shown. A null icon also disables
            // the clear tap in onTouchEvent.
            clearIcon = null;
            setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the icon even when text remains.
        if (hasFocus) {
            setDrawable(length() > 0);
        } else {
            setDrawable(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != clearIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int eventX = (int) event.getX();
                Rect rect = new Rect();
                rect.set(0, 0, getWidth(), getHeight());
                // The hit strip is image_size_medium plus the right padding wide, measured from
                // the right edge. For a width of 600, an icon size of 48 and padding of 16, a
                // release at x from 536 to 600 clears the text.
                rect.left = rect.right - getResources().getDimensionPixelSize(R.dimen.image_size_medium) - getPaddingRight();
                if (eventX >= rect.left && (eventX <= rect.right)) {
                    setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and selection handling still happens.
        return super.onTouchEvent(event);
    }
}
