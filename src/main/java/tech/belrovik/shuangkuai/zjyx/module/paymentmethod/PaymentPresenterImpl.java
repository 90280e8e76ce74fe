/*
 * Carries out the payment screen's requests. charge and requestQrCode send network calls through
 * RxManager tied to the view, and their subscribers report back through the package-visible view
 * field. createPingppPayment passes a charge straight to the Ping++ SDK. The constructor registers
 * itself with the view, so building one is enough to wire up the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import com.pingplusplus.android.Pingpp;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PaymentPresenterImpl implements PaymentPresenter {

    PaymentView view;

    public PaymentPresenterImpl(PaymentView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void requestQrCode(String orderSn, String phoneNumber) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Pay.class).getOldQrCode(
                        new PayParams.Old(
                                orderSn,
                                "bestpay",
                                new PayParams.Extra(phoneNumber)
                        )
                ),
                new QrCodeSubscriber(PaymentPresenterImpl.this, true, true)
        );
    }

    @Override
    public void createPingppPayment(String charge, String orderSn) {
        // Started from the fragment so that the Ping++ result arrives in its onActivityResult
        // under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(view.getFragment(), charge);
    }

    @Override
    public void charge(String paymentMethod, String orderSn) {
        // The request uses view.getOrderSn(). The orderSn argument only travels to
        // ChargeSubscriber as payExtra.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).charge(OrderParams.Companion.createHangDianCharge(view.getOrderSn(), paymentMethod)),
                new ChargeSubscriber(this, true, true, paymentMethod, orderSn)
        );
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
