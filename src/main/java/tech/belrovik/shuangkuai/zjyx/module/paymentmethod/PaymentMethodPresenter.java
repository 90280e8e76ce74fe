/*
 * Drives the payment-method screen through two requests. getCharge asks the Order API for a charge
 * for a channel, then either reports cash-on-delivery success or hands the charge to the Pingpp
 * SDK through the view's fragment. getChargeByBestPay asks the Pay API for a QR code and passes it
 * to the view. Both requests run through RxManager, with subscribers that toggle the view's
 * loading state and send any non-zero status to payFail.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import com.pingplusplus.android.Pingpp;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class PaymentMethodPresenter implements PaymentMethodContract.Presenter {

    private PaymentMethodContract.View mView;

    public PaymentMethodPresenter(PaymentMethodContract.View view) {
        this.mView = view;
        // Registers itself with the view at construction, so the view holds its presenter before
        // any request is made.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Leaving the screen only hides the loading indicator here.
        mView.hideLoading();
    }

    @Override
    public void getCharge(final String channel) {
        RxSubscriber<Response<String>> mSubscriber = new RxSubscriber<Response<String>>(true, true) {

            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void specialHandler(Response<String> jsonObject) {
                // Status 0 marks success; any other status sends the server's message to payFail.
                if (jsonObject.getStatus() == 0) {
                    // Cash on delivery needs no online payment step
                    if ("cod".equals(channel)) {
                        mView.successCod();
                    } else {
                        // For online channels, the result string is the charge handed to the
                        // payment SDK.
                        pay(jsonObject.getResult());
                    }
                } else {
                    mView.payFail(jsonObject.getMessage());
                }
            }

            @Override
            protected void _onError() {

            }

            @Override
            protected void _onNext(Response<String> jsonObject) {

            }
        };

        Order order = NetManager.create(Order.class);

        // The charge request carries the view's getSn value and the chosen channel.
        RxManager.getInstance().doSubscribe(mView, order.charge(OrderParams.createHangDianCharge(mView.getSn(), channel)), mSubscriber);

    }

    @Override
    public void pay(String charge) {
        Pingpp.createPayment(mView.getFragment(), charge);
    }

    @Override
    public void getChargeByBestPay(String entId,String sn) {
        RxSubscriber<PayOldQrCodeModel> mSubscriber = new RxSubscriber<PayOldQrCodeModel>(true, true) {

            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void specialHandler(PayOldQrCodeModel jsonObject) {
                if (jsonObject.getStatus() == 0) {
                    // On success, the QR code nested under the result's trade info goes to the
                    // view.
                    mView.payByBestPay(jsonObject.getResult().getTrade_info().getQrCode());

                } else {
                    mView.payFail(jsonObject.getMessage());
                }
            }

            @Override
            protected void _onError() {

            }

            @Override
            protected void _onNext(PayOldQrCodeModel jsonObject) {

            }
        };


        Pay pay = NetManager.create(Pay.class);

        // Sends the fixed channel name "bestpay" and wraps sn in an Extra object.
        RxManager.getInstance().doSubscribe(mView, pay.getOldQrCode(new PayParams.Old(entId,"bestpay",new PayParams.Extra(sn))), mSubscriber);

    }


}
