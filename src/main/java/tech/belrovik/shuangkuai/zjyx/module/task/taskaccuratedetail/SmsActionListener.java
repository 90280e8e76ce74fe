/*
 * Handles the message and call buttons of the contact list for one task. A call dials the number
 * directly. A message opens the SMS app plainly, or first shows the task's SMS template in a
 * dialog offering copy or send.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SmsActionListener implements ContactInformationAdapter.OnContactListener {

    final TaskAccurateDetailFragment fragment;
    final TaskDetailModel.ResultBean bean;

    SmsActionListener(TaskAccurateDetailFragment fragment, TaskDetailModel.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onMessageClick(int position, String phone) {
        // When the template is null or empty, the SMS app opens with only the recipient and no
        // dialog appears.
        if (TextUtils.isEmpty(bean.getSmsContent())) {
            UIHelper.sendMessage(fragment.activity, Uri.parse("smsto:" + phone));
        } else {
            // Auto-dismiss is off, so copying leaves the dialog open; the send listener closes it
            // itself.
            new MaterialDialog.Builder(fragment.activity)
                    .title("短信模板内容")
                    .content(bean.getSmsContent())
                    .negativeText("复制内容")
                    .onNegative(new CopySmsClickListener(this))
                    .positiveText("发送短信")
                    .onPositive(new SendSmsClickListener(this, phone))
                    .autoDismiss(false)
                    .show();
        }
    }

    @Override
    public void onCallClick(int position, String phone) {
        UIHelper.callPhone(fragment.activity, Uri.parse("tel:" + phone));
    }

}
