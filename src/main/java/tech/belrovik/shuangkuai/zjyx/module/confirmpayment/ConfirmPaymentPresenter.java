/*
 * Declares what the payment confirmation screen asks of its presenter: pricing the cart with its
 * phones, submitting the order with the form's requirement flags, calling chargeHangDian for an
 * order, and fetching a QR code with an extra key, plus the inherited lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.model.PhoneModel;

public interface ConfirmPaymentPresenter extends LifecycleCallback {
    void calculatePrice(CartListModel info, List<PhoneModel> list);

    void submitOrder(CartListModel info, List<PhoneModel> phoneList, boolean needBalance, boolean needIdentity, boolean needUimCode, boolean needRelateSchool, String str);

    void chargeHangDian(String service, String orderSn);

    void requestOldQrCodeWithExtra(String orderSn, String key);
}
