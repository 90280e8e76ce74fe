/*
 * Shows the statistics page: a pull-to-refresh list of shared products whose first row is a header
 * holding a three-column grid of preview figures. As the StatisticsView, it receives its presenter
 * through onResult, starts loading in initViews and on each refresh, and exposes the selected
 * range index through getData. Results arrive through showPreview and showShareProducts, and the
 * refresh spinner follows showLoading and hideLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class StatisticsFragment extends BaseFragment
        implements StatisticsView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private ShareProductAdapter shareProductAdapter;
    private StatisticsPresenter presenter;
    private View headerView;
    private PreviewAdapter previewAdapter;
    private RecyclerView recyclerView;
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * Range index 0–4, read by the presenter through getData; 1 is today, which matches the header
     * text set in initHeader.
     */
    private int rangeType = 1;
    private TextView dateTextView;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(this);
        // The header must exist before initRecyclerView adds it to the wrapper.
        initHeader();
        initRecyclerView();
        // presenter stays null until the StatisticsPresenterImpl constructor calls onResult, so
        // loading starts here only if that has already happened.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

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
    public void onRefresh() {
        // A pull to refresh reruns both the preview and share-product requests for the current
        // rangeType.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public void initHeader() {
        // Inflated without a parent, so layout params are set explicitly to fill the width.
        headerView = View.inflate(activity, R.layout.item_statistic_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dateTextView = findChildView(headerView, R.id.date);
        dateTextView.setText("今日" + UIHelper.getString(R.string.transaction_overview));
        RecyclerView recyclerView = findChildView(headerView, R.id.grid);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager lm = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(lm);
        previewAdapter = new PreviewAdapter();
        recyclerView.setAdapter(previewAdapter);
    }

    public void initRecyclerView() {
        recyclerView = findView(R.id.RecyclerView);
        // Hidden until the first share-product result arrives in showShareProducts.
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shareProductAdapter = new ShareProductAdapter();
        // The wrapper, not shareProductAdapter, is what the RecyclerView holds, so list changes
        // are notified through it, with the header as the first row.
        headerWrapper = new HeaderAndFooterWrapper(shareProductAdapter);
        headerWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerWrapper);
    }


    @Override
    public void onResult(StatisticsPresenter p) {
        this.presenter = p;
    }

    @Override
    public void showShareProducts(List<ShareProductModel.ResultBean.DatasBean> objects) {
        shareProductAdapter.setData(objects);
        // The list becomes visible even when it is empty; the separate empty view is shown when
        // the list is null or has no items.
        recyclerView.setVisibility(View.VISIBLE);
        if (objects != null && objects.size() != 0) {
            findView(R.id.empty).setVisibility(View.GONE);
        } else {
            findView(R.id.empty).setVisibility(View.VISIBLE);
        }
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }

    public void changeRange(int i, String range) {
        // rangeType must be set before onRefresh, because both reloads read it through getData to
        // build their date range.
        rangeType = i;
        dateTextView.setText(range + UIHelper.getString(R.string.transaction_overview));
        onRefresh();
    }

    @Override
    public int getData() {
        return rangeType;
    }

    @Override
    public void showPreview(List<String> data) {
        previewAdapter.setData(data);
        // The grid sits inside the wrapper's header row, so the outer wrapper is notified as well.
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }
}
