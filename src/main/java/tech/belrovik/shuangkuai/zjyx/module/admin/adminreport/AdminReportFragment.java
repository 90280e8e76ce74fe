/*
 * Shows a company's report for a date range: a breadcrumb of company levels, a list of child
 * companies and a three-column grid of summary figures. The current company id and date range live
 * here. The presenter reads them through getCompanyId and getDateRange whenever onRefresh triggers
 * a load, so every navigation step sets them first and then refreshes. Tapping a child company
 * pushes it onto the breadcrumb, while breadcrumb taps and the back key return to an earlier
 * level.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;
import tech.belrovik.shuangkuai.zjyx.module.statistics.PreviewAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 描述：企业报表
 */
public class AdminReportFragment extends BaseFragment implements AdminReportView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;

    /**
     * Injected by the presenter through onResult; while it is null, onRefresh and onDestroy do
     * nothing.
     */
    AdminReportPresenter presenter;
    private PreviewAdapter previewAdapter;
    CompanyAdapter companyAdapter;
    IndexAdapter indexAdapter;
    /**
     * Starts at the logged-in user's company and is read when the fragment is constructed, so the
     * user model must already exist then.
     */
    private String companyId = SKApplication.getUserModel().getUser().getCompanyId();
    private String dateRange = buildDefaultDateRange();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_report;
    }

    private void initCompanyList() {
        RecyclerView rvCompany = findView(R.id.rv_company);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(new LinearLayoutManager(activity));
        companyAdapter = new CompanyAdapter();
        rvCompany.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new CompanyItemClickListener(this));
    }

    private void initIndexList() {
        RecyclerView rvIndex = findView(R.id.rv_index);
        rvIndex.setHasFixedSize(true);
        rvIndex.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        indexAdapter = new IndexAdapter();
        // The breadcrumb begins with the user's own company, so backToParentCompany treats a
        // single entry as the top level.
        indexAdapter.addIndex(new IndexModel(companyId, SKApplication.getUserModel().getUser().getCompanyName()));
        rvIndex.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new IndexItemClickListener(this));
    }

    private void initPreviewList() {
        RecyclerView rvPreview = findView(R.id.rv_preview);
        rvPreview.setHasFixedSize(true);
        // Three columns, so the nine figures from dispatchPreview fill three rows.
        rvPreview.setLayoutManager(new GridLayoutManager(activity, 3));
        previewAdapter = new PreviewAdapter(2130903042);
        rvPreview.setAdapter(previewAdapter);
    }

    public static AdminReportFragment newInstance() {
        return new AdminReportFragment();
    }

    /**
     * 默认统计时间为当天，格式 "开始日期,结束日期"
     */
    private String buildDefaultDateRange() {
        long currentTime = System.currentTimeMillis();
        String start = UIHelper.formatDate("yyyy-MM-dd", currentTime);
        String end = UIHelper.formatDate("yyyy-MM-dd", currentTime);
        return start + "," + end;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        findView(R.id.report_content).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        // Hidden until the first hideLoading call, so the report area stays blank before any load
        // finishes.
        findView(R.id.report_content).setVisibility(View.INVISIBLE);
        refreshLayout = findView(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.color_blue);
        refreshLayout.setOnRefreshListener(this);

        initIndexList();
        initCompanyList();
        initPreviewList();
        // Also shows the default range, and starts the first load if a presenter is already
        // attached.
        setDateRange(dateRange);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads both the child list and the summary through the presenter's onStart.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * Stores the range before showing it, because showDateRange reads the stored value, not its
     * argument.
     */
    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
        showDateRange(dateRange);
        onRefresh();
    }

    @Override
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        // Does not reload by itself; callers follow it with onRefresh or a summary-only load.
        this.companyId = companyId;
    }

    public void showDateRange(String dateRange) {
        TextView timeRange = findView(R.id.time_range);
        // A stored range "start,end" is shown as "统计时间：start至end".
        timeRange.setText("统计时间：" + getDateRange().replace(",", "至"));
    }

    @Override
    public void showCompanys(List<CompanyModel.CompanysBean> mData) {
        // An empty list, which PreviewSubscriber passes for a company without children, hides the
        // whole company section.
        findView(R.id.ll_company).setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        companyAdapter.setData(mData);
    }

    /**
     * 返回上一级企业，已在顶级企业时关闭页面
     */
    public void backToParentCompany() {
        // For example, with breadcrumb [A, B, C] the size is 3, the company becomes B at index 1,
        // truncateTo(1) keeps [A, B], and the report reloads for B.
        int size = indexAdapter.getData().size();
        if (size > 1) {
            setCompanyId(indexAdapter.getData().get(size - 2).getCompanyId());
            indexAdapter.truncateTo(size - 2);
            onRefresh();
        } else {
            closeHost();
        }
    }

    @Override
    public String getDateRange() {
        return dateRange;
    }

    @Override
    public void showPreviewItems(List<String> items) {
        previewAdapter.setData(items);
    }

    @Override
    public void onResult(AdminReportPresenter presenter) {
        this.presenter = presenter;
    }
}
