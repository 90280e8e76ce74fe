/*
 * Receives the result of an order-customer delete request, reloads the list when the status is 0,
 * and maps loading on and off to the fragment's refresh spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OrderDeleteSubscriber extends RxSubscriber<Response<String>> {
    final OrderCustomerFragment fragment;

    OrderDeleteSubscriber(OrderCustomerFragment orderCustomerFragment, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.fragment = orderCustomerFragment;
    }

    @Override
    protected void _onNext(Response<String> response) {
        // A non-zero status is ignored: nothing is reloaded and no message is shown.
        if (response.getStatus() == 0) {
            this.fragment.loadCustomers();
        }
    }

    @Override
    protected void _onError() {
        // Shown only when the request itself fails, not when the server returns a non-zero status.
        UIHelper.showToast("抱歉，该客户删除失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        this.fragment.stopRefreshing();
    }

    @Override
    protected void showLoading() {
        this.fragment.startRefreshing();
    }
}
