/*
 * Handles a bottom-sheet choice: it records the index, closes the sheet, and asks the presenter to
 * update the row saved by the earlier accept tap.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.MyBottomSheetDialog;

final class SheetItemClickListener implements MyBottomSheetDialog.OnItemClickListener {
    final BusinessCollectionFragment fragment;

    SheetItemClickListener(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MyBottomSheetDialog window, int position) {
        // Set before updateBusiness, because the presenter reads it back through
        // getSelectedAction.
        fragment.selectedAction = position;
        UIHelper.safeDismissDialog(window);

        if (fragment.presenter != null)
            fragment.presenter.updateBusiness(fragment.adapter.getData().get(fragment.selectedPosition));
    }
}
