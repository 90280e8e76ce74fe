/*
 * FrameLayout whose touch stream goes to a ViewDragHelper built with a DragCallback for this view.
 * dispatchTouchEvent notes whether a gesture started inside the first child and, while it moves,
 * asks the parent not to intercept, so an enclosing scroller does not take over the drag.
 * Interception and handling are both left to the helper.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DragView extends FrameLayout {
    private ViewDragHelper dragHelper;
    private boolean touchInChild = false;

    public DragView(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(touchInChild);
                break;
            case MotionEvent.ACTION_DOWN:
                // With no child the flag keeps its old value, which UP and CANCEL have reset to
                // false. Bounds are inclusive, and both sides use this view's coordinates, since
                // the child's edges are relative to its parent.
                if (getChildCount() > 0) {
                    View child = getChildAt(0);
                    if (event.getX() >= child.getLeft() &&
                            event.getX() <= child.getRight() &&
                            event.getY() >= child.getTop() &&
                            event.getY() <= child.getBottom()) {
                        touchInChild = true;
                    } else {
                        touchInChild = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInChild = false;
                break;
            case MotionEvent.ACTION_UP:
                touchInChild = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true claims the gesture, so later MOVE and UP events keep reaching the helper.
        return true;
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }
}
