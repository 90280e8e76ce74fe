/*
 * Feeds pushes to PushIntentService the way the getui SDK does, as UTF-8 payload bytes in a
 * GTTransmitMessage, while MainActivity is open or, in the last test, while the log-in screen is.
 * Payloads are either a JSON array of objects with messageId, type and body, or a single object;
 * body is itself a JSON string, hence the doubled escaping. Each test checks what the service's
 * handling produces: notifications and their intents, MainActivity's static counters and badges,
 * rows in the backend's users, friends and clearedPushes tables, and the dialogs that force a
 * log-out. push idles the main looper after each message so work posted to the main thread has run
 * before the asserts.
 */
package tech.belrovik.shuangkuai.zjyx.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** Pushes delivered as the getui SDK does, to the app's push service while the main screen is open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private AppDriver app;
    /**
     * Built before any activity in start; the same instance receives every push and client id of a
     * test.
     */
    private PushIntentService service;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // create() runs the service's onCreate before it is used.
        service = Robolectric.buildService(PushIntentService.class).create().get();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Activity openMain() {
        app.signIn("13800000001", "sales2024");
        // Signs in and starts MainActivity directly, without going through launch.
        return app.start(MainActivity.class);
    }

    private void push(String payload) {
        // The service is passed as its own Context, as it is when the SDK calls it.
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        app.idle();
    }

    private JSONObject user() {
        // Finds the user row by phone; get() throws NoSuchElementException if no row matches.
        return (JSONObject) app.backend.table("users").stream()
                .filter(row -> "13800000001".equals(((JSONObject) row).getString("phone"))).findFirst().get();
    }

    private static MaterialDialog dialog() {
        // Reads the latest dialog without waiting, so callers use it only after push has idled the
        // looper.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pushedOrderIsNotifiedAndCountedOnTheMainScreen() {
        Activity main = openMain();
        // The counts are static on MainActivity, so they are reset before counting; otherwise an
        // earlier test could change the expected 1.
        MainActivity.resetCount(PushKey.Order);
        service.onReceiveClientId(service, "cid-0001");
        assertTrue("the client id is bound to the user", app.waitFor(() -> "cid-0001".equals(user().getString("deviceId")), 5000));

        // Type 10 is a new order; the sn and content inside body feed the notification below.
        push("[{\"messageId\":7,\"type\":10,\"body\":\"{\\\"sn\\\":\\\"2026120100001\\\",\\\"content\\\":\\\"陈一下了新订单\\\"}\"}]");
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notification ids shown here are 201600 plus the push type: 10 gives 201610 and 72
        // gives 201672.
        Notification shown = shadowOf(manager).getNotification(201610);
        assertEquals("您有新的订单", shadowOf(shown).getContentTitle().toString());
        assertEquals("陈一下了新订单", shadowOf(shown).getContentText().toString());
        // The notification's PendingIntent opens the order detail screen with the pushed sn under
        // KEY_ORDER_SN.
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("2026120100001", target.getStringExtra("KEY_ORDER_SN"));

        // the count the tool-box tile reads, and the home tab's order badge
        assertEquals(1, MainActivity.getCount(PushKey.Order));
        TextView badge = main.findViewById(R.id.tv_message_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // The order's messageId 7 is kept as a pending Long id.
        assertEquals(Arrays.asList(7L), Arrays.asList(MainActivity.getPendingIds().toArray()));

        // a new seckill: the promotion tab's seckill badge
        MainActivity.resetCount(PushKey.Seckill);
        // A single-object payload without messageId still raises a notification and the seckill
        // badge on tab 0.
        push("{\"type\":72,\"body\":\"s1\"}");
        assertEquals("秒杀有新产品上架", shadowOf(shadowOf(manager).getNotification(201672)).getContentText().toString());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.home_item_badge).getVisibility());
    }

    @Test
    public void friendRequestIsConfirmedAndFriendResultsClearedTogether() {
        openMain();
        // Type 30 is a friend request from userA 10002; the app accepts it (status 1) and clears
        // message 8.
        push("[{\"messageId\":8,\"type\":30,\"body\":\"{\\\"userA\\\":\\\"10002\\\"}\"}]");
        assertTrue(app.waitFor(() -> app.backend.table("friends").size() == 1 && app.backend.table("clearedPushes").size() == 1, 5000));
        JSONObject friend = app.backend.table("friends").getJSONObject(0);
        assertEquals("10002", friend.getString("friendId"));
        assertEquals(1, friend.getIntValue("status"));
        // Cleared message ids are stored as JSON array text.
        assertEquals("[8]", app.backend.table("clearedPushes").getJSONObject(0).getString("messageId"));

        // results of friend requests are cleared in one request once no other came for a second
        push("[{\"messageId\":9,\"type\":32,\"body\":\"\"}]");
        // Timing traced: 32 arrives at 0 ms and 31 at 600 ms; at 1200 ms only 600 ms have passed
        // since the last one, so there is still just one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        push("[{\"messageId\":10,\"type\":31,\"body\":\"\"}]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, app.backend.table("clearedPushes").size());
        // At 1700 ms, 1100 ms after the last friend result, the batch [9,10] is cleared in one
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(app.waitFor(() -> app.backend.table("clearedPushes").size() == 2, 5000));
        assertEquals("[9,10]", app.backend.table("clearedPushes").getJSONObject(1).getString("messageId"));
    }

    @Test
    public void forcedLogOutWhenDisabledOrLoggedInElsewhere() {
        openMain();
        // Type 403 shows the note from body as the dialog's content.
        push("{\"type\":403,\"body\":\"{\\\"note\\\":\\\"账号已冻结\\\"}\"}");
        assertEquals("the disabled account is told why", "账号已冻结", dialog().getContentView().getText().toString());
        dialog().dismiss();

        // Type 401 shows the logged-in-elsewhere notice; confirming it goes to LoginActivity and
        // clears the user model.
        push("{\"type\":401,\"body\":\"\"}");
        assertTrue(dialog().getContentView().getText().toString().startsWith("您的账号在别的设备中登录"));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.next(5000) instanceof LoginActivity);
        assertNull(SKApplication.getUserModel());
    }

    @Test
    public void clientIdIsBoundOnlyAfterLogin() {
        // Marks the version as opened so launch goes straight to the log-in screen for a
        // signed-out app.
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        app.launch();
        Activity login = app.next(5000);
        assertTrue(login instanceof LoginActivity);
        service.onReceiveClientId(service, "cid-0002");
        // Two seconds pass with no signed-in user and no deviceId is stored: binding waits for
        // log-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(user().getString("deviceId"));

        ((EditText) login.findViewById(R.id.username_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_input)).setText("sales2024");
        login.findViewById(R.id.login).performClick();
        assertTrue(app.next(5000) instanceof MainActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After log-in the client id received earlier, cid-0002, is bound without the SDK sending
        // it again.
        assertTrue(app.waitFor(() -> "cid-0002".equals(user().getString("deviceId")), 5000));
    }
}
