/*
 * Shows the mission list in a RecyclerView inside a SwipeRefreshLayout, with three selectors above
 * it: all, type and status. Picking a selector or a dialog entry updates mType or mStatus and
 * calls onRefresh, which calls the presenter's subscribe. subscribe reads getType and getStatus
 * and returns the results through showMissionView. The presenter is subscribed on resume and
 * unsubscribed on pause. Every presenter call is skipped while no presenter has been attached
 * through setPresenter, so the list stays empty until one is.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionListModel;
import tech.belrovik.shuangkuai.zjyx.module.missiondetail.MissionDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MissionFragment extends BaseFragment implements MissionContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Colour resource ids: RED marks the active selector and WHITE the inactive ones, resolved
     * through UIHelper.getColor when applied.
     */
    private final int RED = R.color.zj_blue;
    private final int WHITE = R.color.abs_white;

    private TextView mAllSelector;
    private TextView mTypeSelector;
    private TextView mStatusSelector;
    private ImageView mTypeArrow;
    private ImageView mStatusArrow;

    private SwipeRefreshLayout mMissionRefreshLayout;
    private MissionContract.Presenter mPresenter;
    private MissionAdapter mMissionAdapter;

    private String[] mTypeArr;
    private String[] mStatusArr;

    /**
     * Remember which of the type and status selectors are highlighted, so a choice in one dialog
     * keeps the other's highlight.
     */
    private boolean isType, isStatus;

    /**
     * Current filters, read by the presenter on each load. initViews and clickAll reset both to
     * ALL.
     */
    private MissionParams.Status mStatus;
    private MissionParams.Type mType;

    public static MissionFragment newInstance() {
        return new MissionFragment();
    }

    @Override
    protected void initViews() {

        mAllSelector = findView(R.id.mission_selector_all_tv);
        mTypeSelector = findView(R.id.mission_selector_type_tv);
        mStatusSelector = findView(R.id.mission_selector_status_tv);
        mTypeArrow = findView(R.id.mission_selector_type_iv);
        mStatusArrow = findView(R.id.mission_selector_status_iv);
        // Type and status listen on their surrounding layouts, so both the label and its arrow
        // respond. The all selector listens on its text view.
        setClickListenerByIds(this, R.id.mission_selector_all_tv
                , R.id.mission_selector_type_llt
                , R.id.mission_selector_status_llt);

        mMissionRefreshLayout = findView(R.id.mission_refresh_slt);
        mMissionRefreshLayout.setColorSchemeResources(R.color.zj_black, R.color.zj_blue);
        mMissionRefreshLayout.setOnRefreshListener(this);

        // Creates the adapter before any data can arrive, because showMissionView uses it
        // directly.
        setMissionView();
        mTypeArr = UIHelper.getStringArray(R.array.mission_type);
        mStatusArr = UIHelper.getStringArray(R.array.mission_status);
        mStatus = MissionParams.Status.ALL;
        mType = MissionParams.Type.ALL;
        // Starts with "all" highlighted and the type and status labels at their default titles,
        // matching the ALL filters just set.
        setSelectorStatus(true, false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission;
    }

    @Override
    public void setPresenter(MissionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mission_selector_all_tv:
                clickAll();
                break;
            case R.id.mission_selector_type_llt:
                clickType();
                break;
            case R.id.mission_selector_status_llt:
                clickStatus();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a presenter, resuming loads nothing.
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void setSelectorStatus(boolean all, boolean isType, boolean isStatus) {
        // Choosing "all" puts both dropdown labels back to their titles, so stale choices are not
        // shown.
        if (all) {
            mTypeSelector.setText(UIHelper.getString(R.string.mission_type));
            mStatusSelector.setText(UIHelper.getString(R.string.mission_status));
        }
        mAllSelector.setTextColor(UIHelper.getColor(all ? RED : WHITE));
        mTypeSelector.setTextColor(UIHelper.getColor(isType ? RED : WHITE));
        mStatusSelector.setTextColor(UIHelper.getColor(isStatus ? RED : WHITE));
        mTypeArrow.setColorFilter(UIHelper.getColor(isType ? RED : WHITE), PorterDuff.Mode.SRC_IN);
        mStatusArrow.setColorFilter(UIHelper.getColor(isStatus ? RED : WHITE), PorterDuff.Mode.SRC_IN);

        // Stored so the dialogs can pass the other selector's highlight through unchanged.
        this.isType = isType;
        this.isStatus = isStatus;
    }

    @Override
    public void clickAll() {
        setSelectorStatus(true, false, false);
        mType = MissionParams.Type.ALL;
        mStatus = MissionParams.Status.ALL;
        // Reloads immediately with both filters at ALL.
        onRefresh();
    }

    @Override
    public void clickType() {

        // When the status label equals the first status entry, the type dialog offers only the
        // second type entry. Otherwise it offers the whole type array.
        final String[] arr = mStatusArr[0].equals(mStatusSelector.getText())
                ? new String[]{mTypeArr[1]}
                : mTypeArr;

        new MaterialDialog.Builder(activity)
                .title(R.string.mission_type)
                .items(arr)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mTypeSelector.setText(text);
                        setSelectorStatus(false, true, isStatus);
                        // In the reduced list, which is one less than the index in mTypeArr.
                        // Picking its only item gives which 0, so the type parsed is parse(1).
                        if (arr.length == 1) {
                            mType = MissionParams.Type.parse(which + 1);
                        } else {
                            mType = MissionParams.Type.parse(which);
                        }
                        onRefresh();
                    }
                })
                .show();

    }

    @Override
    public void clickStatus() {

        // When the type label equals the first type entry, only status entries 1 and 2 are
        // offered. Otherwise the whole status array is offered.
        final String[] arr = mTypeArr[0].equals(mTypeSelector.getText())
                ? new String[]{mStatusArr[1], mStatusArr[2]}
                : mStatusArr;

        new MaterialDialog.Builder(activity)
                .title(R.string.mission_status)
                .items(arr)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mStatusSelector.setText(text);
                        setSelectorStatus(false, isType, true);
                        // The two-item list is shifted by one. which 0 maps to parse(1) and which
                        // 1 maps to parse(2).
                        if (arr.length == 2) {
                            mStatus = MissionParams.Status.parse(which + 1);
                        } else {
                            mStatus = MissionParams.Status.parse(which);
                        }
                        onRefresh();
                    }
                })
                .show();
    }

    @Override
    public void setMissionView() {
        RecyclerView missionRecyclerView = findView(R.id.mission_content_rv);
        // The RecyclerView's own size does not change with its content, so item changes need no
        // relayout of the list view.
        missionRecyclerView.setHasFixedSize(true);
        missionRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mMissionAdapter = new MissionAdapter();
        missionRecyclerView.setAdapter(mMissionAdapter);
        mMissionAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the schedule from the adapter's data at click time and passes its user id
                // and mission id to the detail screen.
                MissionListModel.ResultBean.ScheduleBean data =
                        mMissionAdapter.getData().get(position).getSchedule();
                toMissionDetail(data.getUserId(), data.getId());
            }
        });
        mMissionAdapter.setOnDeleteListener(new MissionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position) {
                UIHelper.showToast("delete:" + position);
            }
        });
    }

    @Override
    public void showMissionView(List<MissionListModel.ResultBean> data) {
        mMissionAdapter.setData(data);
    }

    @Override
    public void toMissionDetail(String userId, String missionId) {
        // The user id and mission id travel as string extras under "user_id" and
        // "mission_detail_id".
        Intent intent = new Intent(activity, MissionDetailActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("mission_detail_id", missionId);
        activity.startActivity(intent);
    }

    @Override
    public MissionParams.Status getStatus() {
        return mStatus;
    }

    @Override
    public MissionParams.Type getType() {
        return mType;
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh and filter changes both load through the presenter, so this spinner
        // shows progress for either.
        mMissionRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mMissionRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

}
