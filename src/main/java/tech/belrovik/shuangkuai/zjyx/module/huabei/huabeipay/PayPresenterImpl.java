/*
 * Issues the pay requests for the payment view. Results come back through subscribers that hold
 * this presenter and call its view. The constructor hands itself to the view, so the view must
 * exist before the presenter is built.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PayPresenterImpl implements PayPresenter {
    PayView view;

    public PayPresenterImpl(PayView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void createOrUpdateQrCode(String orderId, String subOrderNo) {
        // When the sub-order number equals the order id, null is sent as the sub-order, so the
        // request covers the order as a whole.
        if (orderId.equals(subOrderNo)) {
            subOrderNo = null;
        }
        // Both requests subscribe with loading on, so the view's progress dialog shows while each
        // one runs.
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class)
                .getOldQrCode(new PayParams.Old(orderId, subOrderNo)), new PayQrCodeSubscriber(this, true, false));
    }

    @Override
    public void queryPayStatus(String subOrderNo) {
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class)
                .query(new PayParams.Query(subOrderNo)), new PayQuerySubscriber(this, true, false));
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
