/*
 * Turns the fragment's arrow back each time the popup window is dismissed.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ProductPickerFragment fragment;

    PopupDismissListener(ProductPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.rotateArrowClose();
    }
}
