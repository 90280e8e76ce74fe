/*
 * Callbacks that PaymentMethodFragment implements for the presenter: loading state, payment
 * outcomes, the fragment used by Ping++, and the order number. onResult delivers the presenter
 * itself.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface PaymentView extends ResultCallback<PaymentPresenter> {
    void showLoading();
    void dismissLoading();
    void showQrCode(String qrCode);
    void onPayPending();
    void showError(String msg);
    BaseFragment getFragment();
    String getOrderSn();
}
