/*
 * Shows the progress entries of one mission in a swipe-to-refresh list and lets the user finish
 * the task. The mission id, mission-master id, status, required entry count and mission type live
 * in the fragment arguments set by newInstance, and the getters read them back. The presenter
 * arrives through onResult; onResume and pull-to-refresh ask it to reload, and its subscribers
 * call back into showRefreshing, hideRefreshing, showProgressList and onTaskFinished. While status
 * is not 1 the list has an add-entry header row and a finish button, and finishing removes both
 * and sets status to 1.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdetail.TaskDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskProgressFragment extends BaseFragment implements TaskProgressView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Package-visible so FinishConfirmCallback can reach it. It stays null until onResult runs,
     * and each caller in these files checks for null before use.
     */
    TaskProgressPresenter presenter;

    /**
     * Wraps the adapter to add the add-entry header row. This wrapper is the adapter set on the
     * RecyclerView, so data changes are announced on it.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private TaskProgressAdapter adapter;

    public String getMissionMasterId() {
        return getArguments().getString("missionMasterId");
    }

    public int getRequireMissions() {
        return getArguments().getInt("requireMissions");
    }

    public int getStatus() {
        return getArguments().getInt("status");
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressList(List<TaskProgressModel.ResultBean> list) {
        // The wrapper is notified, not the inner adapter, because the wrapper is what initViews
        // set on the RecyclerView.
        adapter.setData(list);
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }

        if (recyclerView != null) {
            // Scrolls back to the top, where the add-entry header sits while the task is open.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onTaskFinished() {
        // Removes the add-entry header so no more entries can be added to the finished task.
        headerWrapper.clearHeaderViews();
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
        findView(R.id.btn_finish).setVisibility(View.GONE);
        // Writing status 1 into the arguments makes getStatus report the task as finished. A later
        // initViews on this fragment then leaves out the header and the finish button.
        getArguments().putInt("status", 1);

        // Closes the task detail screens and broadcasts a refresh of the mission list, so other
        // screens reload the task's new state.
        TaskManager.getInstance().close(TaskDetailActivity.class, TaskAccurateDetailActivity.class);
        CommonsUtils.sendBroadCast(activity, "BROADCAST_MY_MISSION_REFRESH");
    }

    @Override
    public void onResult(TaskProgressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_progress;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.srl_refresh);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = findView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskProgressAdapter();
        headerWrapper = new HeaderAndFooterWrapper(adapter);

        // The add row is inflated and given its click listener in every case, but it is attached
        // as a header only while the task is open.
        View addItemView = inflateView(R.layout.item_task_process_add);
        addItemView.setOnClickListener(new AddTaskClickListener(this));
        // Status 1 means finished. Any other value, including the -1 default from the activity,
        // shows the header and the finish button.
        if (1 != getStatus()) {
            headerWrapper.addHeaderView(addItemView);
            findView(R.id.btn_finish).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.btn_finish).setVisibility(View.GONE);
        }

        recyclerView.setAdapter(headerWrapper);
        // Sends finish-button taps to onClick below.
        setClickListenerByIds(this, R.id.btn_finish);
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public String getMissionId() {
        return getArguments().getString("missionId");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish) {
            // Finishing is refused while the number of loaded entries is below requireMissions;
            // the header is not counted. For example, with requireMissions 3 and two entries a
            // toast asks for at least 3; with three entries the confirmation dialog opens.
            if (getRequireMissions() > adapter.getData().size()) {
                UIHelper.showToast("该任务至少需要添加" + getRequireMissions() + "个进度");
            } else {
                new MaterialDialog.Builder(activity)
                        .content("确定完成任务？")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive(new FinishConfirmCallback(this))
                        .show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter's onStop runs when the fragment is destroyed, not when it stops.
        super.onDestroy();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * Stores all five values as fragment arguments, which the system keeps when it recreates the
     * fragment. The getters read the values back from this bundle.
     */
    public static TaskProgressFragment newInstance(String missionId, String missionMasterId, int status, int requireMissions, int missionType) {
        TaskProgressFragment progressFragment = new TaskProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("missionId", missionId);
        bundle.putString("missionMasterId", missionMasterId);
        bundle.putInt("status", status);
        bundle.putInt("requireMissions", requireMissions);
        bundle.putInt("missionType", missionType);
        progressFragment.setArguments(bundle);
        return progressFragment;
    }
}
