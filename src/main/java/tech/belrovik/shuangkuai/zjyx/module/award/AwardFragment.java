/*
 * Shows the reward-forwarding activities in a pull-to-refresh list and acts as the AwardView its
 * presenter drives. The presenter arrives through onResult. initViews and every pull-to-refresh
 * call its onStart, which loads the list; the presenter's subscriber toggles the swipe indicator
 * and hands the result to showAwards. Tapping a row opens that award's detail URL through
 * CommonsUtils.toWeb. The history-record link shows an explanation dialog that is built once and
 * reused, and onDestroy calls the presenter's onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AwardModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 有奖转发-活动列表
 */
public class AwardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AwardView, CommonAdapter.OnItemClickListener {

    private AwardAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built on the first tap of the history-record link and kept for later taps; null until then.
     */
    private MaterialDialog dialog;

    /**
     * Set only by onResult and may still be null, so every use below checks it first.
     */
    private AwardPresenter presenter;

    /**
     * Stores the cloud flag in the arguments so isCloud can read it back, including after Android
     * rebuilds the fragment from saved state.
     */
    public static AwardFragment newInstance(boolean cloud) {
        AwardFragment fragment = new AwardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCloud", cloud);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_award;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.award_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(this);

        setClickListenerByIds(this, new int[]{R.id.tv_award_history_record});
        initRecyclerView();

        // The presenter can still be null if the views are built before onResult runs. In that
        // case the first load is skipped until a pull-to-refresh.
        if (presenter != null) {
            presenter.onStart();
        }

    }

    @Override
    public void startRefresh() {
        // The null check lets the subscriber call this before initViews has found the refresh
        // layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean isCloud() {
        // Requires the arguments Bundle that newInstance sets; without it, getArguments() returns
        // null here.
        return getArguments().getBoolean("isCloud", false);
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.rv_award);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AwardAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showAwards(List<AwardModel.AwardsBean> awards) {
        // An empty list shows the label with empty text in place of rows; a non-empty list hides
        // the label. In both cases the list goes to the adapter.
        if (awards.isEmpty()) {
            setLabelVisible(R.id.label, true, "");
        } else {
            UIHelper.hide(rootView, R.id.label);
        }
        adapter.setData(awards);
    }

    @Override
    public void onRefresh() {

        if (presenter != null) {
            presenter.onStart();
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
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, so it refers to the list last passed to
        // showAwards.
        AwardModel.AwardsBean award = adapter.getData().get(position);
        // The detail URL is built from the award id and its company id, and mobile=1 is appended
        // as one more query parameter.
        CommonsUtils.toWeb(activity, HtmlUrlUtils.getURL_SK_AwardDetail(award.getId(), award.getCompanyId()) + "&mobile=1");
    }

    @Override
    public void onClick(View v) {
        // This one listener serves both the history-record link in the layout and the close button
        // inside the dialog; the view id tells them apart.
        switch (v.getId()) {
            case R.id.tv_award_history_record:
                showCustomDialog();
                break;
            case R.id.dismiss_dialog_btn:
                UIHelper.safeDismissDialog(dialog);
                break;
        }
    }

    /**
     * 显示自定义对话框
     */
    private void showCustomDialog() {

        try {
            // The dialog and its close-button listener are set up only once; later taps just show
            // the same dialog again.
            if (dialog == null) {
                dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.dialog_explain_report_form, true)
                        .show();

                // The close button lives in the dialog's custom view, so it is looked up through
                // the dialog window after show().
                View dialogView = dialog.getWindow().findViewById(R.id.dismiss_dialog_btn);
                dialogView.setOnClickListener(this);
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged and not rethrown.
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onResult(AwardPresenter presenter) {
        this.presenter = presenter;
    }

}
