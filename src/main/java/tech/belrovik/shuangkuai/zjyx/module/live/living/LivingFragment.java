/*
 * Shows the live room list with pull-to-refresh. Both initViews and each refresh call
 * presenter.onStart. The presenter answers through showLoading, showRooms and hideLoading, which
 * drive the spinner, the adapter and the empty label. Item clicks go to LivingItemClickListener,
 * which reads the adapter from this fragment. onDestroy calls presenter.onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

/**
 * Room list screen. The presenter arrives through onResult. If it is missing when initViews
 * runs, the first load waits for a pull-to-refresh.
 */
public class LivingFragment extends BaseFragment implements LivingView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Left package-private so LivingItemClickListener can look up the clicked room's data.
     */
    LivingAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stays null until onResult; every use checks for null first.
     */
    private LivingPresenter presenter;

    public static LivingFragment newInstance() {
        return new LivingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living;
    }

    @Override
    public void hideLoading() {
        // The null check covers loading callbacks that arrive before initViews has found the
        // layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.color_income);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.rv_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LivingAdapter();
        recyclerView.setAdapter(adapter);
        // The listener holds this fragment and reads adapter and activity from it at click time.
        adapter.setOnItemClickListener(new LivingItemClickListener(this));

        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showRooms(List<LiveRoomModel.ResultBean> rooms) {
        // Rows are replaced before the label is decided, so a null or empty list shows "暂无直播间"
        // over the list.
        adapter.setData(rooms);
        if (rooms == null || rooms.isEmpty()) {
            setLabelVisible(R.id.label, true, "暂无直播间");
        } else {
            setLabelVisible(R.id.label, false, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Only a default branch exists, so clicks routed here do nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and only when a presenter was attached.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onRefresh() {
        // Each pull reissues the full list request; the spinner is stopped by the subscriber's
        // hideLoading.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResult(LivingPresenter presenter) {
        // Stores the presenter without starting a load; loading waits for initViews or a refresh.
        this.presenter = presenter;
    }
}
