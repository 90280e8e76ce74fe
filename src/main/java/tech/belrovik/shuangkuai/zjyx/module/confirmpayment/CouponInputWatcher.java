/*
 * Debounces coupon-code edits: each edit pushes the single pending recalculation message further
 * back.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 优惠码输入监听：输入停止500毫秒后通过handler的0号消息重新计算价格
 */
class CouponInputWatcher implements TextWatcher {
    final ConfirmPaymentFragment fragment;

    CouponInputWatcher(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing message 0 before re-posting leaves only one pending. Keystrokes at 0, 200 and
        // 400 ms therefore trigger one recalculation, at 900 ms.
        fragment.handler.removeMessages(0);
        fragment.handler.sendEmptyMessageDelayed(0, 500);
    }
}
