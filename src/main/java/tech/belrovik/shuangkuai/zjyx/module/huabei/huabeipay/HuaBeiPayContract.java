/*
 * Defines how a presenter that queries a payment by order id and requests QR codes for sub-orders
 * works with a view. The view holds the current step, the order id and the sub-order list. It also
 * shows the loading state and displays query results and generated codes.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import android.widget.Button;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel;
import tech.belrovik.shuangkuai.zjyx.model.SubOrderInfosBean;

public interface HuaBeiPayContract {

    interface Presenter extends BasePresenter {

        void query(String orderId);
        void createCode(String oldId, String newId);
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        int getStep();

        void setStep(int position);

        void setQueryBean(PayQueryModel queryBean);

        void setQrCodeBean(SubOrderInfosBean qrCodeBean);

        void toOrderDetail(int orderDetailStatus);

        String getOrderId();

        List<SubOrderInfosBean> getSubIds();

        void showQrCode();

        void showCreateCode(String code);

        Button getNextBtn();
    }

}
