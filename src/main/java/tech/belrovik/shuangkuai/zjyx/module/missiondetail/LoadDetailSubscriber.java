/*
 * Receives the mission detail response. It hands the model to presenter.handleDetail, which fills
 * the view section by section, and only then calls view.onDataLoaded, so the view is told once
 * every section has been pushed.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LoadDetailSubscriber extends RxSubscriber<MissionDetailModel> {
    final MissionDetailPresenterImpl presenter;

    LoadDetailSubscriber(MissionDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(MissionDetailModel model) {
        presenter.handleDetail(model);
        presenter.view.onDataLoaded();
    }

    /**
     * This override shows no message and updates no view section when the load fails.
     */
    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideProgress();
    }

    @Override
    protected void showLoading() {
        presenter.view.showProgress();
    }
}
