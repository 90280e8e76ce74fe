package tech.belrovik.shuangkuai.zjyx.module.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.find;
import static tech.belrovik.shuangkuai.zjyx.module.customers.Screens.shows;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.contacts.ContactsActivity;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;

/** The contacts (toolbox tile 伙伴连线): partners and team members, each with its letter side bar. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The page of the contacts pager that is showing. */
    private View page(Activity contacts, int index) {
        ViewPager pager = (ViewPager) contacts.findViewById(R.id.contacts_pager);
        return ((ViewGroup) pager).getChildAt(index);
    }

    /** Touches the side bar on the letter at this index of the given number of letters, as its cells lie. */
    private void touchLetter(View sideBar, int index, int letters) {
        float cell = Math.min(20 * sideBar.getResources().getDisplayMetrics().density, (float) sideBar.getHeight() / letters);
        float y = (sideBar.getHeight() - cell * letters) / 2 + cell * index + cell / 2;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sideBar.getWidth() / 2f, y, 0));
        Screens.settle();
    }

    @Test
    public void partnersAndTeamFromAToZ() {
        Activity contacts = Screens.openTile(app, "伙伴连线");
        assertTrue(contacts instanceof ContactsActivity);
        View partners = page(contacts, 0);
        assertTrue(shows(app, contacts, "安琪"));
        assertTrue(find(partners, "白露") != null);
        assertNull(find(partners, "杨幂"));

        // Letters in the order the rows bring them: A B C D F G H J L M S W X Y Z #; Y is the 14th.
        View sideBar = partners.findViewById(R.id.contacts_side_bar);
        touchLetter(sideBar, 13, 16);
        assertEquals(View.VISIBLE, partners.findViewById(R.id.contacts_side_bar_tips).getVisibility());
        assertTrue(Screens.waitFor(() -> find(partners, "杨幂") != null));

        // A phone number as a name is masked and goes under "#"; an empty name gets the default one.
        touchLetter(sideBar, 15, 16);
        assertTrue(Screens.waitFor(() -> find(partners, "137****5678") != null));
        assertTrue(Screens.showsInList((RecyclerView) partners.findViewById(R.id.contacts_recycler_view), "未命名"));

        // The team: the user's part-time salesmen.
        ((ViewPager) contacts.findViewById(R.id.contacts_pager)).setCurrentItem(1);
        View team = page(contacts, 1);
        for (Object row : app.backend.table("partners")) {
            JSONObject partner = (JSONObject) row;
            if ("10001".equals(partner.getString("bossId"))) {
                assertTrue(Screens.showsInList((RecyclerView) team.findViewById(R.id.contacts_recycler_view), MyTextUtils.phoneToText(partner.getString("name"))));
            }
        }
    }
}
