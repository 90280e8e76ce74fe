/*
 * A custom-drawn on/off switch whose state lives in opened and is shown as a rounded track with a
 * white circular thumb. A touch that ends in ACTION_UP leads to performClick. performClick either
 * hands the click to OnToggleListener or asks OnSwitchStateListener to switch on or off. State
 * changes only through setOpened or toggleSwitch, which redraw and call no listener.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关按钮。点击时：设了 OnToggleListener 就交给它（由它决定是否 setOpened），
 * 否则由 OnSwitchStateListener 切换状态
 */
public class SwitchView extends View {

    /**
     * Only STATE_SWITCH_ON counts as on; toggleSwitch treats any other number as off, not just
     * STATE_SWITCH_OFF.
     */
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    private static final int COLOR_ON = Color.parseColor("#4EBB7F");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean opened;

    private OnToggleListener onToggleListener;

    /**
     * The default handler is a SwitchViewStateListener for this view; if null is set and no
     * OnToggleListener exists, clicks change nothing.
     */
    private OnSwitchStateListener onSwitchStateListener = new SwitchViewStateListener(this);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * 同 isOpened
     */
    public boolean isChecked() {
        return opened;
    }

    public void setOpened(boolean opened) {
        toggleSwitch(opened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
    }

    /**
     * 切到 STATE_SWITCH_ON 或 STATE_SWITCH_OFF 并重绘
     */
    public void toggleSwitch(int state) {
        opened = state == STATE_SWITCH_ON;
        invalidate();
    }

    /**
     * 点击交给此监听处理
     */
    public void setOnClickListener(OnToggleListener listener) {
        // This overloads rather than overrides View.setOnClickListener; a plain OnClickListener
        // set through the View method is still called by super.performClick, before this listener
        // runs.
        this.onToggleListener = listener;
    }

    public void setOnSwitchStateListener(OnSwitchStateListener listener) {
        this.onSwitchStateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled switch does not consume touches, so they pass on to the parent.
            return false;
        }
        // A click fires on any up event, even when the finger has slid off the view first.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Consuming every event, including the down, is what makes the up event arrive here.
        return true;
    }

    @Override
    public boolean performClick() {
        // Calls any OnClickListener set through View and sends the accessibility click event
        // before the switch-specific handling.
        super.performClick();
        if (onToggleListener != null) {
            onToggleListener.onToggle(this);
        } else if (onSwitchStateListener != null) {
            if (opened) {
                onSwitchStateListener.toggleToOff(this);
            } else {
                onSwitchStateListener.toggleToOn(this);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 48 by 28 dp, for example 144 by 84 px at density 3; resolveSize
        // gives way to an exact or smaller limit from the parent.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the height gives the track fully rounded ends.
        float radius = height / 2f;
        // Track
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Thumb at the right end when on, at the left end when off
        float inset = height * 0.08f;
        // The thumb's centre sits one radius from the chosen end, so the inset is the only gap
        // between the thumb and the track edge.
        float cx = opened ? left + width - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }

    /**
     * 点击回调，由实现者决定新状态
     */
    public interface OnToggleListener {
        void onToggle(SwitchView view);
    }

    /**
     * 没有 OnToggleListener 时，点击请求切换到开或关
     */
    public interface OnSwitchStateListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
