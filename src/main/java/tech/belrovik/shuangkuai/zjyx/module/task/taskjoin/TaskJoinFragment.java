/*
 * Lists missions the user has joined, with pull-to-refresh, a bottom status-filter dialog and a
 * local broadcast that reloads the list. The presenter arrives through onResult. onFirstVisible
 * does the full load of both statuses and missions, and pull-to-refresh and the broadcast receiver
 * reuse it. Several fields are package-visible so that the click listeners can read and change
 * them, and the filter dialog is built once from statusList and then reused.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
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
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskStatusAdapter;

public class TaskJoinFragment extends BaseViewPagerFragment implements TaskJoinView, SwipeRefreshLayout.OnRefreshListener {

    TaskJoinAdapter adapter;
    /**
     * Null until the first status reply arrives; dispatchVisible checks it before opening the
     * dialog.
     */
    List<TaskStatusModel.ResultBean> statusList;
    /**
     * -1 means no status filter. Each full reload reads it through getStatus, so a pull-to-refresh
     * keeps the current filter.
     */
    int selectedStatus = -1;
    /**
     * Built once on first use. Its entries are fixed at creation, so later status replies do not
     * change the dialog.
     */
    Dialog statusDialog;
    private TaskJoinPresenter presenter;
    private SwipeRefreshLayout refreshLayout;

    private LocalBroadcastManager broadcastManager;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private RefreshReceiver refreshReceiver = new RefreshReceiver();

    public static TaskJoinFragment newInstance() {
        return new TaskJoinFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager_swiperefreshlayout_rv;
    }

    /**
     * Must run only after statusList is set, because the loop below reads it.
     */
    private void showStatusDialog() {
        if (null == statusDialog) {
            statusDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            statusDialog.setCanceledOnTouchOutside(true);

            View container = LayoutInflater.from(activity).inflate(R.layout.dialog_task_business_type, null);
            RecyclerView rv = findChildView(container, R.id.rv_task_business_type);
            rv.setLayoutManager(new LinearLayoutManager(activity));

            TaskStatusAdapter statusAdapter = new TaskStatusAdapter();

            List<String> statuses = new ArrayList<>();
            // Names are copied in statusList order so that a tapped position in the dialog maps
            // back to the same status.
            for (TaskStatusModel.ResultBean statusModel : statusList) {
                statuses.add(statusModel.getName());
            }
            statusAdapter.setData(statuses);
            rv.setAdapter(statusAdapter);
            statusAdapter.setOnItemClickListener(new StatusItemClickListener(this, statusAdapter));

            statusDialog.setContentView(container);
            Window dialogWindow = statusDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and pinned to the bottom, so the dialog appears as a
            // sheet along the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setWindowAnimations(R.style.Dialog_Fullscreen);
        }
        statusDialog.show();
    }

    @Override
    protected void initData() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView rv = findView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskJoinAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new TaskJoinItemClickListener(this));

        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PARTNER_MISSION_REFRESH");
        // The action string must match what senders broadcast; only that action triggers a reload.
        registerLocalReceiver(broadcastManager, refreshReceiver, intentFilter);
    }

    @Override
    protected void onFirstVisible() {
        // Without a presenter, the first-visible load does nothing.
        if (null != presenter) {
            presenter.onStart();
        }
    }

    // the status filter can only be shown once the statuses have been loaded
    public void dispatchVisible() {
        if (null != statusList)
            showStatusDialog();
    }

    @Override
    public void setStatuses(List<TaskStatusModel.ResultBean> results) {
        statusList = results;
    }

    @Override
    public int getStatus() {
        return selectedStatus;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is null if initData never ran, and then there is no registration to
        // undo.
        if (null != broadcastManager) {
            unregisterLocalReceiver(broadcastManager, refreshReceiver);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load, refetching the statuses as well as the list.
        onFirstVisible();
    }

    /**
     * Reloads only the mission list; the status list is left as loaded.
     */
    public void loadByStatus(int status) {
        if (presenter != null) {
            presenter.loadByStatus(status);
        }
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored, and so is any action other than the refresh one.
            if (null == intent) {
                return;
            }

            String action = intent.getAction();
            if ("BROADCAST_PARTNER_MISSION_REFRESH".equals(action)) {
                onFirstVisible();
            }
        }
    }

    @Override
    public void onResult(TaskJoinPresenter t) {
        presenter = t;
    }

    @Override
    public void showMissions(List<TaskListModel.ResultBean> items) {
        adapter.setData(items);
        // A null or empty list shows the no-missions notice; any items hide it.
        if (null != items && items.size() > 0) {
            setLabelVisible(R.id.tv_task_my_notice, false, "");
        } else {
            setLabelVisible(R.id.tv_task_my_notice, true, "暂未有任务");
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown with the pull-to-refresh spinner rather than a dialog.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }
}
