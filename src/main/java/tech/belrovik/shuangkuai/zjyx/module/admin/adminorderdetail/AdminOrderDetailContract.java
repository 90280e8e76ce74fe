/*
 * Declares the two sides of an admin order-detail screen: a Presenter that takes user actions and
 * a View that the presenter drives. The View hands out its own TextViews and Buttons and offers
 * paired show and hide calls, so the presenter fills fields and toggles controls one by one rather
 * than through a single render call. Order data reaches the View as OrderDetailModel result and
 * product beans, contact data as a ContactModel, and photos as a list of AdminOrderPhotoModel.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

public interface AdminOrderDetailContract {
    /**
     * Action side of the contract; it also exposes a few reads (invoice values, isDianxin) that
     * the View can query.
     */
    interface Presenter extends BasePresenter {
        void contact();

        void close();

        void modify(OrderParams.Modify modify);

        void onItemClick(String productId);

        void modifyReceiverInfo(String name, String phone, String address);

        void modifyIdCardPhoto(String frontPath, String backPath, String handPath);

        void modifyIdCardInfo(String realName, String idCard);

        void modifyBandCardPhoto(String bankCardPhotoUrl);

        /**
         * Invoice type and title are read as an int and a String, the same shapes
         * modifyInvoiceInfo takes, so they can be read, edited and written back.
         */
        int getInvoiceType();

        String getInvoiceTitle();

        void modifyInvoiceInfo(int invoiceType, String invoiceTitle);

        void submit(FlowStatus status);

        boolean isDianxin();
    }

    interface View extends BaseView<Presenter> {

        Fragment getFragment();

        void showContactDialog(ContactModel datas);

        /**
         * Each show call has a matching hide call, so every button's visibility is set by its own
         * pair of calls.
         */
        void showSubmitBtn();

        void hideSubmitBtn();

        void showModifyBtn();

        void hideModifyBtn();

        void showAuditSuccessBtn();

        void hideAuditSuccessBtn();

        void showAuditFailBtn();

        void hideAuditFailBtn();

        /**
         * These getters return the live widgets, so the caller writes text into them directly.
         */
        TextView getBuyerTv();

        TextView getPhoneTv();

        TextView getAddressTv();

        TextView getProviderTv();

        TextView getOrderIdTv();

        TextView getPriceTv();

        TextView getFinalPriceTv();

        TextView getCommissionTv();

        TextView getDealTimeTv();

        TextView getInnerCodeTv();

        TextView getInvoiceTypeTv();

        TextView getInvoiceTitleTv();

        TextView getAssureTypeTv();

        TextView getOrderStatusTv();

        TextView getPayTimeTv();

        TextView getSendTimeTv();

        TextView getCountTv();

        TextView getSumTv();

        Button getCloseBtn();

        TextView getNameTv();

        TextView getIdCardTv();

        TextView getAlipayIdTv();

        Button getModifyBtn();

        void showLoading();

        void hideLoading();

        /**
         * Order data can reach the View whole through this call as well as field by field through
         * the widget getters above.
         */
        void setResult(OrderDetailModel.ResultBean result);

        void showAlert(String msg);

        void setOrderProductList(List<OrderDetailModel.ResultBean.ProductsBean> data);

        void setNetDataView();

        void showNetDataView(List<AdminOrderPhotoModel> photoModelList);

        void setProductView();

        String getSn();

        void hideBuyerInfo();

        void showBuyerInfo();

        void showRealName(String realName);

        void showIdCard(String idCard);

        void toRefund();

        void hideRegInfoLayout();

        void showRegInfoLayout();
    }
}
