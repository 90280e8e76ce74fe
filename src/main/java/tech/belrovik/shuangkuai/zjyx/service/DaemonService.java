/*
 * Keeps two services restarting each other. DaemonService sets its running flag and posts message
 * 1 in onCreate, and its callback then checks and restarts LifecycleService every 14444 ms.
 * LifecycleService checks DaemonService once when it is created. onDestroy clears the flag and
 * drops pending messages, and startServiceSafely is the shared launch helper that both callbacks
 * use.
 */
package tech.belrovik.shuangkuai.zjyx.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ServiceUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 守护服务, 利用双进程保活.
 */

public class DaemonService extends Service {

    /**
     * Read by LifecycleHandlerCallback to decide whether to start this service. It is set in
     * onCreate and cleared in onDestroy.
     */
    protected static boolean running;
    Handler handler = new Handler(new DaemonHandlerCallback(this));

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaemonService.running = true;

        handler.sendEmptyMessage(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and recreation
        // runs onCreate again, which restarts the check loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacksAndMessages(null);

        LogUtils.d("服务[%s] 已停止", DaemonService.class.getName());
        super.onDestroy();
    }

    //使用隐式意图启动服务,有且只有一个的情况
    static void startServiceSafely(Context context, String service) {
        try {
            // A null context falls back to the application context.
            if (context == null) context = UIHelper.getApplicationContext();

            Intent it = new Intent(service);
            // When ServiceUtils resolves the implicit action to a component, the explicit copy is
            // started. Otherwise the implicit intent is used, and the action is set again on
            // whichever intent is started.
            Intent intent = ServiceUtils.createExplicitFromImplicitIntent(context, it);
            if (intent != null) it = new Intent(intent);
            context.startService(it.setAction(service));
        } catch (Exception ex) {
            // Any failure, such as a rejected start, is logged and swallowed, so the daemon loop
            // retries on its next tick.
            LogUtils.e("Exception:%s", ex);
        }
    }
}
