/*
 * MVP contract for the mission list. The view displays results, reports the current type and
 * status filters, drives the loading indicator and selector highlighting, and the presenter
 * receives fetched lists through setMission.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.MissionListModel;

public interface MissionContract {

    interface View extends BaseView<Presenter> {

        void setMissionView();

        void showMissionView(List<MissionListModel.ResultBean> data);

        void toMissionDetail(String userId, String missionId);

        /**
         * Read by the presenter on every load, so each request uses the latest filter selection.
         */
        MissionParams.Status getStatus();

        MissionParams.Type getType();

        void showLoading();

        void hideLoading();

        void setSelectorStatus(boolean isAll, boolean isType, boolean isStatus);

        void clickAll();

        void clickType();

        void clickStatus();
    }

    interface Presenter extends BasePresenter {
        void setMission(MissionListModel missionList);

        void deleteMission(String comId);
    }
}
