/*
 * Shows a class's products in a pull-to-refresh list and forwards user actions to the presenter it
 * receives through onResult. initViews wires the refresh layout and the RecyclerView, and it
 * starts loading if a presenter is already attached. Pull-to-refresh reloads page 1, and
 * LoadMoreScrollListener reads the package-visible refreshLayout, layoutManager and presenter
 * fields to fetch the next page. Results come back as showProducts, which replaces the list, or
 * appendProducts, which adds to it; loadingMore is the guard the presenter sets around a next-page
 * request.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.module.cloudmall.CloudMallAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class CloudMallDetailFragment extends BaseFragment
        implements CloudMallDetailView, SwipeRefreshLayout.OnRefreshListener, CloudMallAdapter.OnItemClickListener {
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    CloudMallDetailPresenter presenter;
    private CloudMallAdapter adapter;
    /**
     * Set by the presenter when loadMore starts and cleared a second after the page is handled.
     * The scroll listener skips loadMore while it is true.
     */
    private boolean loadingMore;
    LinearLayoutManager layoutManager;

    public static CloudMallDetailFragment newInstance(String s) {
        CloudMallDetailFragment fragment = new CloudMallDetailFragment();
        Bundle b = new Bundle();
        b.putString("classId",s);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public String getClassId() {
        // Falls back to an empty class id when the argument is missing.
        return getArguments().getString("classId","");
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> result) {
        products.clear();
        products.addAll(result);
        adapter.setData(activity, products, false, "");
        // An empty result shows the empty-category label over the list, and any rows hide it
        // again.
        if(result==null||result.isEmpty()){
            setLabelVisible(R.id.label_root,true,"商家暂未上架该类型商品");
        }else setLabelVisible(R.id.label_root,false,"");
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.color_main);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // Loading starts here only if onResult has already supplied a presenter; otherwise this
        // method requests nothing.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showRefreshing() {
        if(refreshLayout!=null)
        refreshLayout.setRefreshing(true);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.rv_cloud_mall);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CloudMallAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_mall_detail;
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
    public void onItemClick(View v, int position) {
        // Reads the clicked row from the adapter's own data at that position. A transboundary
        // value of 1 is passed on as true.
        ProductModel.ResultBeanX.ResultBean resultBean = adapter.getData().get(position);
        CommonsUtils.toProduct(
                getContext(),resultBean.getId(),
                resultBean.getCompanyId(),
                resultBean.getIsTransboundary()==1,
                resultBean.getClassModel());
    }

    @Override
    public void onRefresh() {
        if(presenter!=null){
            // Reloading page 1 also makes the presenter discard a next-page reply still in flight.
            presenter.loadPage(1);
        }
    }

    @Override
    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> result1) {
        products.addAll(result1);
        // the adapter keeps its own copy of the list (setData copies), so the page goes there too
        adapter.getData().addAll(result1);
        // A full notify rebinds every row, not just the appended ones.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(CloudMallDetailPresenter result) {
        this.presenter = result;
    }

    @Override
    public void setLoadingMore(boolean b) {
        this.loadingMore = b;
    }

    @Override
    public void stopRefreshing() {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
    }

}
