/*
 * Handles the company-detail response for the order screen. The allowed instalment numbers in the
 * result become activity.imagePaths, and setupImageGrid then rebuilds the grid from them. Errors
 * show the subscriber's message as a toast, and the loading state maps onto the activity's
 * showLoading and showContent.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.model.CompanyDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CompanyDetailSubscriber extends RxSubscriber<CompanyDetailModel> {

    final ConfirmOrderActivity activity;

    CompanyDetailSubscriber(ConfirmOrderActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(CompanyDetailModel info) {
        activity.imagePaths = info.getResult().getAllowInstallmentNums();
        activity.setupImageGrid();
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        activity.showContent();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
