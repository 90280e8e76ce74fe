/*
 * Hosts the counter manager screen: a TabLayout over a ViewPager whose pages are the
 * CounterManagerPageFragment instances in pageFragments, which CounterPagerAdapter reads directly.
 * initView builds the toolbar, registers a local broadcast receiver, gives a new
 * CounterBackgroundPresenterImpl this activity as its view, attaches the adapter and starts the
 * presenter. The CounterManagerView methods show waiting and message dialogs, partner pickers and
 * rebuilt tabs. Broadcasts, permission results and activity results are all passed on to a single
 * page, chosen from the pager's current item or the selected tab. onDestroy stops the presenter
 * and unregisters the receiver.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CounterManagerActivity extends BaseActivity implements CounterManagerView,
        CommonToolBar.TitleClickListener {
    /**
     * Created in initView; null before it, so onDestroy checks it.
     */
    private CounterManagerPresenter presenter;
    /**
     * Built on first showWaiting and reused for later calls.
     */
    private MaterialDialog loadingDialog;
    private LocalBroadcastManager broadcastManager;
    /**
     * Created with the activity so the same receiver instance is registered in initView and
     * unregistered in onDestroy.
     */
    private CounterManagerActivity.RefreshReceiver refreshReceiver = new RefreshReceiver();
    private TabLayout tabLayout;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Package-private because CounterPagerAdapter and PartnerSelectCallback read and replace
     * entries by page index; the adapter's count is this list's size.
     */
    List<CounterManagerPageFragment> pageFragments = new ArrayList<>();

    /**
     * Package-private so PartnerSelectCallback can read the current item to find the page it acts
     * on.
     */
    ViewPager viewPager;

    @Override
    public List<CounterManagerPageFragment> getPageFragments() {
        return pageFragments;
    }

    /**
     * Listens for the "BROADCAST_PRODUCT_ADD_REMOVE" action only; a failure to register is logged
     * rather than thrown, so the screen still opens.
     */
    private void registerRefreshReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("BROADCAST_PRODUCT_ADD_REMOVE");
            broadcastManager.registerReceiver(refreshReceiver, filter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Rebuilds the tabs after pageFragments changes: the adapter is told first so getCount
     * reflects the new list, then the tabs are recreated from it.
     */
    @Override
    public void refreshPartners() {
        pagerAdapter.notifyDataSetChanged();

        // Setting the limit to the page count keeps every page created while off-screen, so the
        // fragments held in pageFragments stay attached.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // setupWithViewPager recreates all tabs from the adapter, which drops earlier custom
        // views, so the labels below are set again after each call.
        tabLayout.setupWithViewPager(viewPager);

        final int count = tabLayout.getTabCount();
        for(int i = 0;i < count;i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = View.inflate(this, R.layout.custom_tab, null);
            TextView tabTextView = getChildView(tabView, R.id.tab_title);
            // Tab numbers are 1-based: index 0 gets "1号" and, on a second line, "柜台".
            tabTextView.setText((i + 1) + "号\n柜台");
            tab.setCustomView(tabView);
        }
    }

    @Override
    public void onMenuClick(View view) {
        // The share toolbar icon runs HealthCodeUtils.check with a ShareDialogOnNext bound to this
        // activity.
        HealthCodeUtils.check(new ShareDialogOnNext(this));
    }

    @Override
    public void dismissWaiting() {
        // Safe to call before any showWaiting, since the dialog is only created there.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.info)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void showWaiting() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }

        loadingDialog.show();
    }

    /**
     * 显示可供海报分享的兼职销售员
     *
     * @param isSharePoster 是否为海报分享
     * @param resultBeans 数据
     * @param nameList 用下标对应list显示
     */
    @Override
    public void showPartnerList(boolean isSharePoster, List<PartnerModel.ResultBean> resultBeans,
                                List<String> nameList) {
        // Non-poster mode lets several partners be picked; autoDismiss is off so the dialog stays
        // open until PartnerSelectCallback dismisses it, which lets it keep the dialog up when
        // nothing is chosen.
        if (!isSharePoster) {
            new MaterialDialog.Builder(this).title("选择兼职销售员")
                    .items(nameList)
                    .itemsCallbackMultiChoice(null, new PartnerSelectCallback(this, resultBeans))
                    .positiveText(R.string.ok).autoDismiss(false).show();
        } else {
            // Poster mode picks one partner; -1 starts the dialog with nothing preselected.
            new MaterialDialog.Builder(this).title("选择兼职销售员")
                    .items(nameList)
                    .itemsCallbackSingleChoice(-1, new SharePosterPartnerCallback(this, resultBeans)).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counter_manager;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.app_name)
                .setMenuIcon(R.drawable.share_gray)
                .setTitleClickListener(this)
                .show();

        registerRefreshReceiver(); //广播接收器
        // Must be created before presenter.onStart at the end of this method; the presenter
        // receives this activity as its view.
        presenter = new CounterBackgroundPresenterImpl(this);

        tabLayout = getView(R.id.tabs);
        viewPager = getView(R.id.view_pager);
        // The adapter reads pageFragments through this activity, so the list and the adapter share
        // one source of pages.
        pagerAdapter = new CounterPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);


        presenter.onStart();
    }

    /**
     * Uses the pager's current item as the index; get throws IndexOutOfBoundsException when
     * pageFragments is shorter, so callers check the range first.
     */
    public Fragment getCurrentPageFragment() {
        int index = viewPager.getCurrentItem();
        return pageFragments.get(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }

        try {
            // Wrapped because unregistering can throw; the exception is logged and destruction
            // goes on.
            broadcastManager.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Page fragments request permissions through the activity, so the results arrive here and
        // are passed on to the page being shown, if the pages have been created.
        int index = viewPager.getCurrentItem();
        if (index >= 0 && index < pageFragments.size()) {
            getCurrentPageFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the page under the selected tab; getSelectedTabPosition returns -1 when
        // there are no tabs, which this check skips.
        if (pageFragments.size() > 0 && tabLayout.getSelectedTabPosition() >= 0) {
            pageFragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onResult(CounterManagerPresenter presenter) {
    }

    @Override
    public void selectPage(int index) {
    }

    /**
     * Inner rather than static so it can read viewPager and pageFragments; only the visible page
     * refreshes, and the range check skips broadcasts that arrive before pages exist.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int index = viewPager.getCurrentItem();
            if (index >= 0 && index < pageFragments.size()) {
                pageFragments.get(index).onRefresh();
            }
        }
    }
}
