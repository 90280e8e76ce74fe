/*
 * Handles the result of the ship request that confirmShip starts. Loading show and hide go to the
 * activity's shared dialog, and errors show the inherited message as a toast. A response with
 * status 0 shows a success dialog and reloads the detail, so the status and the ship button
 * refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class HuabeiShipSubscriber extends RxSubscriber<Response<String>> {

    private final HuabeiOrderDetailActivity activity;

    HuabeiShipSubscriber(HuabeiOrderDetailActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoadingDialog();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Only status 0 counts as success, and other statuses leave the screen as it is.
        if (response.getStatus() == 0) {
            new MaterialDialog.Builder(activity).content("恭喜，已发货成功！")
                    .contentColorRes(2131099836)
                    .positiveText(2131689605)
                    .show();
            activity.loadDetail();
        }
    }
}
