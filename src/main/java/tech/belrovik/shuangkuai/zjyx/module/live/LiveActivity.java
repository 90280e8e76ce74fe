/*
 * Hosts the live module as an activity with its own header (back button, user avatar, title) above
 * a tab bar bound to a two-page pager holding a LivingFragment and a LiveStudyFragment. initView
 * builds the pages, gives each a presenter, wires the pager to the tabs, then replaces each
 * generated tab with an icon-and-name view taken from LiveTab. ActivityPageListener writes
 * currentPage and titleText on every page change. The adapter passes pages restored after
 * recreation through LiveFragment.adoptRestoredPage.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.liveroom.LiveRoomActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livestudy.LiveStudyFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.livestudy.LiveStudyPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.live.living.LivingFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.living.LivingPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class LiveActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Selected page index, written by ActivityPageListener on each page change.
     */
    int currentPage;
    TextView titleText;
    /**
     * Pages in tab order. The adapter reads its count and items from this list, and
     * adoptRestoredPage may replace entries.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        toolBar.hide();
        titleText = getView(R.id.header_tv_title);
        TextView backView = getView(R.id.header_tv_back);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_back_white_24dp);
        int width = getResources().getDimensionPixelSize(R.dimen.layout_height_item_large);
        int height = getResources().getDimensionPixelSize(R.dimen.layout_height_item_large);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
        // square of layout_height_item_large on each side.
        drawable.setBounds(0, 0, width, height);
        backView.setCompoundDrawables(drawable, null, null, null);
        int margin = getResources().getDimensionPixelSize(R.dimen.border_espace_normal);
        backView.setPadding(margin, 0, margin, 0);
        CircleImageView avatarView = getView(R.id.btn_avatar);
        ImageLoader.load(this, SKApplication.getUserModel().getUser().getPortrait(), avatarView);


        tabLayout = getView(R.id.tl_live);
        viewPager = getView(R.id.vp_live);
        LiveTab[] tabs = LiveTab.values();
        // Cleared first so that a repeated initView cannot leave stale pages ahead of the new
        // ones.
        mFragments.clear();
        LivingFragment livingFragment = LivingFragment.newInstance();
        // The presenter is built for its effect on the fragment; no reference to it is kept here.
        new LivingPresenterImpl(livingFragment);
        mFragments.add(livingFragment);
        LiveStudyFragment liveStudyFragment = LiveStudyFragment.newInstance();
        new LiveStudyPresenterImpl(liveStudyFragment);
        mFragments.add(liveStudyFragment);
        ActivityTabAdapter adapter = new ActivityTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit is the number of LiveTab values, so every page stays alive off screen as long
        // as there are at least as many values as pages.
        viewPager.setOffscreenPageLimit(tabs.length);
        // setupWithViewPager removes and recreates the tabs from the adapter, so the custom views
        // below are applied only after it.
        tabLayout.setupWithViewPager(viewPager);

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            // tabs[i] pairs the i-th tab with the i-th LiveTab value. LiveTab's order must
            // therefore follow mFragments, and it needs at least tabCount values.
            LiveTab tab = tabs[i];
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View tabView = View.inflate(this, R.layout.tab_item_platform, null);
            ImageView iconView = getChildView(tabView, R.id.iv_icon);
            iconView.setBackgroundResource(tab.getResIcon());
            TextView textView = getChildView(tabView, R.id.tv_tab_name);
            textView.setText(tab.getResName());
            // The adapter supplies no page titles, so this custom view is the only label a tab
            // shows.
            tabAt.setCustomView(tabView);
        }
        viewPager.addOnPageChangeListener(new ActivityPageListener(this));

        setClickListenerByIds(this, new int[]{
                R.id.header_tv_back,
                R.id.btn_avatar
        });
    }


    /**
     * Serves pages from mFragments. The FragmentManager may hand back an already restored fragment
     * instead of calling getItem, so instantiateItem routes that fragment through
     * adoptRestoredPage to keep the list and its presenters pointing at the live instance.
     */
    class ActivityTabAdapter extends FragmentPagerAdapter {
        public ActivityTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return LiveFragment.adoptRestoredPage(mFragments, position,
                    (Fragment) super.instantiateItem(container, position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_avatar:
                // Opens the live room for the signed-in user's own id.
                LiveRoomActivity.launch(this, SKApplication.getUserModel().getUser().getUserid());
                break;
            case R.id.header_tv_back:
                finish();
                break;
        }

    }
}
