/*
 * Tests the target list screen. Setup reaches it by opening a blank customer form, tapping its
 * target row and pressing the choice dialog's negative button. Targets are added through the
 * toolbar's input dialog and deleted through each row's icon plus a confirm dialog. Every result
 * is checked on the screen and in the backend's customerTargets table, filtered to user 10001.
 */
package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.module.customertarget.CustomerTargetActivity;

/** The customer targets (tags), opened from the target choice of the customer form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CustomerTargetTest {

    /**
     * targets is the target list activity that setup opens and every test works on.
     */
    private AppDriver app;
    private Activity targets;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        app.signIn("13800000001", "sales2024");
        Activity manager = app.start(CustomerManagerActivity.class);
        manager.findViewById(R.id.id_add_customer).performClick();
        Activity modify = app.next(5000);
        modify.findViewById(R.id.ll_save).performClick();
        // Waits until the choice dialog lists a known target, so it has finished loading before
        // its negative button is pressed.
        assertTrue(Screens.waitFor(() -> find(Screens.dialog(app).getWindow().getDecorView(), "老客户") != null));
        ((MaterialDialog) Screens.dialog(app)).getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button is what opens the target list.
        targets = app.next(5000);
        assertTrue(targets instanceof CustomerTargetActivity);
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Only names stored for userid 10001 are counted, so other users' targets never affect the
     * sizes asserted below.
     */
    private List<String> stored() {
        return app.backend.table("customerTargets").stream().map(t -> (JSONObject) t)
                .filter(t -> "10001".equals(t.getString("userid"))).map(t -> t.getString("name")).collect(Collectors.toList());
    }

    /** The delete mark on the row of the target. */
    private View deleteMark(String name) {
        // Climbs from the matching text until the first ancestor whose subtree holds an R.id.icon
        // view; that ancestor is taken as the row.
        View row = find(targets, name);
        while (row.findViewById(R.id.icon) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.icon);
    }

    @Test
    public void targetsListAddAndDelete() {
        assertTrue(shows(app, targets, "老客户"));
        assertTrue(shows(app, targets, "宽带意向"));
        // The target to be added must not exist yet.
        assertNull(find(targets, "高端机"));

        targets.findViewById(R.id.tv_toolbar_menu).performClick();
        Screens.input(app, "高端机");
        assertTrue(shows(app, targets, "高端机"));
        // The new target is stored at once.
        assertTrue(stored().contains("高端机"));

        deleteMark("宽带意向").performClick();
        assertEquals("确定删除该标签？", Screens.dialogText(app));
        Screens.positive(app);
        assertTrue(Screens.waitFor(() -> find(targets, "宽带意向") == null));
        // Two targets listed at the start, plus one added, minus one deleted: 2 + 1 − 1 = 2.
        assertEquals(2, stored().size());
    }

    @Test
    public void knownTargetIsRefused() {
        assertTrue(shows(app, targets, "老客户"));
        targets.findViewById(R.id.tv_toolbar_menu).performClick();
        Screens.input(app, "老客户");
        assertTrue(Screens.dialogShows("抱歉，标签添加失败，请稍后重试。"));
        // Still 2, because the duplicate name added nothing.
        assertEquals(2, stored().size());
    }
}
