/*
 * Countdown shown on the fragment's close-time view: each tick rewrites the remaining payment
 * time, and on finish the view is hidden and the presenter is asked to refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.os.CountDownTimer;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OrderExpireTimer extends CountDownTimer {
    private final OrderDetailFragment fragment;

    OrderExpireTimer(OrderDetailFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // The text is set before the view is hidden, so it only shows if the view is made visible
        // again; the refresh below is skipped when the presenter is null.
        fragment.getCloseTimeView().setText("该订单已经失效");
        fragment.getCloseTimeView().setVisibility(View.GONE);
        if (fragment.presenter != null) {
            fragment.presenter.setRefreshing(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted by UIHelper.formatCountDown and embedded in the
        // prompt.
        fragment.getCloseTimeView().setText("请在"
                + UIHelper.formatCountDown(millisUntilFinished) + "内完成支付，超时订单自动关闭");
    }
}
