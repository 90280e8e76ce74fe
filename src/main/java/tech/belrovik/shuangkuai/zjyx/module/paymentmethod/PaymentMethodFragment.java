/*
 * Lets the user pick how to pay an order and turns each payment outcome into a move to the order
 * detail page. initViews reads the order number, a ready charge, a preset method and the supported
 * pay types from the launch extras, shows the matching options and may start paying at once.
 * Clicks call the presenter, and BestPay asks for a phone number first. Success, failure, cancel,
 * pending and error each open OrderDetailActivity with a status and close this screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PaymentMethodFragment extends BaseFragment implements PaymentView {

    /**
     * Set only through onResult when PaymentPresenterImpl is constructed. initViews, onClick and
     * PhoneInputCallback all use it, so the presenter must exist before any of them runs.
     */
    PaymentPresenter presenter;

    private MaterialDialog loadingDialog;

    String orderSn; // 商品订单
    private String paymentCharge;

    private String paymentMethod;

    private String paySupport;
    /**
     * Last phone number typed in the BestPay dialog; PhoneInputCallback writes it, and the dialog
     * shows it again as the prefilled value.
     */
    String alipayAccount = "";

    public static PaymentMethodFragment newInstance() {
        return new PaymentMethodFragment();
    }

    private void openOrderDetailWithMessage(int status, String msg) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        intent.putExtra("message", msg);
        activity.startActivity(intent);
    }

    /**
     * Asks TaskManager to close OrderDetailActivity before starting a new one for orderSn. Callers
     * pass 22 for success, 23 for failure or error, 21 for cancel and 24 for a pending
     * cash-on-delivery order.
     */
    private void openOrderDetail(int status) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    protected void initViews() {
        orderSn = getStringExtra("KEY_PAYMENT_SN");
        paymentCharge = getStringExtra("KEY_PAYMENT_CHARGE");
        paymentMethod = getStringExtra("KEY_PAYMENT_METHOD");
        paySupport = getStringExtra("KEY_PAYSUPPORT");


        // 两者都为空时无法支付
        if (TextUtils.isEmpty(orderSn) && TextUtils.isEmpty(paymentCharge)) {
            UIHelper.showToast("订单异常，暂无法完成支付");
            // The host gets result 23, the same value that failures pass as the order status.
            activity.setResult(23);
            closeHost();
            return;
        }

        /**
         * 账号余额支付是否支持货到付款
         */
        findView(R.id.viewPersonalPay).setVisibility("cod".equalsIgnoreCase(paySupport) || "both".equalsIgnoreCase(paySupport) ? View.VISIBLE : View.GONE);
        // Resulting options: paySupport "cod" shows only the personal option, "both" shows
        // personal and Alipay, and any other value, null included, shows only Alipay. WeChat and
        // BestPay stay hidden in every case.
        findView(R.id.viewAliPay).setVisibility("cod".equalsIgnoreCase(paySupport) ? View.GONE : View.VISIBLE);
        findView(R.id.viewWxPay).setVisibility(View.GONE); // 隐藏微信支付
        findView(R.id.viewBestPay).setVisibility(View.GONE); // 隐藏翼支付

        setClickListenerByIds(this, new int[]{
                R.id.viewAliPay,
                R.id.viewWxPay,
                R.id.viewPersonalPay,
                R.id.viewBestPay
        });

        // A charge already supplied in the extras skips the server call and goes straight to
        // Ping++.
        if (!TextUtils.isEmpty(paymentCharge)) {
            presenter.createPingppPayment(paymentCharge, orderSn);
        }

        // This check is independent of the one above, so extras that carry both a charge and a
        // method start both without waiting for a click.
        if (!TextUtils.isEmpty(paymentMethod)) {
            presenter.charge(paymentMethod, orderSn);
        }
    }

    /**
     * Alipay, wx and cod go through charge; BestPay first asks for a phone number and then
     * requests a QR code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.viewAliPay: {
                presenter.charge("alipay", orderSn);
                break;
            }

            case R.id.viewWxPay: {
                presenter.charge("wx", orderSn);
                break;
            }

            case R.id.viewPersonalPay: {
                presenter.charge("cod", orderSn);
                break;
            }

            case R.id.viewBestPay: {
                showAlipayAccountDialog();
                break;
            }
        }
    }

    @Override
    public void onResult(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showQrCode(String qr) {
        new com.bestpay.app.PaymentTask(activity).pay(qr);
    }

    @Override
    public void onPayPending() {
        // Reached after a cod charge succeeds: the order opens with status 24, and this screen
        // closes.
        openOrderDetail(24);
        closeHost();
    }

    @Override
    public void showError(String msg) {
        // Reached when a charge or QR code reply has a nonzero status; the server message goes to
        // the detail page with status 23.
        openOrderDetailWithMessage(23, msg);
        closeHost();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理 Ping++ 支付结果
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The pay_result extra decides the outcome: "success" and "cancel" go to their
            // handlers, and any other value counts as a failure.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                switch (result) {
                    case "success":
                        onPaySuccess();
                        break;
                    case "cancel":
                        onPayCancelled();
                        break;
                    default:
                        onPayFailed();
                        break;
                }

            } else {
                // Without RESULT_OK only the host's result is set to 21. The screen stays open and
                // no detail page is started.
                activity.setResult(21, getActivityIntent());
            }
        } else if (requestCode == 1000) {
            // Request code 1000 reports through the result code itself: OK is success, CANCELED is
            // cancel, and anything else is a failure.
            if (resultCode == Activity.RESULT_OK) {
                onPaySuccess();
            } else if (resultCode == Activity.RESULT_CANCELED) { // 用户取消支付
                onPayCancelled();
            } else { // 支付失败
                onPayFailed();
            }
        }
    }

    private void onPaySuccess() {
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PAY_SUCCESS");
        openOrderDetail(22);
        UIHelper.showToast("支付成功");
        closeHost();
    }

    /**
     * 支付失败
     */
    private void onPayFailed() {
        openOrderDetail(23);
        UIHelper.showToast("支付失败");
        closeHost();
    }

    private void onPayCancelled() {
        openOrderDetail(21);
        UIHelper.showToast("已取消支付");
        closeHost();
    }

    @Override
    public String getOrderSn() {
        return orderSn;
    }

    private void showAlipayAccountDialog() {
        // The input must be exactly 11 characters and may not be empty. It is prefilled with
        // alipayAccount, and confirming hands the text to PhoneInputCallback.
        new MaterialDialog.Builder(activity)
                .title("翼支付账号")
                .content("请输入当前设备登录翼支付的手机号")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .inputRange(11, 11)
                .input("手机号码", alipayAccount, false, new PhoneInputCallback(PaymentMethodFragment.this))
                .positiveText(R.string.dialog_action_confirm)
                .show();
    }
}
