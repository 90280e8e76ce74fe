/*
 * Shows seckill sessions in a pull-to-refresh list and serves as the presenter's view. initViews
 * builds the list and, if a presenter is already attached, starts the first load; each swipe
 * refresh starts another. The isCloud flag travels from the factory arguments to the presenter
 * through isCloud(). Destroying the fragment cancels the countdown timers the adapter has started.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;

/**
 * Seckill list screen. The presenter is attached from outside through onResult and is not
 * created here.
 */
public class SecKillFragment extends BaseFragment implements SecKillView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener {

    private SecKillPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private SecKillAdapter adapter;

    /**
     * The flag is kept in the arguments so it survives the system recreating the fragment.
     */
    public static SecKillFragment newInstance(boolean isCloud) {

        Bundle args = new Bundle();

        args.putBoolean("isCloud", isCloud);

        SecKillFragment fragment = new SecKillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pull_recycler_view;
    }

    @Override
    protected void initViews() {
        // The layout's root view is cast to SwipeRefreshLayout, so pull_recycler_view must have
        // one at its root.
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();

        // If onResult has not been called yet, no load starts here and the list stays empty until
        // a refresh.
        if (presenter != null)
            presenter.onStart();
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SecKillAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResult(SecKillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProducts(List<SeckillProductModel> list) {
        adapter.setData(list);
        // The empty tip is toggled after setData, based on the number of sessions in the list
        // passed in.
        if (list.size() == 0)
            setLabelVisible(R.id.empty_tip, true, "");
        else
            setLabelVisible(R.id.empty_tip, false, "");
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, running CountDownTimers keep going after the screen is destroyed and can
        // still change its rows when they finish.
        adapter.cancelTimers();
    }

    @Override
    public void onRefresh() {
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public boolean isCloud() {
        // Defaults to false when the argument is absent.
        return getArguments().getBoolean("isCloud", false);
    }
}
