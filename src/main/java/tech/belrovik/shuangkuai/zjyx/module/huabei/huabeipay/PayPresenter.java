/*
 * Presenter contract for QR payment: fetch a QR code for an order or one of its sub-orders, and
 * query whether a sub-order has been paid.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PayPresenter extends LifecycleCallback {
    void createOrUpdateQrCode(String orderId, String subOrderNo);

    void queryPayStatus(String subOrderNo);
}
