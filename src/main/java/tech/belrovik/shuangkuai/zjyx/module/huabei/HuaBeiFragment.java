/*
 * Hosts a swipe-to-refresh screen with a brand list above a two-column product grid. initViews
 * wires both lists and their click listeners before asking the presenter for data, and a
 * pull-to-refresh repeats that request. The HuaBeiView methods (showBrands, showProducts,
 * showProgress, dismissProgress) update the lists, the empty label and the refresh spinner when
 * called.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

/**
 * Brands go in a vertical list and their products in a two-column grid. The presenter arrives
 * through onResult and may be null, so every call to it is checked first.
 */
public class HuaBeiFragment extends BaseFragment implements HuaBeiView, SwipeRefreshLayout.OnRefreshListener {

    HuabeiCategoryAdapter categoryAdapter;
    HuabeiProductAdapter productAdapter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds a brand id, not a list index: showBrands compares it with each brand's getId(). It is
     * -1 until assigned and is returned as-is by getSelectedBrandPosition.
     */
    int selectedId = -1;

    HuaBeiPresenter presenter;

    public static HuaBeiFragment newInstance() {
        HuaBeiFragment fragment = new HuaBeiFragment();
        return fragment;
    }

    /**
     * Vertical list of brands; item clicks go to a BrandItemClickListener that holds this
     * fragment.
     */
    private void initCategoryList() {
        recyclerView = findView(R.id.list1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        categoryAdapter = new HuabeiCategoryAdapter();
        recyclerView.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new BrandItemClickListener(this));
    }

    private void initProductList() {
        RecyclerView list = findView(R.id.list);
        list.setHasFixedSize(true);
        // Two product cells per row.
        list.setLayoutManager(new GridLayoutManager(activity, 2));

        productAdapter = new HuabeiProductAdapter();
        list.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @Override
    public int getSelectedBrandPosition() {
        return selectedId;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.srl);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setOnRefreshListener(this);

        initCategoryList();
        initProductList();

        // initViews can run before onResult has supplied the presenter; in that case no initial
        // load is requested from here.
        if (presenter != null) {
            presenter.getData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Tells the presenter the fragment is destroyed; this is skipped when no presenter was
            // set.
            presenter.onStop();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.getData();
        }
    }

    @Override
    public void showBrands(List<ProductBrandModel.ResultBean> data, boolean flag) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (flag && selectedId == data.get(i).getId()) {
                    categoryAdapter.setSelectedPosition(i);
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        categoryAdapter.setData(data);
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> data) {
        // A null or empty list shows the "no products yet" notice in tv_label; otherwise the label
        // is hidden.
        productAdapter.setData(data);
        if (data != null && data.size() > 0) {
            setLabelVisible(R.id.tv_label, false, "");
        } else {
            setLabelVisible(R.id.tv_label, true, "商家暂未上架该类型商品");
        }
    }

    @Override
    public void dismissProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResult(HuaBeiPresenter presenter) {
        // Only stores the reference; loading starts when initViews or onRefresh calls getData.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return 2131493112;
    }
}
