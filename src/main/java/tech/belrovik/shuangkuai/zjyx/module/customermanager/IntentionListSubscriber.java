/*
 * Fills the intention-customer list from a list response, keeping only customers with no orders,
 * and toggles the empty-state label.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class IntentionListSubscriber extends RxSubscriber<CustomerModel> {
    final IntentionCustomerFragment fragment;

    IntentionListSubscriber(IntentionCustomerFragment intentionCustomerFragment, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.fragment = intentionCustomerFragment;
    }

    @Override
    protected void _onNext(CustomerModel customer) {
        // A null model leaves the current rows and label untouched.
        if (customer != null) {
            List<CustomerModel.ResultBean> resultBeans = customer.getResult();
            List<CustomerModel.ResultBean> filteredResult = new ArrayList<>();
            for (CustomerModel.ResultBean resultBean : resultBeans) {
                // Rows with sumOrder 0 or below are kept; for example, sumOrder 0 is shown here
                // while sumOrder 2 is dropped.
                if (resultBean.getSumOrder() <= 0) {
                    filteredResult.add(resultBean);
                }
            }
            this.fragment.adapter.setData(filteredResult);
            // An empty filtered list shows the empty icon with its text; otherwise the label under
            // R.id.icon_label is hidden.
            if (filteredResult.size() == 0) {
                this.fragment.setIconLabelVisible(R.id.icon_label, true, R.drawable.empty, "暂无客户");
            } else {
                this.fragment.setLabelVisible(R.id.icon_label, false, "");
            }
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，客户列表加载失败，请稍候重试。");
    }

    @Override
    protected void hideLoading() {
        // Both loading hooks drive the fragment's swipe-refresh spinner.
        this.fragment.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        this.fragment.showRefreshing();
    }
}
