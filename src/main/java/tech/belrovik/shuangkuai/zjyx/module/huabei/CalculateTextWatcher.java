package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the price and installment inputs. Each edit clears the old result and schedules one
 * calculation 500 ms after the last change, through message 0 of mHandler.
 */
class CalculateTextWatcher implements TextWatcher {

    final ConfirmOrderActivity activity;

    CalculateTextWatcher(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.resetResultViews("");
        activity.mHandler.removeCallbacksAndMessages(null);
        activity.mHandler.sendEmptyMessageDelayed(0, 500);
    }
}
