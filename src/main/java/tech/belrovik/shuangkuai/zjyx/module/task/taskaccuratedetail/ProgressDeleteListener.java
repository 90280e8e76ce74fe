/*
 * Turns a remove request from the progress list adapter into a confirmation dialog. The dialog's
 * positive button hands the position to DeleteProgressClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.task.taskprogress.TaskProgressAdapter;

class ProgressDeleteListener implements TaskProgressAdapter.OnRemoveListener {

    final TaskAccurateDetailFragment fragment;


    ProgressDeleteListener(TaskAccurateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(int index, final int position) {
        new MaterialDialog.Builder(fragment.activity)
                .content("删除该任务进度？")
                .positiveText(2131689605)
                .negativeText(2131689571)
                .onPositive(new DeleteProgressClickListener(this, position))
                .show();
    }
}
