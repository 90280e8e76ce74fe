/*
 * Shows the tasks of one batch with pull to refresh. The user can check tasks, send them to the
 * partner picker, and filter by status through a bottom dialog. The batch id travels in the
 * fragment arguments and the presenter is set through onResult. Every reload path calls
 * presenter.onStart: initViews, a swipe, the local broadcast, and a successful return from the
 * partner picker. The presenter reads getBatchId and getSelectedStatus and fills statusList
 * through setStatusList.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskStatusAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskpartner.TaskPartnerActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskMineDataFragment extends BaseFragment implements TaskMineDataView, SwipeRefreshLayout.OnRefreshListener {
    private TaskMineDataPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * -1 means no status filter. TaskMineDataStatusListener writes it, and getSelectedStatus
     * exposes it to the presenter.
     */
    int selectedStatus = -1;
    Dialog statusDialog;
    /**
     * Filled by setStatusList. Until it is filled, dispatchVisible does nothing.
     */
    List<TaskStatusModel.ResultBean> statusList;
    TaskMineDataAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    /**
     * Created together with the fragment, so it exists before initViews registers it.
     */
    private RefreshReceiver refreshReceiver = new RefreshReceiver();

    /**
     * The batch id is stored in the arguments Bundle so it survives recreation; getBatchId reads
     * it back.
     */
    public static TaskMineDataFragment newInstance(String batchId) {
        TaskMineDataFragment fragment = new TaskMineDataFragment();
        Bundle args = new Bundle();
        args.putString("batchId", batchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_mine_data;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.black_3);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskMineDataAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskMineDataItemClickListener(this));
        // Listens for the local refresh action, so other screens can ask this list to reload.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_MY_MISSION_REFRESH");
        registerLocalReceiver(broadcastManager, refreshReceiver, intentFilter);
        setClickListenerByIds(this, new int[]{R.id.btn_dispatch_task});
        // Second level users get no dispatch button, which matches the check marks the adapter
        // hides for them.
        findView(R.id.btn_dispatch_task).setVisibility(SKApplication.getUserModel().getUser().isLevelSecond() ? View.GONE : View.VISIBLE);
        // Nothing loads here unless onResult has already run.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * Called from the toolbar menu. It opens the dialog only once a status list has arrived.
     */
    public void dispatchVisible() {
        if (statusList != null) {
            showStatusDialog();
        }
    }

    public void onStatusChanged(int status) {
        if (presenter != null) {
            presenter.setStatus(status);
        }
    }

    /**
     * Same lazy bottom dialog as on the batch screen, built once from statusList. The highlighted
     * row is kept between openings.
     */
    private void showStatusDialog() {
        if (statusDialog == null) {
            statusDialog = new Dialog(activity, R.style.Dialog_Bottom);
            statusDialog.setCanceledOnTouchOutside(true);
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_list, null);
            RecyclerView recyclerView = findChildView(contentView, R.id.dialog_recycler_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            TaskStatusAdapter statusAdapter = new TaskStatusAdapter();
            List<String> titles = new ArrayList<>();
            for (TaskStatusModel.ResultBean bean : statusList) {
                titles.add(bean.getName());
            }
            statusAdapter.setData(titles);
            recyclerView.setAdapter(statusAdapter);
            statusAdapter.setOnItemClickListener(new TaskMineDataStatusListener(this, statusAdapter));
            statusDialog.setContentView(contentView);
            Window window = statusDialog.getWindow();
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
    public void setStatusList(List<TaskStatusModel.ResultBean> data) {
        statusList = data;
    }

    @Override
    public int getSelectedStatus() {
        return selectedStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with request code 22 reloads the list. Through showDataList, this
        // also clears the checked ids.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            if (presenter != null) {
                presenter.onStart();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dispatch_task:
                // At least one task must be checked. The batch id and the live id list are passed
                // on; with nothing checked, a toast asks for a selection instead.
                if (adapter.getSelectedIds().size() > 0) {
                    TaskPartnerActivity.startForBatch(this, getBatchId(), adapter.getSelectedIds());
                } else {
                    UIHelper.showToast("请先选择需要派发的任务");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its work when the fragment is destroyed, if one was ever set.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public String getBatchId() {
        // Reads the value stored by newInstance.
        return getArguments().getString("batchId");
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResult(TaskMineDataPresenter presenter) {
        // The only assignment of presenter. Every reload path checks it for null first.
        this.presenter = presenter;
    }

    @Override
    public void showDataList(List<TaskListModel.ResultBean> datas) {
        // Checked ids are cleared before the new rows bind, so no check survives a reload, even
        // for a task that comes back in the new list.
        adapter.getSelectedIds().clear();
        adapter.setData(datas);
        if (datas != null && datas.size() > 0) {
            setLabelVisible(R.id.nv_warning, false, "");
        } else {
            // A null list and an empty list both end up here and show the empty label.
            setLabelVisible(R.id.nv_warning, true, "暂未有任务");
        }
    }

    /**
     * Inner class, so it can reach the fragment's presenter. It is registered in initViews through
     * registerLocalReceiver.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so any other intent delivered here is ignored.
            if (intent != null && "BROADCAST_MY_MISSION_REFRESH".equals(intent.getAction())) {
                if (presenter != null) {
                    presenter.onStart();
                }
            }
        }
    }
}
