package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.profilemodify.ProfileModifyActivity;
import tech.belrovik.shuangkuai.zjyx.module.salestalent.SalesTalentActivity;
import tech.belrovik.shuangkuai.zjyx.module.statistics.StatisticsActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * 选项卡
 */
public class ToolBoxFragment extends BaseViewPagerFragment
        implements ToolBoxView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only through onResult. If it is still null when initData runs, setupViewPagers builds no
     * tiles.
     */
    private ToolBoxPresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    private DataSetAdapter dataSetAdapter;

    /** 头像 */
    private ImageView portraitView;

    private LocalBroadcastManager broadcastManager;


    /**
     * Created with the fragment, so onDestroy always has a receiver to unregister.
     */
    private MessageReceiver receiver = new MessageReceiver();

    /**
     * One RecyclerView per page of up to eight main tiles, shared with ManagerPagerAdapter. Stays
     * null when there are no main managers.
     */
    List<RecyclerView> pageViews;

    public static ToolBoxFragment dispatchInvisible() {
        return new ToolBoxFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_main;
    }

    public void openProfileEdit() {
        Intent intent = new Intent(activity, ProfileModifyActivity.class);
        intent.putExtra("isEdit", true);
        startActivity(intent);
    }

    public void openSalesTalent() {
        CommonsUtils.to(this, SalesTalentActivity.class);
    }

    @Override
    public void showDataSets(List<DataSetModel.ResultBean> dataSets) {
        dataSetAdapter.setData(dataSets);
    }

    @Override
    protected void initData() {

        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorOrange);
        refreshLayout.setOnRefreshListener(this);

        // Must run before any showDataSets call, because it creates dataSetAdapter.
        dispatchVisible();

        setupViewPagers();
        loadPortrait();

        setClickListenerByIds(this,
                R.id.edit_profile,
                R.id.sales_talent_entry,
                R.id.statistics_entry);

        broadcastManager = LocalBroadcastManager.getInstance(activity);

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_PORTRAIT_UPDATE");
            intentFilter.addAction("BROADCAST_NEW_ORDER");
            intentFilter.addAction("BROADCAST_CLEAR_ORDER");
            intentFilter.addAction("BROADCAST_NEW_COMPANY_MESSAGE");
            intentFilter.addAction("BROADCAST_RECEIVE_PARTNER_MESSAGE");
            intentFilter.addAction("BROADCAST_RECEIVE_CUSTOMER_MESSAGE");
            intentFilter.addAction("BROADCAST_REFRESH_MESSAGE");
            intentFilter.addAction("BROADCAST_NEW_ADMIN_ORDER");

            // Every action listed here also refreshes the main tile badges in MessageReceiver.
            registerLocalReceiver(this.broadcastManager, receiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    protected void onFirstVisible() {
        // Pull-to-refresh reuses this, so presenter.onStart can be called more than once.
        if (presenter != null)
            presenter.onStart();

    }

    @Override
    public void hideRefreshing() {
        // The presenter may call this before initData has found the layout.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshing() {
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    /**
     * Sets up the three-column data set grid with three placeholder items ("..." / "0.00"). The
     * row has its full size before showDataSets supplies real data.
     */
    public void dispatchVisible() {

        RecyclerView dataSetRecyclerView = findView(R.id.data_set);
        dataSetRecyclerView.setHasFixedSize(true);
        dataSetRecyclerView.setLayoutManager(new FixedGridLayoutManager(this, activity, 3));
        dataSetAdapter = new DataSetAdapter();
        List<DataSetModel.ResultBean> temp = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DataSetModel.ResultBean resultBean = new DataSetModel.ResultBean();
            resultBean.setName("...");
            resultBean.setValue("0.00");
            temp.add(resultBean);
        }
        dataSetAdapter.setData(temp);

        dataSetRecyclerView.setAdapter(dataSetAdapter);
        // Every data item opens the same statistics screen.
        dataSetAdapter.setOnItemClickListener(new DataSetClickListener(this));

    }

    public void setupViewPagers() {

        // 主选项卡
        ViewPager mainViewPager = findView(R.id.main_view_pager);
        if (presenter != null) {
            List<ManagerBean> managers = presenter.getMainManagers();
            if (managers.size() > 0) {
                pageViews = new ArrayList<>();
                // Eight tiles per page, four per row. For example, 17 managers give ceil(17 / 8) =
                // 3 pages holding 8, 8 and 1.
                int pages = (int) Math.ceil(managers.size() * 1.0 / 8);// 计算页数
                LinearLayout indicatorView = findView(R.id.main_indicator);
                for (int i = 0; i < pages; i++) {
                    RecyclerView mainManagerRecyclerView = new RecyclerView(mainViewPager.getContext());
                    mainManagerRecyclerView.setLayoutManager(new ToolBoxGridLayoutManager(this, mainViewPager.getContext(), 4));
                    mainManagerRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                    CommonAdapter<ManagerBean> mainManagerAdapter = new ManagerAdapter(i);
                    int start = i * 8;
                    int end = start + 8;
                    // Clamps the last page. With 17 items, page 2 has start 16 and end 24, which
                    // becomes 17.
                    end = end >= managers.size() ? managers.size() : end;
                    // subList is a view backed by managers, so changes to that list show through
                    // in these adapters.
                    mainManagerAdapter.setData(managers.subList(start, end));
                    mainManagerRecyclerView.setAdapter(mainManagerAdapter);
                    pageViews.add(mainManagerRecyclerView);

                    // indicator
                    View od = new View(activity);
                    int dotLength = activity.getResources().getDimensionPixelSize(R.dimen.main_indicator_dot_size);
                    od.setBackgroundResource(R.drawable.indicator_ele);
                    LinearLayout.LayoutParams odParams = new LinearLayout.LayoutParams(dotLength, dotLength);
                    // Each dot gets a margin of one third of its size on both sides.
                    odParams.leftMargin = odParams.rightMargin = dotLength / 3;
                    indicatorView.addView(od, odParams);
                }

                // The indicator is only shown, and only follows swipes, when there are two or more
                // pages.
                if (indicatorView.getChildCount() > 1) {
                    indicatorView.setVisibility(View.VISIBLE);
                    // The pager starts on page 0, so the first dot starts selected.
                    indicatorView.getChildAt(0).setSelected(true);

                    mainViewPager.addOnPageChangeListener(new IndicatorPageListener(this, indicatorView));
                }

                mainViewPager.setAdapter(new ManagerPagerAdapter(this));
            } else
                findView(R.id.main_container).setVisibility(View.GONE);
        }

        // 二级管理员
        ViewPager secondaryViewPager = findView(R.id.secondary_view_pager);
        if (presenter != null) {
            List<ManagerBean> managers = presenter.getSecondaryManagers();
            if (managers.size() > 0) {
                List<RecyclerView> secondaryPages = new ArrayList<>();
                RecyclerView secondaryManagerRecyclerView = new RecyclerView(secondaryViewPager.getContext());
                secondaryManagerRecyclerView.setLayoutManager(new ManagerGridLayoutManager(this, secondaryViewPager.getContext(), 4));
                secondaryManagerRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                // All secondary tiles sit on a single page. Unlike the main tiles, their clicks go
                // through the action listener first.
                ManagerAdapter secondaryManagerAdapter = new ManagerAdapter(0);
                secondaryManagerAdapter.setActionListener(new ToolBoxItemClickListener(this));
                secondaryManagerAdapter.setData(managers);
                secondaryManagerRecyclerView.setAdapter(secondaryManagerAdapter);
                secondaryPages.add(secondaryManagerRecyclerView);

                secondaryViewPager.setAdapter(new ToolBoxPagerAdapter(this, secondaryPages));
            } else
                findView(R.id.secondary_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_profile:
                openProfileEdit();
                break;
            case R.id.statistics_entry:
                StatisticsActivity.start(activity);
                break;
            case R.id.sales_talent_entry:
                openSalesTalent();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // broadcastManager stays null if initData never ran. Any failure here is only logged.
            unregisterLocalReceiver(this.broadcastManager, receiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }


        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load as the first time the fragment is shown.
        onFirstVisible();
    }

    public void loadPortrait() {
        try {
            portraitView = findView(R.id.user_image);
            // Any exception from the user lookup or the loader is logged, and the portrait is left
            // as it was.
            ImageLoader.load(activity, SKApplication.getUserModel().getUser().getPortrait(), portraitView);
        }catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onResult(ToolBoxPresenter result) {
        this.presenter = result;
    }

    /**
     * 本地消息广播接收器
     */
    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the actions added in initData are delivered here.
                switch (intent.getAction()) {
                    case "BROADCAST_PORTRAIT_UPDATE":
                        loadPortrait();
                        break;
                    case "BROADCAST_NEW_ORDER":
                        // 刷新订单
                        if (presenter != null)
                            presenter.refreshOrders();
                        break;
                    case "BROADCAST_NEW_ADMIN_ORDER":
                        CommonsUtils.clearPushMessage(MainActivity.getExpiredIds());
                        MainActivity.resetCount(PushKey.Admin);
                        break;
                    case "BROADCAST_CLEAR_ORDER":
                        // Clears the pending push notifications before zeroing the Order counter.
                        CommonsUtils.clearPushMessage(MainActivity.getPendingIds());
                        MainActivity.resetCount(PushKey.Order);
                        break;
                    case "BROADCAST_RECEIVE_PARTNER_MESSAGE":
                        MainActivity.incrementCount(PushKey.RC);
                        break;
                    case "BROADCAST_RECEIVE_CUSTOMER_MESSAGE":
                        MainActivity.incrementCount(PushKey.Customer);
                        break;
                    // Nothing to do here beyond the badge refresh below.
                    case "BROADCAST_REFRESH_MESSAGE":
                        break;
                }
            }
            // Runs for every delivered action. It rebinds each main tile page so bindBadge reads
            // the current counts; the secondary grid is not refreshed here.
            if (pageViews != null && pageViews.size()>0)
                for (RecyclerView view: pageViews){
                    view.getAdapter().notifyDataSetChanged();
                }
        }
    }
}
