/*
 * Copies the task's SMS template to the system clipboard when the copy button of the template
 * dialog is pressed. It reaches the activity and the task bean through the SmsActionListener that
 * built the dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CopySmsClickListener implements MaterialDialog.SingleButtonCallback {

    final SmsActionListener parent;

    CopySmsClickListener(SmsActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The dialog is not dismissed here, and its builder turns auto-dismiss off, so it stays
        // open after copying.
        ClipboardManager clipboardManager = (ClipboardManager) parent.fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", parent.bean.getSmsContent());
        clipboardManager.setPrimaryClip(clip);
        UIHelper.showToast("复制成功");
    }


}
