/*
 * Answers a delete request from the chooser list with a confirmation dialog. Only the positive
 * button runs DeleteConfirmCallback with the item and its position.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;

class ChooseItemDeleteListener implements PersonalCardChooseAdapter.DeleteListener {
    final PersonalCardActivity activity;

    ChooseItemDeleteListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(int position, ChooseBean chooseBean) {
        // Cancelling leaves the chooser list and the cache records untouched.
        new MaterialDialog.Builder(activity).content("确认删除本张图片吗？").positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new DeleteConfirmCallback(this, chooseBean, position)).show();
    }
}
