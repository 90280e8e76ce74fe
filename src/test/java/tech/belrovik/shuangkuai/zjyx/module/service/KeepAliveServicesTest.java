package tech.belrovik.shuangkuai.zjyx.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import tech.belrovik.shuangkuai.zjyx.service.DaemonService;
import tech.belrovik.shuangkuai.zjyx.service.LifecycleService;

/** The daemon and lifecycle services start each other again by the actions the manifest declares for them. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServicesTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void daemonAndLifecycleServicesRestartEachOther() {
        // The daemon starts the lifecycle service, found by its action, as soon as it runs.
        ServiceController<DaemonService> daemon = Robolectric.buildService(DaemonService.class).create();
        Intent started = next(0);
        assertEquals(LifecycleService.class.getName(), started.getComponent().getClassName());
        assertEquals("tech.belrovik.shuangkuai.zjyx.lifecycleService", started.getAction());

        // While the daemon runs, the lifecycle service leaves it be.
        ServiceController<LifecycleService> lifecycle = Robolectric.buildService(LifecycleService.class, started).create();
        assertNull(next(0));

        // The daemon's next round (every 14.4 s) brings a stopped lifecycle service back.
        lifecycle.destroy();
        assertNull(next(10000));
        assertEquals(LifecycleService.class.getName(), next(4444).getComponent().getClassName());

        // A lifecycle service that comes up while the daemon is stopped starts the daemon by its action.
        daemon.destroy();
        lifecycle = Robolectric.buildService(LifecycleService.class, started).create();
        started = next(0);
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        assertEquals("tech.belrovik.shuangkuai.zjyx.daemonService", started.getAction());
        lifecycle.destroy();
    }

    /** Lets the given time pass on the main looper; the service the app asked to start then, or null. */
    private Intent next(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(context).getNextStartedService();
    }
}
