/*
 * Hosts a tabbed pager whose pages are the seckill, group buy, event, credit buy and award lists,
 * each built with its presenter attached. The tab strip is built from ExtensionTab in enum order,
 * so pager position, tab index and tab idx all match. A local broadcast receiver is registered in
 * initData and removed in onDestroy, and it redraws the badges on three tabs from MainActivity's
 * push counts. The pager adapter records every page it wires up in fragments, so a page the
 * fragment manager restores on its own still gets a presenter and a first load.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardFragment;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.creditbuy.CreditBuyFragment;
import tech.belrovik.shuangkuai.zjyx.module.creditbuy.CreditBuyPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationFragment;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyFragment;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SecKillFragment;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SecKillPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ExtensionFragment extends BaseViewPagerFragment implements ExtensionView {
    /**
     * Set only through onResult; while it is null, onFirstVisible and onDestroy skip it.
     */
    private ExtensionPresenter presenter;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private LocalBroadcastManager broadcastManager;
    private RefreshReceiver refreshReceiver = new RefreshReceiver();
    /**
     * Enum values in idx order; both the adapter's page count and the tab loop read this array.
     */
    private ExtensionTab[] tabs;
    /**
     * Pages that already have a presenter; instantiateItem treats any page missing from here as
     * restored and binds it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extension;
    }

    @Override
    protected void initData() {
        // Tabs must exist before the receiver is registered, since updateBadge reads their custom
        // views.
        dispatchInvisible();

        broadcastManager = LocalBroadcastManager.getInstance(activity);
        // A registration failure is only logged, and the fragment then runs without badge updates.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_REFRESH_MESSAGE");
            registerLocalReceiver(broadcastManager, refreshReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        setClickListenerByIds(this, R.id.btn_share);
    }

    @Override
    protected void onFirstVisible() {
        if (null != presenter) presenter.onStart();
    }

    public void dispatchInvisible() {
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);

        tabs = ExtensionTab.values();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all five pages alive, so switching tabs does not
        // destroy a page and its loaded list.
        viewPager.setOffscreenPageLimit(tabs.length);
        tabLayout.setupWithViewPager(viewPager);

        int tabCount = tabLayout.getTabCount();
        // Each tab's custom view gets the icon and name of the ExtensionTab at the same index,
        // which relies on the adapter producing exactly tabs.length tabs in that order.
        for (int i = 0; i < tabCount; i++) {
            ExtensionTab tab = tabs[i];
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View view = View.inflate(getActivity(), R.layout.item_home_tab, null);
            ((ImageView) findChildView(view, R.id.home_item_img)).setImageResource(tab.getResIconDrawable());
            ((TextView) findChildView(view, R.id.home_item_tv)).setText(tab.getResName());
            tabAt.setCustomView(view);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                showShareGuide();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped like the registration, so a failure here is only logged.
        try {
            unregisterLocalReceiver(broadcastManager, refreshReceiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        if (null != presenter) presenter.onStop();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            // A new adapter starts with an empty record of wired pages.
            fragments.clear();
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to tabs through ExtensionTab.parse. Every tab except CREDIT gets a
            // page built with the cloud flag false. Each page gets its presenter right after
            // creation, before its views exist, so its own initViews starts the first load.
            BaseFragment fragment = null;
            ExtensionTab extensionTab = ExtensionTab.parse(position);

            switch (extensionTab) {
                case SECKILL:
                    fragment = SecKillFragment.newInstance(false);
                    new SecKillPresenterImpl((SecKillFragment) fragment);
                    break;
                case GROUP:
                    fragment = GroupBuyFragment.newInstance(false);
                    new GroupBuyPresenterImpl((GroupBuyFragment) fragment);
                    break;
                case EVENTS:
                    fragment = EventInvitationFragment.newInstance(false);
                    new EventInvitationPresenterImpl((EventInvitationFragment) fragment);
                    break;
                case CREDIT:
                    fragment = CreditBuyFragment.newInstance();
                    new CreditBuyPresenterImpl((CreditBuyFragment) fragment);
                    break;
                case AWARD:
                    fragment = AwardFragment.newInstance(false);
                    new AwardPresenterImpl((AwardFragment) fragment);
                    break;
            }
            // Recording the page lets instantiateItem tell it apart from one the fragment manager
            // restored.
            fragments.add(fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // A page restored by the fragment manager skips getItem, so it gets its presenter here
            // and, as its views were built without one, starts its first load.
            if (!fragments.contains(item)) {
                if (item instanceof SecKillFragment) {
                    new SecKillPresenterImpl((SecKillFragment) item);
                } else if (item instanceof GroupBuyFragment) {
                    new GroupBuyPresenterImpl((GroupBuyFragment) item);
                } else if (item instanceof EventInvitationFragment) {
                    new EventInvitationPresenterImpl((EventInvitationFragment) item);
                } else if (item instanceof CreditBuyFragment) {
                    new CreditBuyPresenterImpl((CreditBuyFragment) item);
                } else if (item instanceof AwardFragment) {
                    new AwardPresenterImpl((AwardFragment) item);
                }
                fragments.add((Fragment) item);
                // A page whose views already exist has passed initViews without a presenter, so
                // onRefresh starts its load now; otherwise its initViews will do it. Every page
                // type must implement SwipeRefreshLayout.OnRefreshListener for this cast.
                if (((Fragment) item).getView() != null) {
                    ((SwipeRefreshLayout.OnRefreshListener) item).onRefresh();
                }
            }
            return item;
        }
    }

    /**
     * Redraws badges when BROADCAST_REFRESH_MESSAGE arrives, such as after
     * EventInvitationPresenterImpl clears event pushes.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && "BROADCAST_REFRESH_MESSAGE".equals(intent.getAction())) {
                // Only the group buy, event and seckill tabs have badges; award and credit are
                // never updated here.
                updateBadge(MainActivity.getCount(PushKey.GroupBuy), ExtensionTab.GROUP.getIdx());
                updateBadge(MainActivity.getCount(PushKey.Event), ExtensionTab.EVENTS.getIdx());
                updateBadge(MainActivity.getCount(PushKey.Seckill), ExtensionTab.SECKILL.getIdx());
            }
        }

        /**
         * Looks up the tab by index and toggles home_item_badge inside the custom view set in
         * dispatchInvisible. A count of zero or below hides it, so 3 shows the badge and 0 hides
         * it.
         */
        private void updateBadge(int count, int tabIdx) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIdx);
            View inflate = tab.getCustomView();
            if (count > 0) {
                UIHelper.show(inflate, R.id.home_item_badge);
            } else {
                UIHelper.hide(inflate, R.id.home_item_badge);
            }

        }
    }


    private void showShareGuide() {
        // Shows a help page bundled in the app's assets inside a dialog, with a fresh WebView for
        // each call.
        WebView webView = new WebView(activity);
        webView.loadUrl("file:///android_asset/html/share_guide_page.html");

        new MaterialDialog.Builder(activity)
                .title("体验营销")
                .customView(webView, true)
                .positiveText(R.string.done)
                .show();
    }

    @Override
    public void onResult(ExtensionPresenter presenter) {
        this.presenter = presenter;
    }
}
