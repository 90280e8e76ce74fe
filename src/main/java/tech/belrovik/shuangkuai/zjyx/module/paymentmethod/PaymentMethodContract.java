/*
 * Pairs a view and presenter for choosing a payment channel for the item identified by getSn. The
 * view exposes a fragment for the payment SDK and receives one of three outcomes: cash-on-delivery
 * success, a failure message, or a QR code.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface PaymentMethodContract {

    interface View extends BaseView<Presenter> {

        String getSn();

        String getPaySupport();

        BaseFragment getFragment();

        void showLoading();

        void hideLoading();

        void showAlert(String alert);

        void successCod();

        void payFail(String msg);

        void payByBestPay(String qrCode);
    }

    interface Presenter extends BasePresenter {

        void getCharge(String channel);

        void pay(String charge);

        void getChargeByBestPay(String entId,String sn);
    }
}
