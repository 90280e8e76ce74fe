/*
 * Pairs a View and a Presenter for confirming and paying an order. The view exposes yes/no flags,
 * buyer, counter and invoice fields, custom params, and the widgets themselves, so a presenter can
 * read input and write to TextViews directly. The presenter calculates and settles from a
 * CartListModel with PhoneModel entries, then requests a QR code or a charge by order number. The
 * view answers through the matching outcome callback.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.model.InstallmentInfosModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.PhoneModel;
import tech.belrovik.shuangkuai.zjyx.model.SubOrderInfosBean;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

public interface ConfirmPaymentContract {
    interface View extends BaseView<Presenter> {
        /**
         * Three of these flags share names with settle's boolean parameters: IDInfo, BankPhoto and
         * Document.
         */
        boolean isDianXin();
        boolean isNeedHuaBei();
        boolean isNeedBankPhoto();
        boolean isNeedIDInfo();
        boolean isNeedDocument();

        String getSalesId();
        String getCounterId();
        String getCounterName();
        String getMissionId();
        String getConsignee();
        String getBuyerPhone();
        String getBuyerAddress();
        int getInvoiceType();
        String getInvoiceTitle();
        OrderParams.Settle.SettleExtra getExtra();
        List<ParamModel> getCustomParams();

        BaseFragment getFragment();
        /**
         * Both the EditText and its text are exposed, so callers can read the string or change the
         * field itself.
         */
        EditText getMessageEt();
        String getMessage();

        EditText getCouponCodeEt();
        String getCouponCode();

        SwitchView getAddressButton();
        SwitchView getHuaBeiButton();
        int getInstalmentsCount();

        TextView getProviderTv();
        TextView getConsigneeTv();
        TextView getBuyerPhoneTv();
        TextView getBuyerAddressTv();

        TextView getHuaBeiTv();
        LinearLayout getHuaBeiFenQiLlt();
        TextView getInvoiceTv();
        TextView getNetworkOkTv();
        TextView getSchoolOkTv();
        TextView getBankOkTv();

        TextView getSumTv();
        ImageView getPayIv();
        TextView getPayTv();
        TextView getScanTv();
        TextView getOrderCloseTv();


        int getSelectPayIndex();

        void showLoading();
        void hideLoading();
        void showAlert(String message);
        void payFail(String msg);

        void showCalculate(CalculateModel calculateModel);
        /**
         * The price is passed as an int here but as a long to toPay.
         */
        void showPayDialog(int priceTemp);
        void setHuaBeiTv(InstallmentInfosModel model);

        void toNetworkBank();
        void toRelatedSchool();
        void toReceiptInformation();
        void toNetworkRegister();
        void toPay(long priceTemp);
        /**
         * Unlike toPay, this carries an extra string and a list of sub-orders instead of a price.
         */
        void toHuaBeiPay(String extra, List<SubOrderInfosBean> result);

        /**
         * Takes the request-parameter string, while the presenter's getChargeByBestPay takes a
         * params string together with an order number.
         */
        void payByBestPay(String payRequestParams);
        /**
         * successFree and successCod take no arguments, unlike showQrCode, which also receives the
         * order number.
         */
        void successFree();
        void successCod();
        void showQrCode(String qrCode, String orderNo);
    }

    interface Presenter extends BasePresenter {
        void calculate(CartListModel cartListModel, List<PhoneModel> phoneModels);
        void getQrCode(String orderNo);
        void getCharge(String orderNo, String extra);
        void getChargeByBestPay(String params, String orderNo);
        void settle(CartListModel cartListModel, List<PhoneModel> phoneModels, boolean needIdInfo, boolean needBankPhoto, boolean needBankInfo, boolean needDocument, String huaBeiFenQi);
    }
}
