/*
 * A ScrollView that reports every scroll offset and hands the detection of a settled scroll after
 * the finger lifts to SmoothScrollHandler. On ACTION_UP, onTouchEvent marks scrolling as running,
 * records the offset and schedules the handler. The handler shares lastScrollY, scrollStopped and
 * onScrollListener with this view through package-private fields.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 能报告滚动位置和滚动何时停止（包括手指离开后的惯性滚动）的 ScrollView
 */
public class SmoothScrollView extends ScrollView {

    /**
     * Offset recorded at finger lift, package-private so SmoothScrollHandler can read it.
     */
    int lastScrollY;

    /**
     * Starts true and is set false on each finger lift.
     */
    boolean scrollStopped = true;

    OnScrollListener onScrollListener;

    final SmoothScrollHandler scrollHandler = new SmoothScrollHandler(this);

    public SmoothScrollView(Context context) {
        super(context);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The fling continues after the finger lifts; the handler polls until it settles.
            scrollStopped = false;
            lastScrollY = getScrollY();
            // Messages queued by earlier lifts are not removed first, so quick repeated lifts can
            // leave several checks pending.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Every offset change, including ones from scrollTo or smoothScrollTo, is reported
            // with stopped set to false.
            onScrollListener.onScroll(t, false);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY 当前滚动位置
         * @param stopped 滚动是否已停止
         */
        void onScroll(int scrollY, boolean stopped);
    }
}
