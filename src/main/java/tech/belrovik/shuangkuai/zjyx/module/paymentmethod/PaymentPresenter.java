/*
 * Payment actions the fragment calls: a server charge, a Ping++ payment from a charge, and a
 * BestPay QR code request.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PaymentPresenter extends LifecycleCallback {
    void requestQrCode(String orderSn, String phoneNumber);
    void createPingppPayment(String charge, String orderSn);
    void charge(String paymentMethod, String orderSn);
}
