/*
 * Reads a count from the check response. With result code "0" and a count below 5 it calls
 * activity.verifyWithGzt; otherwise it shows a long toast and dismisses loading. Errors toast the
 * inherited message.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.YzwhCheckModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ZjCountCheckSubscriber extends RxSubscriber<Response<YzwhCheckModel>> {

    final NetworkRegisterActivity2 activity;

    ZjCountCheckSubscriber(NetworkRegisterActivity2 activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onNext(Response<YzwhCheckModel> response) {
        if (TextUtils.equals(response.getResult().getResult_code(), "0")) {
            // getCount is a string. Integer.parseInt throws on a null or non-numeric value.
            int count = Integer.parseInt(response.getResult().getCount());
            // Counts 0 to 4 continue: a count of 4 calls verifyWithGzt, while 5 shows the toast
            // with 5 inserted.
            if (count < 5) {
                activity.verifyWithGzt();
            } else {
                UIHelper.showToastL("对不起，经验证该证件已有" + count + "个号码，请前往当地营业厅办理");
                activity.dismissLoading();
            }
        } else {
            UIHelper.showToastL(response.getResult().getResult_msg());
            activity.dismissLoading();
        }
    }

    /**
     * Empty, so loading stays up when verifyWithGzt is called. Only the failure branches dismiss
     * it.
     */
    @Override
    protected void hideLoading() {
    }
}
