/*
 * Sticky service that marks itself running while alive and posts a single message 1 on creation,
 * so its callback runs upgrade checks and restarts DaemonService if needed.
 */
package tech.belrovik.shuangkuai.zjyx.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * 守护服务, 利用双进程保活.
 */

public class LifecycleService extends Service {

    /**
     * Read by DaemonHandlerCallback on each tick, and a false value makes it start this service
     * again.
     */
    protected static boolean running;
    private Handler handler = new Handler(new LifecycleHandlerCallback(this));

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleService.running = true;

        handler.sendEmptyMessage(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service, and that runs onCreate and the
        // one-time check again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LifecycleService.running = false;
        super.onDestroy();
    }

}
