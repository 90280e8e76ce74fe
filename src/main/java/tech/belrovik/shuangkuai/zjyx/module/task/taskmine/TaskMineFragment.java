/*
 * Shows the user's task batches in a pull-to-refresh list inside a view pager, and can open a
 * bottom dialog of statuses. The presenter arrives only through onResult. Loading starts on first
 * visibility or on a swipe and goes through the presenter, whose subscriber calls showLoading,
 * showBatchList and hideLoading back on this fragment. A status picked in the dialog is written
 * into selectedStatus by StatusItemClickListener and forwarded to the presenter through
 * onStatusChanged. Fields without modifiers are package-visible so that the listener classes can
 * read and write them.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskmine;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskBatchAdapter;

public class TaskMineFragment extends BaseViewPagerFragment implements TaskMineView, SwipeRefreshLayout.OnRefreshListener {
    private TaskMinePresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * -1 means no status filter; any other value is a status code taken from statusList.
     */
    int selectedStatus = -1;
    /**
     * Built lazily on the first showStatusDialog call and reused after that, so its titles and
     * highlight come from the first build.
     */
    Dialog statusDialog;
    /**
     * Supplies both the dialog titles and the status codes. Element i corresponds to dialog row i.
     */
    List<TaskStatusModel.ResultBean> statusList;
    TaskBatchAdapter batchAdapter;

    public static TaskMineFragment newInstance() {
        return new TaskMineFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Builds the dialog only once; later calls just show it again, keeping the highlighted row.
     * statusList must be non-null, and dispatchVisible checks that before calling.
     */
    private void showStatusDialog() {
        if (statusDialog == null) {
            statusDialog = new Dialog(activity, R.style.Dialog_Bottom);
            statusDialog.setCanceledOnTouchOutside(true);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_list, null);
            RecyclerView recyclerView = findChildView(contentView, R.id.dialog_recycler_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            TaskStatusAdapter statusAdapter = new TaskStatusAdapter();
            List<String> titles = new ArrayList<>();
            for (TaskStatusModel.ResultBean bean : statusList) {
                titles.add(bean.getName());
            }
            statusAdapter.setData(titles);
            recyclerView.setAdapter(statusAdapter);
            statusAdapter.setOnItemClickListener(new StatusItemClickListener(this, statusAdapter));
            statusDialog.setContentView(contentView);
            Window window = statusDialog.getWindow();
            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the bottom edge.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Dialog_Bottom_Anim);
        }
        statusDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_mine;
    }

    @Override
    protected void initData() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.black_3);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        batchAdapter = new TaskBatchAdapter();
        recyclerView.setAdapter(batchAdapter);
        batchAdapter.setOnItemClickListener(new BatchItemClickListener(this));
    }

    /**
     * Also serves as the refresh action, so each call sends a new list request. Nothing happens
     * before onResult has run.
     */
    @Override
    protected void onFirstVisible() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * Does nothing until a status list is present, so the dialog is never built from a null list.
     */
    public void dispatchVisible() {
        if (statusList != null) {
            showStatusDialog();
        }
    }

    /**
     * The status goes to the presenter only once onResult has supplied one; otherwise the change
     * is dropped.
     */
    public void onStatusChanged(int status) {
        if (presenter != null) {
            presenter.setStatus(status);
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reuses the initial load path, so each swipe sends a fresh request.
        onFirstVisible();
    }

    @Override
    public void hideLoading() {
        // Called by the subscriber when a request ends, which stops the swipe spinner.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResult(TaskMinePresenter presenter) {
        // This is the only place the presenter is assigned. Until it runs, loads and status
        // changes are ignored.
        this.presenter = presenter;
    }

    @Override
    public void showBatchList(List<TaskBatchModel.ResultBean> datas) {
        // setData runs before the empty check, so a null or empty result still replaces the old
        // rows and then shows the empty icon and label.
        batchAdapter.setData(datas);
        if (datas != null && datas.size() > 0) {
            setLabelVisible(R.id.nv_warning, false, "");
        } else {
            setIconLabelVisible(R.id.nv_warning, true, R.mipmap.icon_empty, "暂无任务");
        }
    }
}
