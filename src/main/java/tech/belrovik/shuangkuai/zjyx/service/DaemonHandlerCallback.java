/*
 * Handles message 1 for DaemonService. When LifecycleService is not marked running, it starts
 * LifecycleService by action, then schedules the next check 14444 ms later, so the check keeps
 * repeating.
 */
package tech.belrovik.shuangkuai.zjyx.service;

import android.os.Handler;
import android.os.Message;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

class DaemonHandlerCallback implements Handler.Callback {

    final DaemonService service;

    DaemonHandlerCallback(DaemonService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The flag is a static field, so it reflects only a LifecycleService in the same
                // process.
                if (!LifecycleService.running) {
                    //如果service还在运行，就不需要重启，反之就需要重启了
                    //启动服务
                    DaemonService.startServiceSafely(service, "tech.belrovik.shuangkuai.zjyx.lifecycleService");
                }

                // Re-posting here is what keeps the loop going. DaemonService.onDestroy removes
                // the pending message, which ends it.
                service.handler.sendEmptyMessageDelayed(1, 14444);

                LogUtils.e("服务[%s] 常规输出", DaemonService.class.getName());
                return true;
        }
        return false;
    }
}
