/*
 * Fragment form of the live screen: the same two pages (LivingFragment, LiveStudyFragment) under a
 * tab bar, plus an avatar button that opens the user's live room. initData builds the pages and
 * their presenters, sets up the pager on the child fragment manager and attaches
 * FragmentPageListener, which writes currentPage and toggles avatarView. Tab labels come from the
 * adapter's getPageTitle. adoptRestoredPage is shared with LiveActivity's adapter; it swaps in
 * pages the fragment manager restores and gives them presenters.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.liveroom.LiveRoomActivity;
import tech.belrovik.shuangkuai.zjyx.module.live.livestudy.LiveStudyFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.livestudy.LiveStudyPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.live.living.LivingFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.living.LivingPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class LiveFragment extends BaseViewPagerFragment implements LiveFragmentView {
    int currentPage;
    /**
     * Shown only while the first page is selected; FragmentPageListener sets its visibility.
     */
    CircleImageView avatarView;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set through onResult, for example by the LiveFragmentPresenterImpl constructor. It stays
     * null if no presenter registers, and onDestroy allows for that.
     */
    private LiveFragmentPresenter presenter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView titleText;

    /**
     * Plain factory; the returned instance carries no arguments.
     */
    public static LiveFragment dispatchInvisible() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initData() {
        titleText = findView(R.id.header_tv_title);
        avatarView = findView(R.id.btn_avatar);
        ImageLoader.load(activity, SKApplication.getUserModel().getUser().getPortrait(), avatarView);
        tabLayout = findView(R.id.tl_live);
        viewPager = findView(R.id.vp_live);
        fragments.clear();
        LivingFragment livingFragment = LivingFragment.newInstance();
        new LivingPresenterImpl(livingFragment);
        fragments.add(livingFragment);
        LiveStudyFragment liveStudyFragment = LiveStudyFragment.newInstance();
        new LiveStudyPresenterImpl(liveStudyFragment);
        fragments.add(liveStudyFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new FragmentPageListener(this));
        // Only the avatar button is wired here; onClick handles no other id.
        setClickListenerByIds(this, R.id.btn_avatar);
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_avatar:
                LiveRoomActivity.launch(activity, SKApplication.getUserModel().getUser().getUserid());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void onResult(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    class FragmentTabAdapter extends FragmentPagerAdapter {
        public FragmentTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles feed the tabs that setupWithViewPager creates: position 0 and 1 map to the
            // two pages, and anything higher gets the third title.
            return position == 0 ? "直播" : (position == 1 ? "在线学习" : "督导");
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adoptRestoredPage(fragments, position,
                    (Fragment) super.instantiateItem(container, position));
        }
    }

    /**
     * A page restored by the fragment manager after recreation is not the one built up front, so
     * it takes that one's place in pages, gets its presenter and, as its views already exist, its
     * first load. LiveActivity's pager does the same with its pages.
     */
    static Fragment adoptRestoredPage(List<Fragment> pages, int position, Fragment fragment) {
        // Identity check: the page built up front passes straight through. For example, after
        // recreation position 0 can yield a restored LivingFragment that is not pages.get(0); that
        // fragment gets a new LivingPresenterImpl and replaces entry 0.
        if (fragment != pages.get(position)) {
            if (fragment instanceof LivingFragment) {
                new LivingPresenterImpl((LivingFragment) fragment);
            } else if (fragment instanceof LiveStudyFragment) {
                new LiveStudyPresenterImpl((LiveStudyFragment) fragment);
            }
            // Replacing the entry makes later getItem calls and list lookups return the live
            // instance.
            pages.set(position, fragment);
            // The refresh runs only once the page's view exists. The cast requires every adopted
            // page to implement SwipeRefreshLayout.OnRefreshListener; any other page throws
            // ClassCastException.
            if (fragment.getView() != null) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }
        return fragment;
    }

}
