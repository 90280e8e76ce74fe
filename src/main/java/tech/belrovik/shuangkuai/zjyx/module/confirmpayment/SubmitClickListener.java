/*
 * Handles the submit dialog button. If a coupon id is set but the last coupon check marked it
 * unusable, it shows a confirmation dialog whose positive button runs CouponResetClickListener.
 * Otherwise it settles straight away. Either path ends in the presenter's settleOrder with the
 * same captured arguments.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;

/**
 * Settles with arguments captured when the dialog was built. The three flags are passed on as
 * settleOrder's needIdentity, needUimCode and needRelateSchool.
 */
class SubmitClickListener implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentPresenterImpl presenter;
    final CartListModel cart;
    final List items;
    final boolean needIdentity;
    final boolean needUimCode;
    final boolean needRelateSchool;
    final OrderParams.Settle.SettleExtra settleExtra;

    SubmitClickListener(ConfirmPaymentPresenterImpl presenter, CartListModel shopCart, List shopItems, boolean needIdentity, boolean needUimCode, boolean needRelateSchool, OrderParams.Settle.SettleExtra extra) {
        this.presenter = presenter;
        this.cart = shopCart;
        this.items = shopItems;
        this.needIdentity = needIdentity;
        this.needUimCode = needUimCode;
        this.needRelateSchool = needRelateSchool;
        this.settleExtra = extra;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // couponUsable is set by the latest CouponCheckSubscriber response. An empty coupon id
        // skips the warning whatever the flag holds.
        if (!TextUtils.isEmpty(presenter.view.getCouponId()) && !presenter.couponUsable) {
            // Only the positive button has a callback, so choosing the negative button settles
            // nothing.
            new MaterialDialog.Builder(presenter.view.getFragment().getActivity()).content("当前商品无法享用该优惠，是否继续下单？").positiveText("继续下单").negativeText(2131689571).onPositive(new CouponResetClickListener(SubmitClickListener.this)).show();
        } else {
            // No dialog is shown when no coupon is set or when the coupon passed its last check.
            presenter.settleOrder(cart, items, needIdentity, needUimCode, needRelateSchool, settleExtra);
        }
    }
}
