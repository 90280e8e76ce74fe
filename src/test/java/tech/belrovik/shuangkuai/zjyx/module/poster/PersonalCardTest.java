package tech.belrovik.shuangkuai.zjyx.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment2;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment3;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment4;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment5;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment6;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.PersonalCardFragment7;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.edit.PersonalCardEditActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.info.PersonalCardInfoActivity;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

/** My business card (一人一码), from the tool-box tile: styles, products, sharing, editing and the shown fields. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCardTest {

    private AppDriver app;
    private Activity card;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        PosterScreens.withPortrait(app);
        card = PosterScreens.openTile(app, PosterScreens.openMain(app), "一人一码");
        assertTrue(card instanceof PersonalCardActivity);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The product picker the card screen opens (for a result), answered as the picker does for these products. */
    private void pick(String... ids) {
        ShadowActivity.IntentForResult picker = waitForResultRequest(card);
        assertEquals(ProductPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent data = new Intent().putExtra("selected_id_json", JSONObject.toJSONString(Arrays.asList(ids)));
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, data);
        app.idle();
    }

    private ShadowActivity.IntentForResult waitForResultRequest(Activity screen) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        assertTrue(app.waitFor(() -> (request[0] = shadowOf(screen).getNextStartedActivityForResult()) != null, 5000));
        return request[0];
    }

    /** Opens a screen that the card screen started for a result, and hands the card screen its answer when it closes. */
    private Activity openForResult(Activity from, ShadowActivity.IntentForResult request) {
        return app.start(request.intent);
    }

    private static void answer(Activity from, ShadowActivity.IntentForResult request, Activity closed) {
        shadowOf(from).receiveResult(request.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private List<Object> pages() {
        return new java.util.ArrayList<>(PosterScreens.fragments(card, Fragment.class));
    }

    private Fragment page(int position) {
        ViewPager pager = card.findViewById(R.id.personal_card_viewpager);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void cardForPickedProductsComesInEveryStyleAndIsShared() {
        pick("p1", "p2");
        String cardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, "3001");
        assertEquals(Arrays.asList("p1", "p2"), app.backend.table("bizCardCollections").getJSONObject(0).getJSONArray("productIds"));
        // the second page shows the card's fields and codes the card of the picked products
        View second = page(1).getView();
        assertTrue(app.waitFor(() -> cardUrl.equals(PosterScreens.qrText(second.findViewById(R.id.card_image_view))), 8000));
        assertEquals(Arrays.asList("王小明", "电话：13800000001"), PosterScreens.texts(second));

        // the background strip: eight built-in ones, then the stand-in's card backgrounds, newest first
        RecyclerView strip = card.findViewById(R.id.small_picture_recycler);
        assertEquals(10, strip.getAdapter().getItemCount());
        Class<?>[] styles = {PersonalCardFragment4.class, PersonalCardFragment5.class, PersonalCardFragment6.class,
                PersonalCardFragment7.class, PersonalCardFragment3.class};
        for (int position : new int[]{1, 2, 3, 4, 0, 9}) {
            strip.scrollToPosition(position);
            app.idle();
            strip.findViewHolderForAdapterPosition(position).itemView.performClick();
            app.idle();
            Class<?> style = position == 9 ? PersonalCardFragment.class : styles[position];
            assertTrue(position + " " + page(0), style.isInstance(page(0)));
            assertTrue(page(1) instanceof PersonalCardFragment2);
            if (position != 9) {
                assertTrue(((android.widget.TextView) page(0).getView().findViewById(
                        position == 3 ? R.id.tv_name : R.id.tv_title)).getText().toString().startsWith("王小明"));
            }
        }

        // preview opens the card's mobile page; share renders the shown style
        PosterScreens.toolbar(app, card, R.id.iv_toolbar_menu);
        PosterScreens.popup(app, "预览");
        Activity preview = app.next(3000);
        assertTrue(preview instanceof WebCompatibilityActivity);
        assertTrue(preview.getIntent().getStringExtra("KEY_WEB_URL").startsWith(HtmlUrlUtils.getURL_Personal_Card_Multi(false, "3001")));
        PosterScreens.toolbar(app, card, R.id.iv_toolbar_menu);
        PosterScreens.popup(app, "分享");
        PosterScreens.shareTo(app, "微信收藏");
        JSONObject record = PosterScreens.lastShare(app);
        assertEquals("WechatFavorite", record.getString("actionTo"));
        assertEquals("一人一码", record.getString("objTitle"));
        assertTrue(record.getString("objUrl").startsWith(cardUrl + "&pf=WechatFavorite"));
    }
}
