/*
 * Loads the mission list for the fragment. The constructor stores the view and registers itself on
 * it. Each subscribe call reads the current type and status filters, builds a list request through
 * MissionParams.createMissionList, and runs it with RxManager. The subscriber routes loading start
 * and end to the view's refresh spinner and hands each result to setMission. setMission forwards
 * only a non-null result list to showMissionView.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.mission.Mission;
import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.model.MissionListModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class MissionPresenter implements MissionContract.Presenter {

    private MissionContract.View mView;

    public MissionPresenter(MissionContract.View view) {
        mView = view;
        // Registering here means constructing the presenter is enough to wire it. The view's null
        // checks make calls before this point do nothing.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

        // The filters are read anew on every subscribe, so each refresh uses the latest selection.
        MissionParams.Type type = mView.getType();

        MissionParams.Status status = mView.getStatus();

        // The first argument to createMissionList is an empty string, and -1L and 30 are passed as
        // they stand, alongside the current filters.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Mission.class)
                        .missionList(MissionParams.createMissionList("", status, type, -1L, 30)),
                new RxSubscriber<MissionListModel>(true, false) {

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void _onNext(MissionListModel missionListModel) {
                        setMission(missionListModel);
                    }

                    @Override
                    protected void _onError() {
                    }
                });
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void setMission(MissionListModel missionList) {
        // A null model or a null result list leaves the list already on screen unchanged, because
        // showMissionView is not called.
        if (missionList != null) {
            List<MissionListModel.ResultBean> resultBeen = missionList.getResult();
            if (resultBeen != null) {
                mView.showMissionView(resultBeen);
            }
        }
    }

    @Override
    public void deleteMission(String comId) {

    }
}
