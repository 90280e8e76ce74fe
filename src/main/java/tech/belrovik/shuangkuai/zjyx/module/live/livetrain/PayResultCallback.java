/*
 * Turns payment results posted to a Handler into user feedback. For message code 0, it wraps the
 * result map in PayResult and checks its status. On success it toasts and commits a reward message
 * built from the fragment's rewardAmount through the presenter; on failure it shows a failure
 * toast. Other codes are left unhandled.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PayResultCallback implements Handler.Callback {

    final LiveTrainFragment fragment;

    PayResultCallback(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // msg.obj must be a Map; any other object makes this cast throw
                // ClassCastException.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                System.out.println("++=pay"+ JSON.toJSONString(payResult));
                // resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    UIHelper.showToast("支付成功");
                    if(fragment.presenter != null){
                        // The JSON is built by concatenation, so a rewardAmount of 10 gives
                        // {"action":"reward","money":10}, with its string form inserted unquoted.
                        fragment.presenter.commitLive(true, "{\"action\":\"reward\",\"money\":"+fragment.rewardAmount+"}", "text", 0);
                    }
                } else {
                    UIHelper.showToast("支付失败");
                }


                return true;
            }
        }
        // Returning false lets the Handler treat codes other than 0 in its own way.
        return false;
    }
}
