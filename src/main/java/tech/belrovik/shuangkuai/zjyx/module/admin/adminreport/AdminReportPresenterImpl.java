/*
 * Loads report data for the company and range the view currently holds and pushes the results back
 * into the view. onStart fetches the child-company list and the summary together, while
 * loadCompanyPreview fetches only the summary. The subscribers call back into dispatchPreview and
 * the view. The constructor hands the presenter to the view, which is how the fragment gets it.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.report.Report;
import tech.belrovik.shuangkuai.zjyx.api.statistics.Statistics;
import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class AdminReportPresenterImpl implements AdminReportPresenter {

    AdminReportView view;

    public AdminReportPresenterImpl(AdminReportView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * 同时请求子企业列表和企业概览
     */
    public void loadReport() {
        // Read at call time, so the view must already hold the new company id and range when this
        // runs.
        String companyId = view.getCompanyId();
        String dateRange = view.getDateRange();

        // Both requests are merged into one stream, so their results may arrive in either order;
        // CompanyReportSubscriber tells them apart by type.
        Observable.merge(
                NetManager.create(Report.class).getCompany(companyId, dateRange),
                NetManager.create(Statistics.class).getCompanyPreView(companyId, dateRange)
        )
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new CompanyReportSubscriber(this, true, false));
    }

    @Override
    public void loadCompanyPreview() {
        String companyId = view.getCompanyId();
        String dateRange = view.getDateRange();
        Observable previewObservable = NetManager.create(Statistics.class).getCompanyPreView(companyId, dateRange);

        // Only the summary is requested here, for a company with no children; PreviewSubscriber
        // clears the child list itself.
        RxManager.getInstance().subscribe(view,
                previewObservable,
                new PreviewSubscriber(this, true, false)
        );
    }

    @Override
    public void onStart() {
        loadReport();
    }

    @Override
    public void onStop() {

    }

    /**
     * A null model or missing data leaves the grid unchanged. The order of the nine strings
     * decides which cell each figure lands in, filled row by row in the fragment's three-column
     * grid.
     */
    final void dispatchPreview(PreviewModel preview) {
        if (preview != null) {
            PreviewModel.ResultBean.DatasBean datas = preview.getResult().getDatas();
            if (datas != null) {
                List<String> items = new ArrayList<>();
                items.add(String.valueOf(datas.getOrderSumPrice()));
                items.add(String.valueOf(datas.getOrders()));
                items.add(String.valueOf(datas.getWaitPayOrders()));
                items.add(String.valueOf(datas.getUvs()));
                items.add(String.valueOf(datas.getPvs()));
                items.add(String.valueOf(datas.getProducts()));
                items.add(String.valueOf(datas.getCommissions()));
                items.add(String.valueOf(datas.getSalers()));
                items.add(String.valueOf(datas.getPartners()));
                view.showPreviewItems(items);
            }
        }
    }
}
