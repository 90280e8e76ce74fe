/*
 * Shows one mission: a header with status, title, remark and time, a child mission list,
 * participant and receiver grids, and a comment list with an input. initViews hides the root and
 * builds every list before asking the presenter to start. The presenter then pushes data through
 * the show methods, and onDataLoaded fades the root in. The status read in showSchedule decides
 * the action button's label and which confirmation a tap opens. The user list given to showUsers
 * feeds both the participant grid and the child adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.DateUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MissionDetailFragment extends BaseFragment implements MissionDetailView{

    private TextView statusText;
    /**
     * Set through onResult by the presenter's constructor. It may be null, which initViews and
     * onPause check.
     */
    MissionDetailPresenter presenter;
    private ParticipantAdapter participantAdapter;
    private ReceiverAdapter receiverAdapter;
    CommentAdapter commentAdapter;
    private MaterialDialog loadingDialog;
    private TextView titleText;
    private View statusBar;
    private TextView remarkText;
    private TextView timeText;
    /**
     * Numeric status parsed in showSchedule and read by onClick. A value of 0 leads to a publish
     * confirmation, and 2 hides the action button.
     */
    private int status;
    private Button actionButton;
    private ChildMissionAdapter childAdapter;
    private TextView commentCountText;
    EditText commentInput;

    public MissionDetailFragment() {
    }

    /**
     * The id travels in the arguments under detailId, so it survives fragment recreation;
     * getMissionId reads it back.
     */
    public static MissionDetailFragment newInstance(String detailId) {
        Bundle args = new Bundle();
        args.putString("detailId", detailId);
        MissionDetailFragment fragment = new MissionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Starts fully transparent; onDataLoaded animates alpha back to 1 once the presenter
        // reports data.
        rootView.setAlpha(0);
        initTopViews();
        initChildList();
        initParticipantList();
        initReceiverList();
        initCommentList();
        initCommentInput();
        // Every list and adapter exists before onStart, so data the presenter pushes can be bound
        // at once.
        if (presenter != null){
            presenter.onStart();
        }
    }

    public void initTopViews(){
        statusText = findView(R.id.status_text);
        actionButton = findView(2131297447);
        titleText = findView(R.id.title_text);
        statusBar = findView(R.id.status_bar);
        remarkText = findView(2131297444);
        timeText = findView(2131297449);
    }

    public void initChildList(){
        RecyclerView childList = findView(R.id.child_list);
        childList.setHasFixedSize(true);
        childList.setLayoutManager(new LinearLayoutManager(activity));
        // A divider separates rows here; the participant and receiver grids have none.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        childList.addItemDecoration(decoration);
        childAdapter = new ChildMissionAdapter();
        childList.setAdapter(childAdapter);
    }

    public void initParticipantList(){
        RecyclerView participantList = findView(2131297445);
        participantList.setHasFixedSize(true);
        // Seven columns per row, matching the grid used for each child mission's users.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        participantList.setLayoutManager(layoutManager);
        participantAdapter = new ParticipantAdapter();
        participantList.setAdapter(participantAdapter);
    }

    public void initReceiverList(){
        RecyclerView receiverList = findView(R.id.receiver_list);
        receiverList.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        receiverList.setLayoutManager(layoutManager);
        receiverAdapter = new ReceiverAdapter();
        receiverList.setAdapter(receiverAdapter);
    }

    public void initCommentList(){
        commentCountText = findView(R.id.comment_count_text);
        RecyclerView commentList = findView(R.id.comment_list);
        commentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        commentList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        commentList.addItemDecoration(decoration);
        commentAdapter = new CommentAdapter();
        commentList.setAdapter(commentAdapter);
        // Delete taps on the user's own comments reach CommentDeleteListener with the row
        // position.
        commentAdapter.setOnDeleteListener(new CommentDeleteListener(this));
    }

    public void initCommentInput(){
        commentInput = findView(R.id.comment_input);
        // Key events on the input go to CommentSubmitKeyListener; getComment exposes the current
        // text through the view interface.
        commentInput.setOnKeyListener(new CommentSubmitKeyListener(this));
    }

    @Override
    public void onResult(MissionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_detail;
    }

    @Override
    public void onClick(View v) {
        // Status 0 asks to publish. Any other status, with the button visible, asks to confirm
        // completion using DeleteMissionConfirmCallback.
        if (v.getId() == 2131297447){
            if (status == 0){
                UIHelper.confirmDialog(activity, "确认发布该任务？", new PublishConfirmCallback(this));
            }else {
                UIHelper.confirmDialog(activity, "确认完成该任务？", new DeleteMissionConfirmCallback(this));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null){
            presenter.onStop();
        }
    }

    @Override
    public void onDataLoaded() {
        // Fades the root in over 600 ms from the transparent state set in initViews.
        ObjectAnimator.ofFloat(rootView, "alpha", 0, 1).setDuration(600).start();
    }

    @Override
    public void showSchedule(MissionDetailModel.ResultBean.ScheduleBean schedule) {
        // Status arrives as a string; a non-numeric value throws NumberFormatException here.
        status = Integer.parseInt(schedule.getStatus());
        statusText.setText(String.format(UIHelper.getString(R.string.mission_status_format), MissionParams.Status.Companion.parse(status).getDesc()));
        // Status 2 is drawn in the success colour with no action button. Other statuses use the
        // unpublished colour. The button shows only when the schedule's userId is the logged-in
        // user, labelled 发布任务 for 0 or 完成任务 for 1.
        if (status == 2){
            statusText.setTextColor(UIHelper.getColor(R.color.text_success));
            statusBar.setBackgroundColor(UIHelper.getColor(R.color.text_success));
            actionButton.setVisibility(View.GONE);
        }else {
            statusText.setTextColor(UIHelper.getColor(R.color.text_unpublish));
            statusBar.setBackgroundColor(UIHelper.getColor(R.color.text_unpublish));
            if (status == 0 && schedule.getUserId().equals(SKApplication.getUserModel().getUser().getUserid())){
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("发布任务");
            }else if (status == 1 && schedule.getUserId().equals(SKApplication.getUserModel().getUser().getUserid())){
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("完成任务");
            }
        }
        // The listener is attached for every status; onClick routes by the button id.
        actionButton.setOnClickListener(this);
        titleText.setText(schedule.getTitle());
        remarkText.setText(schedule.getRemark());
        timeText.setText(DateUtils.formatDate(schedule.getSchTime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void showUsers(List<MissionDetailModel.ResultBean.UsersListBean> users) {
        participantAdapter.setData(users);
        // The child adapter needs the same list to resolve the user ids in each child row.
        childAdapter.setUsers(users);
    }

    @Override
    public void showReceiveUsers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiveUsers) {
        receiverAdapter.setData(receiveUsers);
    }

    @Override
    public void showChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childScheduleList) {
        childAdapter.setData(childScheduleList);
        // Compares against the label set in showSchedule, so this relies on showSchedule running
        // first. The complete button hides once any child mission exists, e.g. status 1, owned by
        // the user, with two children.
        if (childScheduleList.size() > 0 && "完成任务".equals(actionButton.getText())){
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScheduleDetails(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetails) {
        // The count shown is the list size; three comments format the comment_count string with 3.
        commentCountText.setText(String.format(UIHelper.getString(R.string.comment_count), scheduleDetails.size()));
        commentAdapter.setData(scheduleDetails);
    }

    @Override
    public String getMissionId() {
        // Requires the fragment to have been created through newInstance, which stores the id
        // under detailId.
        return getArguments().getString("detailId");
    }

    @Override
    public void showProgress() {
        // The dialog is built once, on first use, and reused for later calls.
        if (loadingDialog == null){
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // loadingDialog may still be null here if showProgress has not run.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public String getComment() {
        return commentInput.getText().toString();
    }
}
