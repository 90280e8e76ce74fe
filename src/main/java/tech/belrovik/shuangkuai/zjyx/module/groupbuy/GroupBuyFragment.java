/*
 * Swipe-to-refresh list screen that implements GroupBuyView. The presenter arrives through
 * onResult and is the only path to loading. initViews, a pull to refresh and a local broadcast
 * each call its onStart, and each skips the call while no presenter is attached. Results come back
 * through showGroupBuyList, and the loading hooks toggle the refresh spinner. onDestroy stops the
 * presenter and unregisters the broadcast receiver.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.SpecialModel;

/**
 * 多人拼团
 */
public class GroupBuyFragment extends BaseFragment implements GroupBuyView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by onResult; it stays null until a presenter binds, which every caller below
     * checks.
     */
    private GroupBuyPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GroupBuyAdapter adapter;

    private LocalBroadcastManager broadcastManager;
    private RefreshReceiver receiver = new RefreshReceiver();

    /**
     * Stores isCloud in the arguments, which isCloud reads back; a fragment built another way has
     * no arguments for it to read.
     */
    public static GroupBuyFragment newInstance(boolean isCloud) {
        GroupBuyFragment fragment = new GroupBuyFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCloud", isCloud);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showGroupBuyList(List<SpecialModel> list) {
        adapter.setData(list);
        // An empty list shows the rv_label view with empty text, and any row hides it.
        if (list.size() == 0) {
            setLabelVisible(R.id.rv_label, true, "");
        } else {
            setLabelVisible(R.id.rv_label, false, "");
        }
    }


    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initViews() {
        // Assumes the root of fragment_recyclerview is a SwipeRefreshLayout; otherwise this cast
        // fails.
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        initRecyclerView();

        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_COMMISSION_SHOW");
        registerLocalReceiver(broadcastManager, receiver, filter);
        if (presenter != null) {
            presenter.onStart();
        }
    }


    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }


    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the hosting activity is finishing are ignored.
            // Otherwise the list gets a new adapter and reloads.
            if (activity.isFinishing())
                return;
            initRecyclerView();
            onRefresh();
        }
    }

    /**
     * Replaces the adapter each time and drops the rows shown before, so the list stays empty
     * until the next result arrives.
     */
    public void initRecyclerView() {
        recyclerView = findView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GroupBuyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
        // broadcastManager is set only in initViews, so this guard skips unregistering when the
        // views were never built.
        if (broadcastManager != null) {
            unregisterLocalReceiver(broadcastManager, receiver);
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public boolean isCloud() {
        return getArguments().getBoolean("isCloud", false);
    }

    @Override
    public void onResult(GroupBuyPresenter presenter) {
        this.presenter = presenter;
    }

}
