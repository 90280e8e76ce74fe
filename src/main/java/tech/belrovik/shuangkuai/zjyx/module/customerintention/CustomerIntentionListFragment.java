/*
 * Shows intention products in a two-column grid for the customer phone ids passed in the starting
 * intent, and opens a product page on tap. Its presenter arrives through onResult, and initViews
 * calls the presenter's onStart to fetch the products. The presenter reaches back through
 * showLoading, hideLoading, showProducts, showError and getPhoneIds. Pausing calls the presenter's
 * onStop, which hides the loading dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class CustomerIntentionListFragment extends BaseFragment implements CustomerIntentionView, CommonAdapter.OnItemClickListener {
    /**
     * Backing list for the grid. showProducts refills it in place, and onItemClick indexes it by
     * adapter position.
     */
    private List<CustomerIntentionProductModel> products = new ArrayList<>();
    /**
     * Read once from the intent extra "KEY_CUSTOMER_PHONE_IDS". It is the query input the
     * presenter reads through getPhoneIds.
     */
    private List<String> phoneIds;
    private CustomerIntentionPresenter presenter;
    private CustomerIntentionListAdapter adapter;
    /**
     * Created on the first showLoading and reused afterwards; it stays null until then.
     */
    private MaterialDialog loadingDialog;

    public static CustomerIntentionListFragment newInstance() {
        return new CustomerIntentionListFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_intention;
    }

    @Override
    public void hideLoading() {
        // A hide that comes before any show is a no-op.
        if(null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        phoneIds = getActivityIntent().getStringArrayListExtra("KEY_CUSTOMER_PHONE_IDS");
        // With no ids there is nothing to query, so the host closes and no adapter or request is
        // set up.
        if(phoneIds == null || phoneIds.isEmpty()) {
            closeHost();
            return;
        }

        RecyclerView recyclerView = findView(R.id.id_products);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new CustomerIntentionListAdapter();
        adapter.setData(products);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Relies on onResult having supplied the presenter before the views are initialised.
        presenter.onStart();
    }

    @Override
    public void showLoading() {
        if(null  == loadingDialog) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public List<String> getPhoneIds() {
        return phoneIds;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerIntentionProductModel product = products.get(position);
        // Passes the product id, the logged-in user's company id, whether the product is
        // cross-border (flag equal to 1) and its class model.
        CommonsUtils.toProduct(activity, product.getId(), SKApplication.getUserModel().getUser().getCompanyId(),
                product.getIsTransboundary() == 1, product.getClassModel());
    }

    @Override
    public void onPause() {
        super.onPause();
        if(null  != presenter) {
            presenter.onStop();
        }
    }

    @Override
    public void showProducts(List<CustomerIntentionProductModel> products) {
        // Clears and refills so the list stays the same object, then redraws the whole grid.
        this.products.clear();
        this.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(CustomerIntentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        new MaterialDialog.Builder(activity).title(R.string.tip).content(message).positiveText(R.string.ok).show();
    }
}
