/*
 * Receives the paper list requested by submitComment and passes it to view.openExam. Errors are
 * toasted, and the loading indicator is shown and hidden through the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PaperListSubscriber extends RxSubscriber<ExamCoursePaperModel> {
    final LiveCoursePresenterImpl presenter;

    PaperListSubscriber(LiveCoursePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCoursePaperModel answer) {
        // Nothing is checked here, so an empty result still reaches openExam.
        presenter.view.openExam(answer.getResult());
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
