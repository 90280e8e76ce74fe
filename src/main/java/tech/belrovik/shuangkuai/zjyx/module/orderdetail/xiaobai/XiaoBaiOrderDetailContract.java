/*
 * Defines both sides of the order-detail screen. The view hands out the order number and its raw
 * widgets, and the presenter writes order data straight into those widgets. The presenter also
 * offers two follow-up actions, resubmit and contact, which run their own requests.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;

public interface XiaoBaiOrderDetailContract {
    interface View extends BaseView<Presenter> {
        String getSn();

        /**
         * The frame that holds the resubmit control. The presenter toggles this frame's
         * visibility, but sets the click listener on the text view returned by reSubmitTv.
         */
        FrameLayout reSubmitFlt();

        TextView reSubmitTv();

        LinearLayout concatLlt();

        TextView providerTv();

        ImageView productIv();

        TextView productNameTv();

        TextView productSpecTv();

        TextView productPriceTv();

        TextView productPrestoreTv();

        TextView productMinConsumeTv();

        TextView productPhoneTv();

        TextView productSumTv();

        TextView customerNameTv();

        TextView customerPhoneTv();

        TextView customerIdTv();

        TextView orderIdTv();

        TextView orderDealTv();

        TextView orderPayMoneyTv();

        TextView orderPayMethodTv();

        TextView orderSendTv();

        TextView orderStatusTv();

        void showLoading();

        void hideLoading();

        void showContactDialog(ContactModel model);
    }

    interface Presenter extends BasePresenter {
        void reSubmit(String sn);

        void contact(String sn);
    }
}
