/*
 * Passes a click on one bottom-sheet item to the item's onItemClickListener, with the owning
 * dialog and the item's position; a null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class MyBottomSheetDialogItemClickListener implements View.OnClickListener {
    final MyBottomSheetDialog dialog;
    final MyBottomSheetDialog.OnItemSelectListener item;
    /**
     * Fixed at construction, so each item row needs its own listener instance to report the right
     * index.
     */
    final int position;

    MyBottomSheetDialogItemClickListener(MyBottomSheetDialog myBottomSheetDialog, MyBottomSheetDialog.OnItemSelectListener item, int position) {
        this.dialog = myBottomSheetDialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View content) {
        if (item.onItemClickListener != null) {
            item.onItemClickListener.onItemClick(dialog, position);
        }
    }
}
