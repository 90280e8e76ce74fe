/*
 * Receives both results of the merged report request and routes each by its runtime type. A
 * Response is read as the child-company list and a PreviewModel as the summary. Loading callbacks
 * from the base subscriber are forwarded to the view's spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CompanyReportSubscriber extends RxSubscriber<Object> {

    final AdminReportPresenterImpl presenter;

    CompanyReportSubscriber(AdminReportPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object data) {
        if (data instanceof Response) {
            Response companies = (Response) data;
            if (companies != null) {
                // Any Response in this stream is assumed to carry a CompanyModel; another result
                // type would throw ClassCastException here.
                List<CompanyModel.CompanysBean> mData = ((CompanyModel) companies.getResult()).getCompanys();
                presenter.view.showCompanys(mData);
            }
        } else if (data instanceof PreviewModel) {
            PreviewModel preview = (PreviewModel) data;
            presenter.dispatchPreview(preview);
        }
    }

    @Override
    protected void _onError() {
        // On failure the spinner stops and the content becomes visible, even if one of the two
        // results never arrived.
        presenter.view.hideLoading();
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
