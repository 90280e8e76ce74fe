/*
 * Splits a mission detail screen between a view and a presenter. The presenter's set methods each
 * take one part of a MissionDetailModel result, and the view has a matching show method for each
 * part. The view also exposes getters, loading toggles and a success signal, and the presenter
 * declares send, finish and comment actions.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;

public interface MissionDetailContract {
    interface View extends BaseView<Presenter> {
        void showMissionView(MissionDetailModel.ResultBean.ScheduleBean schedule);

        void showChildMissionView(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childMissionList);

        void showParticipantView(List<MissionDetailModel.ResultBean.UsersListBean> usersListBeen);

        void showReceiverView(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiverList);

        void showCommentView(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> commentList);

        /**
         * These set methods take no arguments, unlike the show methods above that receive data.
         */
        void setMissionView();

        void setChildMissionView();

        void setParticipantView();

        void setReceiverView();

        void setCommentView();

        void setCommentBar();

        /**
         * Lets the presenter read the detail id and typed comment from the view rather than
         * receiving them as parameters.
         */
        String getDetailId();

        String getCommentText();

        void showLoading();

        void hideLoading();

        void showSuccess();

    }

    interface Presenter extends BasePresenter {
        void getMissionDetail();

        void setMissionDetail(MissionDetailModel mMissionDetailModel);

        void setChildMission(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childScheduleList);

        /**
         * Takes the whole result as well as the user list, while the other set methods take only
         * their own list.
         */
        void setParticipant(MissionDetailModel.ResultBean result,List<MissionDetailModel
                .ResultBean.UsersListBean> usersList);

        void setReceiver(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiveUserList);

        void setComment(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetailList);

        void sendMission();

        void finishMission();

        void sendComment();

        /**
         * The only action method here that takes an argument.
         */
        void deleteComment(String s);
    }
}
