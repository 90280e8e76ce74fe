/*
 * Gives ViewDragHelper its capture and clamping rules for DragView. Every child can be grabbed,
 * and each proposed left or top is clamped on its own axis to the range from 0 to the parent size
 * minus the child's measured size.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * 处理拖动事件的接口实现类
 * 禁止某个子holder移动出DragView
 */
class DragCallback extends ViewDragHelper.Callback {

    final DragView dragView;

    DragCallback(DragView dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Example: DragView width 1000 and child measured width 200 give an upper limit of 800. A
        // proposed left of 900 becomes 800, and -30 becomes 0.
        if (left > dragView.getWidth() - child.getMeasuredWidth()) {
            left = dragView.getWidth() - child.getMeasuredWidth();
        } else if (left < 0) {
            left = 0;
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // This is the same clamp on the vertical axis, using the heights.
        if (top > dragView.getHeight() - child.getMeasuredHeight()) {
            top = dragView.getHeight() - child.getMeasuredHeight();
        } else if (top < 0) {
            top = 0;
        }
        return top;
    }
}
