/*
 * Receives the comment list reloaded after a comment is sent and shows it inline through
 * showComments, where CommentListSubscriber opens a dialog instead. Errors become a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentSubmitSubscriber extends RxSubscriber<ExamCommentModel> {
    final LiveCoursePresenterImpl presenter;

    CommentSubmitSubscriber(LiveCoursePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCommentModel answer) {
        // The value here is the list fetched by CommentListMapper, because flatMap replaced the
        // post's own response.
        presenter.view.showComments(answer.getResult());
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }
}
