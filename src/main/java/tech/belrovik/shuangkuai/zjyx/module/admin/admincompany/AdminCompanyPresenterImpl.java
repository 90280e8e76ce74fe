/*
 * Presenter for the company picker. Each onStart requests the children of the view's current
 * company and hands the stream to RxManager with a CompanySubscriber, which sends loading state
 * and results back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.report.Report;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class AdminCompanyPresenterImpl implements AdminCompanyPresenter {

    /**
     * Left package-visible so CompanySubscriber can call back into the view.
     */
    AdminCompanyView view;

    public AdminCompanyPresenterImpl(AdminCompanyView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        loadCompanies();
    }

    @Override
    public void onStop() {

    }

    public void loadCompanies() {
        // The id is read from the view on every call, so each refresh follows the company the
        // listeners last selected.
        String companyId = view.getCompanyId();
        Observable<Response<CompanyModel>> observable = NetManager.create(Report.class).getCompany(companyId, "");
        // The true flag turns on the subscriber's showLoading and hideLoading callbacks for this
        // request.
        RxManager.getInstance().subscribe(view, observable, new CompanySubscriber(this, true, false));
    }


}
