/*
 * Handles the partner detail response for PartnerDetailPresenterImpl: a status of 0 passes the
 * result to bindDetail, while any other status or a request error shows the same failure dialog,
 * and the loading hooks forward to the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class DetailSubscriber extends RxSubscriber<PartnerDetailModel> {

    final PartnerDetailPresenterImpl presenter;

    DetailSubscriber(PartnerDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，该兼职销售员详情获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PartnerDetailModel partnerDetailModel) {
        // Only status 0 counts as success; the result is not read in any other case.
        if (partnerDetailModel.getStatus() == 0) {
            presenter.bindDetail(partnerDetailModel.getResult());
        } else {
            presenter.view.showError("抱歉，该兼职销售员详情获取失败，请稍后重试。");
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
