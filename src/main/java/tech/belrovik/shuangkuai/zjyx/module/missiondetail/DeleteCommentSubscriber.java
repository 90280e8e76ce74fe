/*
 * Handles the server reply to deleting a comment. The presenter's view shows and hides its
 * progress indicator through the loading hooks. Status 0 calls presenter.onStart() to reload the
 * mission detail, including its comment list, from the server. Any other status, or a stream
 * error, shows the delete-failed toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DeleteCommentSubscriber extends RxSubscriber<Response<String>> {
    final MissionDetailPresenterImpl presenter;

    DeleteCommentSubscriber(MissionDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("删除评论失败");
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
        // Status 0 is the only value treated as success; every nonzero status shows the toast.
        if (response.getStatus() == 0) {
            presenter.onStart();
        } else {
            UIHelper.showToast("删除评论失败");
        }
    }
}
