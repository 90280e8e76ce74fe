/*
 * Closes the popup window on any touch of the view this listener is attached to, if the popup is
 * showing.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchDismissListener implements View.OnTouchListener {
    final ProductPickerFragment fragment;
    final PopupWindow popupWindow;

    PopupTouchDismissListener(ProductPickerFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
