/*
 * Shows one batch's task list with pull-to-refresh. The presenter arrives through onResult.
 * onResume and onRefresh both ask it to load, and it answers through showRefreshing, renderList
 * and hideRefreshing. Row taps go to a listener that reads the tapped row from the adapter field,
 * and onDestroy tells the presenter to stop.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskMineAdapter;

/**
 * 任务数据页
 */

public class TaskBatchDataFragment extends BaseFragment implements TaskBatchDataView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private TaskBatchDataPresenter presenter;
    /**
     * Package-visible so the item click listener can look up the tapped row by position.
     */
    TaskMineAdapter adapter;

    public static TaskBatchDataFragment newInstance(int batchId) {
        TaskBatchDataFragment fragment = new TaskBatchDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("batchId", batchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(TaskBatchDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_batch_data;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorSecondary);
        refreshLayout.setOnRefreshListener(this);
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskMineAdapter();
        getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskBatchDataItemClickListener(this));
    }

    /**
     * Looks the view up on every call rather than caching it.
     */
    public RecyclerView getRecyclerView() {
        return findView(R.id.recyclerView);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public int getBatchId() {
        // Requires a fragment built by newInstance, which stores the id under this key.
        return getArguments().getInt("batchId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no presenter has called onResult yet, the resume loads nothing. Otherwise every
        // resume reloads the whole list, including on return from the detail screen.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void renderList(List<TaskListModel.ResultBean> list) {
        adapter.setData(list);
        // The list goes to the adapter as is, even when null. A null or empty list shows the
        // no-data icon and label in the loading layout, and a non-empty one hides that layout.
        if (list != null && list.size() > 0) {
            setLabelVisible(R.id.loadingLayout, false, "");
        } else {
            setIconLabelVisible(R.id.loadingLayout, true, R.drawable.ic_no_data, "暂无任务");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }


}
