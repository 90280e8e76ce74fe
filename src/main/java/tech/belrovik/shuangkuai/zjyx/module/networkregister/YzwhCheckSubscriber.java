/*
 * Handles the reply to the check of how many numbers an ID already holds, for
 * NetworkRegisterActivity. Result code "0" with a count below 5 lets submitIdentity continue. A
 * count of 5 or more, or any other code, shows a toast and stops the flow. Loading display is
 * delegated to the activity, and errors toast the message held by the base class.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.YzwhCheckModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class YzwhCheckSubscriber extends RxSubscriber<Response<YzwhCheckModel>> {

    final NetworkRegisterActivity registerActivity;

    YzwhCheckSubscriber(NetworkRegisterActivity activity,boolean isShowLoading,boolean isSpecial){
        super(isShowLoading,isSpecial);
        registerActivity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        registerActivity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        registerActivity.showLoading();
    }

    @Override
    protected void _onNext(Response<YzwhCheckModel> model) {
        if (TextUtils.equals(model.getResult().getResult_code(), "0")) {
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric count.
            // Example: "4" goes on to submitIdentity, while "5" shows the limit toast.
            int count = Integer.parseInt(model.getResult().getCount());

            // 证件名下号码必须少于5个
            if (count < 5) {
                registerActivity.submitIdentity();
            } else {
                // 同一证件号码数量超限时提醒
                UIHelper.showToast("对不起，经验证该证件已有" + count + "个号码，请前往当地营业厅办理");
            }

        } else {
            // 验证失败
            UIHelper.showToast(model.getResult().getResult_msg());
        }
    }

}
