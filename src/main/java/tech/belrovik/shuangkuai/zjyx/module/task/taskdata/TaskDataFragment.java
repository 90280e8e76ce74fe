/*
 * Shows the summary list of task batches with pull-to-refresh. It remembers the keyword and sort
 * order of the last search whose reply arrived. The presenter comes via onResult. initViews loads
 * once if the presenter is already set, and onRefresh reloads. search is the entry point for the
 * activity's popup and dialog, and the subscriber writes the keyword and order back so the next
 * search can change one and keep the other.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;

/**
 * 任务数据页
 */

public class TaskDataFragment extends BaseFragment implements TaskDataView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private TaskDataPresenter presenter;
    TaskDataAdapter adapter;
    /**
     * Starts as "+id", the order onStart sends. Changed only by the subscriber after a reply.
     */
    private String sortOrder = "+id";
    /**
     * Starts empty, the keyword onStart sends.
     */
    private String keyword = "";

    public static TaskDataFragment newInstance() {
        TaskDataFragment fragment = new TaskDataFragment();
        return fragment;
    }

    @Override
    public void onResult(TaskDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_data;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorSecondary);
        refreshLayout.setOnRefreshListener(this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskDataAdapter();
        getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskDataFragmentItemClickListener(this));
        // Loads here only if onResult ran before the views were built; this page does not
        // reload on resume.
        if (presenter != null) {
            presenter.onStart();
        }

    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.taskDataRecyclerView);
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
    public void onClick(View v) {
        int i = v.getId();
    }

    @Override
    public void onRefresh() {
        // Refresh goes through onStart, which searches with an empty keyword and "+id". This drops
        // any chosen keyword or sort, and the stored fields follow once that reply arrives.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void renderList(List<TaskDataListModel.ResultBean> list) {
        adapter.setData(list);
        // A null or empty list shows the no-data label, and a non-empty one hides the loading
        // layout.
        if (list != null && list.size() > 0) {
            setLabelVisible(R.id.taskDataLoadingLayout, false, "");
        } else {
            setLabelVisible(R.id.taskDataLoadingLayout, true, "暂未有任务数据");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Read by the sort option so it keeps the current keyword.
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * Read by the search dialog so a new keyword keeps the current order.
     */
    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * Does nothing before a presenter is attached. The stored keyword and order are not changed
     * here, only by the subscriber on a reply.
     */
    public void search(String keyword, String orderBy) {
        if (presenter != null) {
            presenter.search(keyword, orderBy);
        }
    }


}
