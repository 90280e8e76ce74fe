/*
 * Subscriber for the company request that sends loading state and the returned company list to the
 * presenter's view; errors are ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CompanySubscriber extends RxSubscriber<Response<CompanyModel>> {

    final AdminCompanyPresenterImpl presenter;

    CompanySubscriber(AdminCompanyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(Response<CompanyModel> model) {
        // Only the companies list inside the result is used, and it is passed to the view
        // unchanged.
        List<CompanyModel.CompanysBean> companies = model.getResult().getCompanys();
        presenter.view.showCompanies(companies);
    }


}
