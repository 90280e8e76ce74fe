/*
 * Debounced recalculation handler for the order screen. On message 0 it reads the price and
 * instalment-count inputs. Only when both parse above zero and mixAdapter has a selected row (not
 * -1) does it clear the result views with a "calculating" text and call requestRecommend(false).
 * Other message codes are ignored, and every message is reported as handled by returning true.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class CalculateMessageCallback implements Handler.Callback {

    final ConfirmOrderActivity activity;

    CalculateMessageCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String price = activity.getPriceInput().getText().toString();
                String period = activity.getInstallmentInput().getText().toString();
                // A lone "." is rejected before parseDouble sees it.
                if (TextUtils.isEmpty(price) || ".".equals(price) || !(Double.parseDouble(price) > 0d)) {
                } else if (TextUtils.isEmpty(period) || ".".equals(period) || !(Double.parseDouble(period) > 0d)) {
                } else if (activity.mixAdapter.getSelectedPosition() == -1) {
                } else {
                    activity.resetResultViews("正在计算中...");
                    activity.requestRecommend(false);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
