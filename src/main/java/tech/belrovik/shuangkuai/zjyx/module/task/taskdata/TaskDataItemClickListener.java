/*
 * Handles taps in the toolbar's filter popup, whose options come from TaskDataMenuClickListener.
 * It either re-sorts the current results or asks for a batch name, then closes the popup.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class TaskDataItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataActivity activity;

    TaskDataItemClickListener(TaskDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 1 is the second option, sort by completion rate high to low. It keeps the
        // current keyword and sends "-tar". Every other position, in practice 0, opens the
        // batch-name dialog handled by TaskDataInputCallback.
        if (position == 1) {
            activity.fragment.search(activity.fragment.getKeyword(), "-tar");
        } else {
            new MaterialDialog.Builder(activity)
                    .title("批次搜索")
                    .titleColorRes(R.color.colorSecondary)
                    .input("请输入批次名称", "", true, new TaskDataInputCallback(this))
                    .show();
        }
        // Closes the popup after either choice. The dialog is already on screen by then.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
