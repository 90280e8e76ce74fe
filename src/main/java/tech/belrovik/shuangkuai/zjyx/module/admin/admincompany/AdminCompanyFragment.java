/*
 * Company picker for moving through a company hierarchy: a horizontal breadcrumb list of visited
 * companies sits above a swipe-to-refresh list of the current company's children. companyId holds
 * the company whose children are loaded. The row and breadcrumb listeners change it and then call
 * onRefresh, which asks the presenter to reload. Choosing a company, or the user's own company
 * through the header button, puts its id in the activity result and calls closeHost. The presenter
 * arrives through onResult and drives showLoading, hideLoading and showCompanies.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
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
import tech.belrovik.shuangkuai.zjyx.module.admin.adminreport.IndexAdapter;

public class AdminCompanyFragment extends BaseFragment implements AdminCompanyView, SwipeRefreshLayout.OnRefreshListener {

    private AdminCompanyPresenter presenter;
    /**
     * Set when the fragment is constructed, to the user's own company, so the first load lists
     * that company's children.
     */
    private String companyId = SKApplication.getUserModel().getUser().getCompanyId();
    private SwipeRefreshLayout refreshLayout;
    AdminCompanyAdapter companyAdapter;
    IndexAdapter indexAdapter;

    public static AdminCompanyFragment newInstance() {
        return new AdminCompanyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_company;
    }

    @Override
    protected void initViews() {
        View emptyView = findView(R.id.emptyView);
        // Stays hidden until hideLoading makes it visible at the end of a load.
        emptyView.setVisibility(View.INVISIBLE);
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        // refreshLayout and both adapters are set up before the presenter starts, because
        // showLoading and showCompanies use them.
        initHeader();
        initIndexList();
        initCompanyList();
        // If no presenter has been attached yet, no load starts here.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    private void initHeader() {
        TextView tv = findView(R.id.tv_company_name);
        tv.setText(SKApplication.getUserModel().getUser().getCompanyName());
        setClickListenerByIds(this, R.id.btn_this_company);
    }

    private void initIndexList() {
        RecyclerView recyclerView = findView(R.id.recycler_view_index);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        indexAdapter = new IndexAdapter();
        // The breadcrumb trail starts with the user's own company as its root entry at position 0.
        indexAdapter.addIndex(new IndexModel(companyId, SKApplication.getUserModel().getUser().getCompanyName()));
        recyclerView.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new IndexItemClickListener(this));
    }

    private void initCompanyList() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        companyAdapter = new AdminCompanyAdapter();
        recyclerView.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new CompanyItemClickListener(this));
        companyAdapter.setOnSelectListener(new CompanySelectListener(this));
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        // The empty view becomes visible whenever a load finishes, whether or not companies came
        // back.
        View emptyView = findView(R.id.emptyView);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompanies(List<CompanyModel.CompanysBean> companies) {
        companyAdapter.setData(companies);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_this_company) {
            // Returns the user's own company straight away, without moving through the list.
            finishWithCompany(SKApplication.getUserModel().getUser().getCompanyId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(AdminCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Reloads the children of the current companyId. The listeners call setCompanyId first, so
        // a call made after that shows the new company's children.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Puts the id under RESULT_COMPANY_ID in the intent from getActivityIntent, returns it with
     * RESULT_OK and then calls closeHost. It is package-private so the select listener can call
     * it.
     */
    final void finishWithCompany(String companyId) {
        Intent intent = getActivityIntent();
        intent.putExtra("RESULT_COMPANY_ID", companyId);
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
    }

}
