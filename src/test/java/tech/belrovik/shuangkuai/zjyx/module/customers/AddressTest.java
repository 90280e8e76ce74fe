package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.outside.AmapStandIn;
import stub.outside.OutsideHosts;
import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.address.AddressActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;

/**
 * The delivery address screen: regions from AMap's district search (its stand-in on the outside
 * hosts), and the customer it can take name, phone and address from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AddressTest {

    private AppDriver app;
    private OutsideHosts hosts;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        hosts = new OutsideHosts().host("restapi.amap.com", new AmapStandIn()).start();
        app.signIn("13800000001", "sales2024");
    }

    @After
    public void stop() {
        hosts.stop();
        app.stop();
    }

    /** The intent of AddressActivity.start(activity, 16, detailAddress, isJustAddress, false), as the order confirmation sends it. */
    private Activity openAddress(String detailAddress, boolean isJustAddress) {
        return app.start(addressIntent(detailAddress, isJustAddress));
    }

    /**
     * DETAIL_ADDRESS is the earlier address as a string (null or the JSON of null for none),
     * isJustAddress chooses between the address-only form and the customer form, and isJustInfo is
     * always false here.
     */
    private static Intent addressIntent(String detailAddress, boolean isJustAddress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        intent.putExtra("DETAIL_ADDRESS", detailAddress);
        intent.putExtra("isJustAddress", isJustAddress);
        intent.putExtra("isJustInfo", false);
        return intent;
    }

    /**
     * Clicks a level's selector, chooses the region from the list it opens, and checks that the
     * selector now shows that name.
     */
    private void pick(Activity address, int selector, String region) {
        address.findViewById(selector).performClick();
        Screens.choose(app, region);
        assertEquals(region, ((TextView) address.findViewById(selector)).getText().toString());
    }

    @Test
    public void addressIsPickedLevelByLevel() {
        // Starts with no earlier address, so every level must be picked in order from province
        // down to street.
        Activity address = openAddress(JSON.toJSONString(null), true);
        pick(address, R.id.tv_select_province, "广东省");
        pick(address, R.id.tv_select_city, "深圳市");
        pick(address, R.id.tv_select_area, "南山区");
        pick(address, R.id.tv_select_street, "粤海街道");
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("科苑路15号");
        address.findViewById(R.id.tv_submit).performClick();

        // On submit the screen finishes with RESULT_OK and puts the picked levels and the detail
        // line into DETAIL_ADDRESS as JSON.
        assertTrue(address.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        JSONObject picked = JSON.parseObject(shadowOf(address).getResultIntent().getStringExtra("DETAIL_ADDRESS"));
        assertEquals("广东省", picked.getString("province"));
        assertEquals("深圳市", picked.getString("city"));
        assertEquals("南山区", picked.getString("area"));
        assertEquals("粤海街道", picked.getString("street"));
        assertEquals("科苑路15号", picked.getString("detail"));
    }

    @Test
    public void selectorsWorkAfterRotation() {
        // Opened as AppDriver.start does, keeping the controller to rotate it.
        ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class, addressIntent(JSON.toJSONString(null), true)).setup();
        // Recreating the activity, as a rotation does, builds new selector views that must still
        // open the region lists.
        screen.recreate();
        // Runs any pending work, such as the reload of regions, before picking.
        app.idle();
        pick(screen.get(), R.id.tv_select_province, "广东省");
    }

    @Test
    public void levelsAreAskedForInOrder() {
        Activity address = openAddress(JSON.toJSONString(null), true);
        // Asking for a city before a province shows a toast and opens no list.
        address.findViewById(R.id.tv_select_city).performClick();
        assertEquals("请先选择省", ShadowToast.getTextOfLatestToast());

        // A new province clears the levels below it.
        pick(address, R.id.tv_select_province, "北京市");
        pick(address, R.id.tv_select_city, "北京城区");
        pick(address, R.id.tv_select_province, "广东省");
        // After the province changes, the city selector is emptied.
        assertEquals("", ((TextView) address.findViewById(R.id.tv_select_city)).getText().toString());

        address.findViewById(R.id.tv_submit).performClick();
        // Submitting without a city is refused with a toast, and the screen stays open.
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
    }

    @Test
    public void customerIsPickedForTheAddress() {
        // With isJustAddress false and no earlier address, the toolbar menu leads to the customer
        // manager.
        Activity address = openAddress(null, false);
        address.findViewById(R.id.tv_toolbar_menu).performClick();
        Activity manager = app.next(5000);
        assertTrue(manager instanceof CustomerManagerActivity);
        ((ViewPager) manager.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Page 1 of the customer manager lists the intention customers, where 王芳 is found.
        assertTrue(shows(app, manager, "王芳"));
        Screens.tap(find(manager, "王芳"));

        // Hands the manager's result back to the address screen, which fills the person, phone and
        // detail fields from it.
        Screens.returnResult(app, address, manager);
        assertEquals("王芳", ((EditText) address.findViewById(R.id.et_address_person)).getText().toString());
        assertEquals("13900000003", ((EditText) address.findViewById(R.id.et_address_phone)).getText().toString());
        assertEquals("深圳市宝安区新安街道3号", ((EditText) address.findViewById(R.id.et_detail_address)).getText().toString());
    }
}
