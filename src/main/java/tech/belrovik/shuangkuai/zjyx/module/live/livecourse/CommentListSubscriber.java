/*
 * Receives the comment list loaded by getComment and shows it in a dialog on the view. Errors
 * become a toast, and the loading indicator is shown and hidden through the view's own calls.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentListSubscriber extends RxSubscriber<ExamCommentModel> {
    final LiveCoursePresenterImpl presenter;

    CommentListSubscriber(LiveCoursePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCommentModel answer) {
        presenter.view.showCommentDialog(answer.getResult());
    }

    @Override
    protected void _onError() {
        // message is inherited from RxSubscriber and is not set anywhere in this class.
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
