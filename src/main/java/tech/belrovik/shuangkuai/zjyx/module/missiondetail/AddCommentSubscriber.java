/*
 * Handles the server reply to posting a comment. The presenter's view shows and hides its progress
 * indicator through the loading hooks. A status of 0 calls presenter.onStart(), which reloads the
 * whole mission detail so the new comment appears in the list. Any other status, or a stream
 * error, shows the comment-failed toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class AddCommentSubscriber extends RxSubscriber<Response<String>> {
    final MissionDetailPresenterImpl presenter;

    AddCommentSubscriber(MissionDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("评论失败");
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
            UIHelper.showToast("评论失败");
        }
    }
}
