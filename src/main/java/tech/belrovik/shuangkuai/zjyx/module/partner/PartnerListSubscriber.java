package tech.belrovik.shuangkuai.zjyx.module.partner;

import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * Delivers the partner-list reply to the view. Status 0 shows the partners, while any other status
 * and any error show the same failure message. The loading hooks drive the view's refresh spinner.
 */
class PartnerListSubscriber extends RxSubscriber<PartnerModel> {
    final PartnerPresenterImpl presenterImpl;

    PartnerListSubscriber(PartnerPresenterImpl presenterImpl, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenterImpl = presenterImpl;
    }

    @Override
    protected void _onError() {
        presenterImpl.view.showToast("抱歉，兼职销售员列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PartnerModel partnerModel) {
        // Success is status 0 only, and the result list is passed on as returned.
        if (partnerModel.getStatus() == 0) {
            presenterImpl.view.showPartners(partnerModel.getResult());
        } else {
            presenterImpl.view.showToast("抱歉，兼职销售员列表获取失败，请稍后重试。");
        }
    }

    @Override
    protected void hideLoading() {
        presenterImpl.view.hideRefresh();
    }

    @Override
    protected void showLoading() {
        presenterImpl.view.showRefresh();
    }
}
