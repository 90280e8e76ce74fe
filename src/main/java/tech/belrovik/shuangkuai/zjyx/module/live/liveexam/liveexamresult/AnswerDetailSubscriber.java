/*
 * Receives the answer detail requested by LiveExamResultActivity and hands its result to the
 * activity, with the base subscriber's loading hooks mapped to the activity's loading dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AnswerDetailSubscriber extends RxSubscriber<ExamAnswerDetailModel> {
    final LiveExamResultActivity activity;

    AnswerDetailSubscriber(LiveExamResultActivity liveExamResultActivity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = liveExamResultActivity;
    }

    @Override
    protected void _onNext(ExamAnswerDetailModel examAnswerDetailModel) {
        // showResult fills the header fields and the question grid from this result.
        activity.showResult(examAnswerDetailModel.getResult());
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
