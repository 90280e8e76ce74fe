/*
 * Handles a tap on a category in the popup list. It selects the tab at the same position, loads
 * that category through the fragment, then closes the popup and turns the arrow back.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.View;
import android.widget.PopupWindow;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class CategoryTabClickListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;
    final PopupWindow popupWindow;

    CategoryTabClickListener(ProductPickerFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.tabLayout.getTabAt(position).select();
        fragment.onTabSelected(position);
        popupWindow.dismiss();
        fragment.rotateArrowClose();
    }
}
