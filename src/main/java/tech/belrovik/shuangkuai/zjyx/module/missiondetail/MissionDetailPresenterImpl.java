/*
 * Drives the mission detail screen. Each action reads the mission id, and for comments the comment
 * text, from the view. It then sends one request through the Mission service from NetManager and
 * subscribes through RxManager with a subscriber for that action. On status 0, each of the four
 * action subscribers calls onStart(), which reloads the detail, so the screen is refreshed from
 * the server rather than patched locally. handleDetail splits the loaded model into schedule,
 * users, receivers, child schedules and comments, and pushes each to its own view method.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.text.TextUtils;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.mission.Mission;
import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MissionDetailPresenterImpl implements MissionDetailPresenter {
    /**
     * The view is the presenter's only state; subscribers reach it as presenter.view to show and
     * hide progress, so it must stay set while requests can finish.
     */
    MissionDetailView view;

    public MissionDetailPresenterImpl(MissionDetailView view) {
        this.view = view;
        // Runs after the field is assigned, so if the view calls back into the presenter from
        // onResult, view is already set.
        view.onResult(this);
    }

    @Override
    public void publishMission() {
        String missionId = view.getMissionId();
        // Flags go to RxSubscriber as isShowLoading=true and isSpecial=false, the same for every
        // request here.
        RxManager.getInstance().subscribe(view, NetManager.create(Mission.class).publish(MissionParams.Companion.createId(missionId)), new PublishMissionSubscriber(this, true, false));
    }

    public void dispatchScheduleDetails(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> list) {
        view.showScheduleDetails(list);
    }

    /**
     * loadDetail is not part of the interface; it is reached through onStart, which each action
     * subscriber calls after a successful request.
     */
    public void loadDetail() {
        String missionId = view.getMissionId();
        RxManager.getInstance().subscribe(view, NetManager.create(Mission.class).detail(MissionParams.Companion.createId(missionId)), new LoadDetailSubscriber(this, true, false));
    }

    @Override
    public void deleteComment(String id) {
        String missionId = view.getMissionId();
        // The mission id and the comment id both go into the delete params; the comment id comes
        // from DeleteCommentCallback's lookup in the adapter.
        RxManager.getInstance().subscribe(view, NetManager.create(Mission.class).deleteComment(MissionParams.Companion.createDeleteComment(missionId, id)), new DeleteCommentSubscriber(this, true, false));
    }

    @Override
    public void deleteMission() {
        String missionId = view.getMissionId();
        RxManager.getInstance().subscribe(view, NetManager.create(Mission.class).delete(MissionParams.Companion.createId(missionId)), new DeleteMissionSubscriber(this, true, false));
    }

    @Override
    public void addComment() {
        String missionId = view.getMissionId();
        String comment = view.getComment();
        // TextUtils.isEmpty is true for null and for "", so a missing or empty comment shows a
        // toast and sends nothing; a comment of only spaces is not empty and is sent.
        if (TextUtils.isEmpty(comment)) {
            UIHelper.showToast("评论不能为空");
        } else {
            RxManager.getInstance().subscribe(view, NetManager.create(Mission.class).addComment(MissionParams.Companion.createAddComment(missionId, comment)), new AddCommentSubscriber(this, true, false));
        }
    }

    @Override
    public void onStart() {
        loadDetail();
    }

    /**
     * This presenter releases nothing when the screen stops.
     */
    @Override
    public void onStop() {

    }

    /**
     * A null model is skipped, but a non-null model is expected to have a non-null result, because
     * getSchedule is called on it without a check. Each section is checked on its own: a result
     * with a schedule and comments but a null usersList still shows the schedule and the comments,
     * and skips the users and the child schedules.
     */
    public void handleDetail(MissionDetailModel model) {
        if (model != null) {
            MissionDetailModel.ResultBean result = model.getResult();
            MissionDetailModel.ResultBean.ScheduleBean schedule = result.getSchedule();
            if (schedule != null) {
                view.showSchedule(schedule);
            }
            List<MissionDetailModel.ResultBean.UsersListBean> usersList = result.getUsersList();
            if (usersList != null) {
                dispatchUsers(result, usersList);
            }
            List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiveUserList = result.getReceiveUserList();
            if (receiveUserList != null) {
                dispatchReceiveUsers(receiveUserList);
            }
            List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetailList = result.getScheduleDetailList();
            if (scheduleDetailList != null) {
                dispatchScheduleDetails(scheduleDetailList);
            }
        }
    }

    public void dispatchReceiveUsers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> list) {
        view.showReceiveUsers(list);
    }

    public void dispatchChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> list) {
        view.showChildSchedules(list);
    }

    public void dispatchUsers(MissionDetailModel.ResultBean result, List<MissionDetailModel.ResultBean.UsersListBean> list) {
        view.showUsers(list);
        // The child schedule list is read here and not in handleDetail, so child schedules are
        // shown only when usersList is non-null.
        List<MissionDetailModel.ResultBean.ChildScheduleListBean> childList = result.getChildScheduleList();
        if (childList != null) {
            dispatchChildSchedules(childList);
        }
    }
}
