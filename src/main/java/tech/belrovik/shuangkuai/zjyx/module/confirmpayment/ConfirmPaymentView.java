/*
 * Declares what the confirm-payment screen exposes to its presenter and to the callbacks in this
 * package. It offers getters for the order form (address, contact, coupon, invoice, payment and
 * group-buy state), direct access to some input widgets, and callbacks for loading, messages,
 * calculated prices, QR codes and placed orders. The subscribers and dialog handlers here call
 * into it from their response and click handlers.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AddressBean;
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

public interface ConfirmPaymentView extends ResultCallback<ConfirmPaymentPresenter> {

    int getPayMode();

    boolean isReadyToSubmit();

    String getCouponCode();

    String getContactPhone();

    String getAddressId();

    /**
     * Callers read province, city and area from the returned value without checking it for null.
     */
    AddressBean getAddress();

    String getUserName();

    boolean isInvoiceRequired();

    int getInvoiceType();

    int getCouponCount();

    void loadAddress();

    TextView getTotalPriceView();

    TextView getDiscountView();

    SwitchView getInvoiceSwitch();

    SwitchView getCouponSwitch();

    EditText getInvoiceTitleInput();

    EditText getCouponInput();

    void hideLoading();

    void showMessage(String msg);

    void showLoading();

    void showWarning(String msg);

    TextView getInvoiceTypeView();

    String getInvoiceTitle();

    String getCartJson();

    void showPayUrl(String url);

    void showCalculateResult(CalculateModel result);

    void updateOrderNote(String orderSn, String message);

    boolean isDeliveryRequired();

    String getDeliveryTime();

    /**
     * CouponCheckSubscriber swaps this id for an empty string when the coupon is unusable, and
     * SubmitClickListener treats an empty id as no coupon.
     */
    String getCouponId();

    String getMessage();

    EditText getRemarkInput();

    OrderParams.Settle.SettleExtra getSettleExtra();

    BaseFragment getFragment();

    String getPayType();

    boolean isUseBalance();

    /**
     * PayTypeSubscriber calls this for pay type cod when the status is 0 or 30005;
     * onFreeOrderPlaced follows the same rule for pay type free.
     */
    void onCodOrderPlaced();

    void onFreeOrderPlaced();

    void resetPaymentState();

    boolean isPaymentAgreed();

    void showPayQrCode(String result);

    void refreshOrderAmount();

    boolean isInvoiceEnabled();

    List<ParamModel> getParamList();

    /**
     * When true, CouponCheckSubscriber sends the group calculation with getGroupBuyCode and
     * isUseBalance instead of the plain one.
     */
    boolean isGroupBuy();

    String getGroupBuyCode();

    String getOrderNote();
}
