/*
 * Dialog button handler that clears the coupon input and settles the order with the arguments
 * captured when it was built, without consulting couponUsable.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;

class ForceSubmitClickListener implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentPresenterImpl presenter;
    final CartListModel cart;
    /**
     * Raw list, passed unchanged to settleOrder.
     */
    final List items;
    /**
     * The three flags go to settleOrder in this order as needIdentity, needUimCode and
     * needRelateSchool.
     */
    final boolean needIdentity;
    final boolean needUimCode;
    final boolean needRelateSchool;
    final OrderParams.Settle.SettleExtra settleExtra;

    ForceSubmitClickListener(ConfirmPaymentPresenterImpl presenter, CartListModel shopCart, List items, boolean needIdentity, boolean needUimCode, boolean needRelateSchool, OrderParams.Settle.SettleExtra settleExtra) {
        this.presenter = presenter;
        this.cart = shopCart;
        this.items = items;
        this.needIdentity = needIdentity;
        this.needUimCode = needUimCode;
        this.needRelateSchool = needRelateSchool;
        this.settleExtra = settleExtra;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Only the input text is cleared here; the settle arguments come from the fields, so
        // clearing it does not change them.
        presenter.view.getCouponInput().setText("");
        // Unlike SubmitClickListener, this path has no couponUsable check, so the settlement goes
        // ahead whatever the last coupon check said.
        presenter.settleOrder(cart, items, needIdentity, needUimCode, needRelateSchool, settleExtra);
    }
}
