/*
 * Puts two messages for user 10001 into the backend's messages table before signing in. The test
 * then opens the message centre from the main screen's unread-messages entry and checks the list's
 * order and the read marks saved in the backend, that the order message opens its order, and that
 * leaving the centre clears the unread dot. The centre is started for a result, so the test starts
 * it itself from the recorded intent and later hands its result back to the main screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;

/** The message centre, opened from the home tab's unread messages: its list, the read marks and a message's target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessageCenterTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        // The rows go in before signIn, so they are already in the table when the main screen
        // first loads.
        app = new AppDriver();
        // what the backend has sent this user: an order message (its body names the order) and a notice
        message("m10", 10, "新订单", "陈一的订单已提交", "{\"sn\":\"2026120100001\"}", 1766000000000L);
        message("m11", -1, "", "春节值班安排", "", 1765500000000L);
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Fixed fields give each row user 10001, receiveStatus 0 (unread, as allRead waits for 1) and
     * isSite 0. The other fields come from the arguments: m10 is type 10 with a JSON body carrying
     * the order sn, and m11 is type -1 with an empty subject and body.
     */
    private void message(String id, int type, String subject, String content, String body, long sendTime) {
        JSONObject row = JSON.parseObject("{\"userid\":\"10001\",\"senderName\":\"门店\",\"receiveStatus\":0,\"isSite\":0}");
        row.fluentPut("id", id).fluentPut("type", type).fluentPut("subject", subject).fluentPut("content", content)
                .fluentPut("body", body).fluentPut("sendTime", sendTime);
        app.backend.table("messages").add(row);
    }

    /**
     * True once every row of user 10001 with isSite 0 has receiveStatus 1. allMatch is also true
     * when no row matches the filter.
     */
    private boolean allRead() {
        return app.backend.table("messages").stream().map(row -> (JSONObject) row)
                .filter(row -> "10001".equals(row.getString("userid")) && row.getIntValue("isSite") == 0)
                .allMatch(row -> row.getIntValue("receiveStatus") == 1);
    }

    /** The list row whose content line shows the text. */
    private static View row(Activity centre, String content) {
        // Only rows attached to the list are scanned, so a row not laid out gives null. The tall
        // w400dp-h2000dp screen keeps both rows laid out. The cast assumes every row has a
        // message_content text view.
        RecyclerView list = centre.findViewById(R.id.message_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (content.equals(((TextView) row.findViewById(R.id.message_content)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsMessagesMarksThemReadAndOpensTheOrder() {
        Activity main = app.start(MainActivity.class);
        // The dot turns visible only after the main screen has loaded the unread count.
        assertTrue(app.waitFor(() -> main.findViewById(R.id.tv_unread_dot).getVisibility() == View.VISIBLE, 10000));
        main.findViewById(R.id.ll_unread_messages).performClick();
        // Robolectric records the start-for-result without running it. The record is cleared from
        // the application's queue so that it is not read again as a later start, and the centre is
        // started by hand from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MessageCenterActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity centre = app.start(request.intent);

        assertTrue(app.waitFor(() -> row(centre, "陈一的订单已提交") != null, 10000));
        // newest first: the order message, then the notice (its content as the title, its sender below)
        java.util.List<String> texts = AppDriver.texts(centre);
        // m10 has the larger sendTime, so its order heading must come before the notice's heading.
        assertTrue(texts.contains("订单消息") && texts.indexOf("订单消息") < texts.indexOf("公告消息"));
        assertTrue(texts.contains("春节值班安排") && texts.contains("此公告由门店发布"));
        // The read marks are written to the backend by requests the centre makes while it loads,
        // so this waits for them.
        assertTrue("the unread ones are marked read", app.waitFor(this::allRead, 5000));

        row(centre, "陈一的订单已提交").performClick();
        Activity detail = app.next(5000);
        assertTrue(detail instanceof OrderDetailActivity);
        // The order sn reaches the detail screen from the message's body.
        assertEquals("2026120100001", detail.getIntent().getStringExtra("KEY_ORDER_SN"));

        // leaving the centre clears the home tab's unread dot
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(centre.isFinishing());
        // The finished centre's result code and data are handed back to the main screen by hand;
        // idling lets it redraw. The dot ends INVISIBLE, not GONE.
        shadowOf(main).receiveResult(request.intent, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        app.idle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_unread_dot).getVisibility());
    }
}
