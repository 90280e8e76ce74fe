/*
 * Turns the view's payment actions into network calls. Each method builds a request parameter
 * object and subscribes to the Pay API call through RxManager, passing the view along. Loading
 * callbacks are routed to the view. Query results and generated QR code strings flow back into the
 * view, and errors are ignored in both flows.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.api.pay.Pay;
import tech.belrovik.shuangkuai.zjyx.api.pay.PayParams;
import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class HuaBeiPayPresenter implements HuaBeiPayContract.Presenter {

    private HuaBeiPayContract.View mView;

    public HuaBeiPayPresenter(HuaBeiPayContract.View view) {
        this.mView = view;
        // Registers this presenter with the view so the view can call back into it.
        this.mView.setPresenter(this);
    }

    @Override
    public void query(String orderId) {
        PayParams.Query params = new PayParams.Query(orderId);
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Pay.class).query(params), new RxSubscriber<PayQueryModel>(true, false) {

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void _onError() {
            }

            @Override
            protected void _onNext(PayQueryModel payQueryModel) {
                // A null result is skipped, leaving the view's current query data unchanged.
                if (payQueryModel != null) {
                    mView.setQueryBean(payQueryModel);
                }
            }
        });
    }

    @Override
    public void createCode(String subId, String newSubId) {
        String new_trade_no = null;
        // A new trade number is sent only when the ids differ: createCode("A1","A1") sends null,
        // while createCode("A1","B2") sends "B2". subId must not be null, since equals is called
        // on it.
        if (!subId.equals(newSubId)) {
            new_trade_no = newSubId;
        }
        PayParams.Old params = new PayParams.Old(subId, new_trade_no);
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Pay.class).getOldQrCode(params), new RxSubscriber<PayOldQrCodeModel>(true, false) {
            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void _onError() {
            }

            @Override
            protected void _onNext(PayOldQrCodeModel model) {
                mView.showCreateCode(model.getResult().getTrade_info().getQrCode());
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
