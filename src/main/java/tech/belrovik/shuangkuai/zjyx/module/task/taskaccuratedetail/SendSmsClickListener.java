/*
 * Opens the messaging app for the given number with the task's SMS template prefilled, then closes
 * the template dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SendSmsClickListener implements MaterialDialog.SingleButtonCallback {

    final SmsActionListener parent;
    final String phone;

    SendSmsClickListener(SmsActionListener parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.sendMessage(parent.fragment.activity, Uri.parse("smsto:" + phone), parent.bean.getSmsContent());
        // The builder disables auto-dismiss, so the dialog has to be closed here after sending.
        UIHelper.safeDismissDialog(dialog);
    }
}
