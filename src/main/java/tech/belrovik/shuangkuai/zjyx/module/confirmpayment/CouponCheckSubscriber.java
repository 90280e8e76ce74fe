/*
 * Checks a coupon and then chains the price calculation. The check response sets the presenter's
 * shared couponUsable flag. The subscriber then builds either a group-buy or a normal calculate
 * request and hands it to the presenter to subscribe. SubmitClickListener later reads the same
 * flag to decide whether to warn before settling, so the warning reflects the most recent
 * completed check.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import java.util.ArrayList;

import io.reactivex.Observable;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.CouponCheckModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CouponCheckSubscriber extends RxSubscriber<CouponCheckModel> {

    final int calculateType;
    /**
     * Raw list of cart items, passed unchanged into each calculate request.
     */
    final ArrayList cartItems;
    final UserModel.UserBean user;
    final OrderParams.Settle.SettleExtra settleExtra;
    final String remark;

    final ConfirmPaymentPresenterImpl presenter;

    CouponCheckSubscriber(ConfirmPaymentPresenterImpl presenter, boolean isShowLoading, boolean isSpecial, UserModel.UserBean user, int calculateType, ArrayList items, OrderParams.Settle.SettleExtra settleExtra, String remark) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.user = user;
        this.calculateType = calculateType;
        this.cartItems = items;
        this.settleExtra = settleExtra;
        this.remark = remark;
    }

    @Override
    protected void _onNext(CouponCheckModel couponCheckModel) {
        Observable<Response<CalculateModel>> observable;
        // Use status 0 means usable. Any other value marks the coupon unusable and shows a toast,
        // and the calculation still goes ahead.
        if (couponCheckModel.getResult().getUseStatus() == 0) {
            this.presenter.couponUsable = true;
        } else {
            this.presenter.couponUsable = false;
            UIHelper.showToast("当前商品无法享用该优惠");
        }
        String couponId = this.presenter.view.getCouponId();
        // For an unusable coupon the request carries an empty coupon id, so no coupon id reaches
        // the calculation.
        if (!this.presenter.couponUsable) {
            couponId = "";
        }
        // The group-buy path sends the user's id, name and portrait with the group-buy code and
        // passes isUseBalance; the normal path passes null for both the start info and the balance
        // flag.
        if (this.presenter.view.isGroupBuy()) {
            OrderParams.GroupBuyStartInfo startInfo = new OrderParams.GroupBuyStartInfo(this.user.getUserid(), this.user.getName(), this.user.getPortrait(), this.presenter.view.getGroupBuyCode());
            observable = NetManager.create(Order.class).groupCalculate(OrderParams.Companion.getCalculate(this.calculateType, this.presenter.view.getCartJson(), this.cartItems, couponId, this.settleExtra, this.remark, startInfo, this.presenter.view.isUseBalance()));
        } else {
            observable = NetManager.create(Order.class).calculate(OrderParams.Companion.getCalculate(this.calculateType, this.presenter.view.getCartJson(), this.cartItems, couponId, this.settleExtra, this.remark, null, null));
        }
        // Subscribing is left to the presenter; this subscriber's work ends once the request is
        // built.
        this.presenter.subscribeCalculate(observable);
    }

    @Override
    protected void _onError() {
        // A failed check only hides the loading indicator. couponUsable keeps its previous value,
        // and no calculation is requested.
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }
}
