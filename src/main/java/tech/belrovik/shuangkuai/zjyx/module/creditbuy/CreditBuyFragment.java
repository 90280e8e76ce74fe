/*
 * Hosts the credit-buy list inside a SwipeRefreshLayout and forwards loading to a presenter that
 * arrives through onResult. initViews sets the refresh colour and listener, shows the no-product
 * label and calls presenter.onStart, and a pull-to-refresh calls onStart again. Both calls are
 * skipped while no presenter has been handed over, so the first load runs only if the presenter is
 * attached before the views are built.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

/**
 * Credit-buy list screen. Its presenter is supplied from outside through onResult.
 */
public class CreditBuyFragment extends BaseFragment implements CreditBuyView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;

    /**
     * Set only through onResult, from the CreditBuyPresenterImpl constructor, and null until then.
     */
    private CreditBuyPresenter presenter;

    public static CreditBuyFragment newInstance() {
        CreditBuyFragment fragment = new CreditBuyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personal_folder_credit;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.sr_activity_credit);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        setupAdapter();
        showProducts(null);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public void setupAdapter() {
    }

    @Override
    public void onResult(CreditBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        setLabelVisible(R.id.tv_no_product_credit_buy, true, "");
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }
}
