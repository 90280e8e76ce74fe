/*
 * Handles the one message 1 that LifecycleService posts when it is created. It runs the Bugly
 * upgrade checks and then starts DaemonService by action if DaemonService is not marked running.
 * It returns true for message 1 and false for any other message.
 */
package tech.belrovik.shuangkuai.zjyx.service;

import android.os.Handler;
import android.os.Message;

import com.tencent.bugly.beta.Beta;

class LifecycleHandlerCallback implements Handler.Callback {

    final LifecycleService service;

    LifecycleHandlerCallback(LifecycleService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Beta.checkUpgrade();
                Beta.checkAppUpgrade();

                // This check runs once per LifecycleService creation, not on a repeating timer.
                if (!DaemonService.running) {
                    DaemonService.startServiceSafely(service, "tech.belrovik.shuangkuai.zjyx.daemonService");
                }
                return true;
        }
        return false;
    }
}
