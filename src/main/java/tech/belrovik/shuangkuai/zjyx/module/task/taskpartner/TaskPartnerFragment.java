/*
 * Shows the partners for the mission or batch given in its arguments and lets the user pick one to
 * distribute to. The presenter is injected through onResult, and initViews starts loading only if
 * that has already happened. The distribute button sends the picked partner's id to the presenter.
 * On success the fragment broadcasts a refresh, returns RESULT_OK to the activity's caller, and
 * closes the mission detail screen and its own host.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskPartnerFragment extends BaseFragment implements TaskPartnerView {

    private TaskPartnerAdapter adapter;

    private TaskPartnerPresenter presenter;

    private MaterialDialog loadingDialog;

    /**
     * Any of the three values may be null; the presenter picks its mode by whether missionId is
     * empty.
     */
    public static TaskPartnerFragment newInstance(String missionId, String batchId, ArrayList<String> missionIds){
        TaskPartnerFragment tpf = new TaskPartnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("missionId", missionId);
        bundle.putString("batchId", batchId);
        bundle.putStringArrayList("missionIds", missionIds);
        tpf.setArguments(bundle);
        return tpf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.partner_fragment_layout;
    }

    @Override
    protected void initViews() {
        RecyclerView rv = findView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskPartnerAdapter();
        rv.setAdapter(adapter);

        setClickListenerByIds(this, new int[]{R.id.tvDistribute});

        // If no presenter is attached yet, no partner request is made from here.
        if(presenter != null){
            presenter.onStart();
        }
    }

    @Override
    public void showPartners(List<TaskPartnerModel.ResultBean> result) {
        adapter.setData(result);
    }

    @Override
    public String getMissionId() {
        // The arguments come from newInstance; for a fragment built without them, getArguments
        // returns null.
        return getArguments().getString("missionId");
    }

    @Override
    public ArrayList<String> getMissionIds() {
        return getArguments().getStringArrayList("missionIds");
    }

    @Override
    public String getBatchId() {
        return getArguments().getString("batchId");
    }

    @Override
    public void showLoading() {
        // The dialog is created once on first use and reused on later calls.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");

        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null)
            UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDistribute:
                // A position of -1 means nothing is selected, so the else branch shows a toast
                // asking the user to choose a partner first.
                if (adapter != null && adapter.getSelectedPosition() != -1) {
                    if (presenter != null) {
                        // Exactly one partner id is sent, even though distribute accepts a list.
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(adapter.getData().get(adapter.getSelectedPosition()).getPartnerId());
                        presenter.distribute(ids);
                    }
                } else {
                    UIHelper.showToast("请选择一个兼职人员进行派发");
                }
                break;
        }
    }

    @Override
    public void onResult(TaskPartnerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter's onStop is tied to the fragment's onDestroy, not to its onStop.
        super.onDestroy();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDistributeSuccess() {
        UIHelper.showToast("派发成功");

        // Receivers registered for these two actions are told that task data has changed.
        CommonsUtils.sendBroadCast(activity, "BROADCAST_MY_MISSION_REFRESH");
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PARTNER_MISSION_REFRESH");

        // The result goes back through the host activity, and a fragment that started it with
        // request code 22 receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK, getActivityIntent());

        // The mission detail screen is closed as well, then the host itself.
        TaskManager.getInstance().close(TaskAccurateDetailActivity.class);

        closeHost();
    }
}
