/*
 * Receives both emissions of the concatenated paper-detail and start calls from ExamPresenter2 and
 * passes the paper detail to the view, with loading hooks tied to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PaperDetailSubscriber extends RxSubscriber<Object> {
    final ExamPresenter2 presenter;

    PaperDetailSubscriber(ExamPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        // Results that are not an ExamCoursePaperDetailModel, such as the start call's reply, are
        // ignored.
        if (o instanceof ExamCoursePaperDetailModel) {
            presenter.view.showPaper(((ExamCoursePaperDetailModel) o).getResult());
        }
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
