/*
 * Handles messages on the adapter's handler: message 0 starts a calculation through the adapter's
 * listener, but only when every parameter holds a usable value.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.os.Handler;
import android.os.Message;

class CalculateMessageCallback implements Handler.Callback {
    final ScoreCalculateAdapter adapter;

    CalculateMessageCallback(ScoreCalculateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                boolean allParamsFilled = adapter.allParamsFilled();
                if (allParamsFilled && adapter.calculateListener != null) {
                    adapter.calculateListener.onCalculate();
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
