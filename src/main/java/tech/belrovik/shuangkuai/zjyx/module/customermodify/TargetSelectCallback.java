/*
 * Turns the positions checked in the tag dialog into the matching TargetModel.ResultBean entries
 * and passes them to the presenter's setTargets.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

class TargetSelectCallback implements MaterialDialog.ListCallbackMultiChoice {
    /**
     * The same list given to showTargetDialog, whose names were added in this order; elements are
     * cast when picked.
     */
    final List targets;
    final CustomerModifyFragment fragment;

    TargetSelectCallback(CustomerModifyFragment fragment, List targets) {
        this.targets = targets;
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        List<TargetModel.ResultBean> selectedTargets = new ArrayList<>();
        // With nothing checked, an empty list is still passed to setTargets.
        for (int index : which) {
            selectedTargets.add((TargetModel.ResultBean) targets.get(index));
        }
        fragment.presenter.setTargets(selectedTargets);
        return true;
    }
}
