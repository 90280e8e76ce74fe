/*
 * Runs a batch-name search when the dialog is confirmed. The typed text becomes the keyword and
 * the fragment's current sort order is kept. The dialog allows empty input, which searches with an
 * empty keyword.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class TaskDataInputCallback implements MaterialDialog.InputCallback {
    final TaskDataItemClickListener itemClickListener;

    TaskDataInputCallback(TaskDataItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        itemClickListener.activity.fragment.search(input.toString(), itemClickListener.activity.fragment.getSortOrder());
    }
}
