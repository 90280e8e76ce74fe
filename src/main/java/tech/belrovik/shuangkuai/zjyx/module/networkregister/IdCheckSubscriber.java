/*
 * Handles the ID check response for NetworkRegisterActivity2 in specialHandler and leaves saving
 * and finishing to activity.saveAndFinish. Status 20210, or status 0 with result code "0", counts
 * as success. For 20210 the response message is stored in showMessage first. Failures dismiss
 * loading and show a toast; errors toast the inherited message.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.model.IdenCheckModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class IdCheckSubscriber extends RxSubscriber<IdenCheckModel> {

    final NetworkRegisterActivity2 activity;

    IdCheckSubscriber(NetworkRegisterActivity2 activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        activity.dismissLoading();
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(IdenCheckModel idenCheckModel) {

    }

    @Override
    protected void specialHandler(IdenCheckModel data) {
        // A status other than 20210 or 0 dismisses the loading dialog and shows the inherited message.
        if (data.getStatus() != 20210 && data.getStatus() != 0) {
            activity.dismissLoading();
            UIHelper.showToast(message);
        } else if (data.getStatus() == 20210) {
            // Assigned before saveAndFinish runs, so the value is already on the activity during
            // that call.
            activity.showMessage = data.getMessage();
            activity.saveAndFinish();
        } else {
            // A status-0 response with result code "0" saves without setting showMessage, so
            // showMessage keeps any earlier value.
            if (TextUtils.equals("0", data.getResult().getResult_code())) {
                activity.saveAndFinish();
            } else {
                activity.dismissLoading();
                // show the part of the message after the last full-width colon
                String str = data.getResult().getResult_msg();
                if (str.contains("无此号")) {
                    UIHelper.showToast("未查到该身份证信息，建议线下办理");
                } else {
                    // With no full-width colon, lastIndexOf returns -1 and the whole message is
                    // shown; "A：B" shows "B".
                    UIHelper.showToastL(str.substring(str.lastIndexOf("：") + 1, str.length()));
                }
            }
        }
    }

    /**
     * Empty, so loading is dismissed only where the failure branches above call dismissLoading.
     */
    @Override
    protected void hideLoading() {
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
