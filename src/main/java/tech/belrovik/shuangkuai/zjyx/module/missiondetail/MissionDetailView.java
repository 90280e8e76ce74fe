/*
 * The screen contract the presenter drives. Each show method receives one section of the loaded
 * detail, and onDataLoaded follows once all present sections are pushed. The progress methods are
 * called from the request subscribers' loading hooks. getComment and getMissionId are read at the
 * moment each request is built.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;

public interface MissionDetailView extends ResultCallback<MissionDetailPresenter> {
    void showReceiveUsers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> list);

    void showUsers(List<MissionDetailModel.ResultBean.UsersListBean> list);

    void showChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> list);


    void showScheduleDetails(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetailList);

    void onDataLoaded();

    void showSchedule(MissionDetailModel.ResultBean.ScheduleBean schedule);

    void hideProgress();

    void showProgress();

    String getComment();

    String getMissionId();
}
