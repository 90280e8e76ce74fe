/*
 * Handles the server reply to publishing the mission. The presenter's view shows and hides its
 * progress indicator through the loading hooks. Status 0 calls presenter.onStart() so the whole
 * detail is fetched again from the server. Any other status, or a stream error, shows the
 * publish-failed toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PublishMissionSubscriber extends RxSubscriber<Response<String>> {
    final MissionDetailPresenterImpl presenter;

    PublishMissionSubscriber(MissionDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("发布失败");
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
            UIHelper.showToast("发布失败");
        }
    }
}
