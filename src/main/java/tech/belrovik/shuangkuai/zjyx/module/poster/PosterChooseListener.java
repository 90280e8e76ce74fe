/*
 * Handles a delete request from the choose adapter by asking for confirmation in a yes/no dialog.
 * The image path and position are captured now and handed to DeleteConfirmListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;

class PosterChooseListener implements PosterChooseAdapter.OnDeleteListener{ // 图片删除按钮回调

    final PosterActivity activity;

    PosterChooseListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int pos, String imagePath) {

        // Only the positive button has an action. Pressing no or dismissing the dialog leaves the
        // records and the list unchanged.
        new MaterialDialog.Builder(activity)
                .content("确认删除本张图片吗？")
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive(new DeleteConfirmListener(this, imagePath, pos))
                .show();

    }
}
