/*
 * Handles the server reply to the mission delete request sent by deleteMission. The presenter's
 * view shows and hides its progress indicator through the loading hooks. Status 0 calls
 * presenter.onStart() to reload the detail for the same mission id. Any other status, or a stream
 * error, shows this subscriber's failure toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DeleteMissionSubscriber extends RxSubscriber<Response<String>> {
    final MissionDetailPresenterImpl presenter;

    DeleteMissionSubscriber(MissionDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("完成任务失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideProgress();
    }

    @Override
    protected void showLoading() {
        presenter.view.showProgress();
    }

    @Override
    protected void _onNext(Response<String> response) {
        if (response.getStatus() == 0) {
            presenter.onStart();
        } else {
            UIHelper.showToast("完成任务失败");
        }
    }
}
