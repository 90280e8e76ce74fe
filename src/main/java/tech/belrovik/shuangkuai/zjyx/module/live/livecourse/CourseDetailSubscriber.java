/*
 * Handles the course detail that LiveCoursePresenterImpl.onStart requests: it stores the course on
 * the view, then fills the banner, selling-point and stats sections. Errors are toasted, and the
 * loading indicator is driven through the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CourseDetailSubscriber extends RxSubscriber<ExamCourseDetailModel> {
    final LiveCoursePresenterImpl presenter;

    CourseDetailSubscriber(LiveCoursePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCourseDetailModel answer) {
        // The detail body is unwrapped once and shared by the calls below.
        ExamCourseDetailModel.ResultBean result = answer.getResult();
        // setCourse goes first. The two calls after showBanner are passed no data of their own.
        presenter.view.setCourse(result);
        presenter.view.showBanner(result.getAdImageList());
        presenter.view.loadSellingPoint();
        presenter.view.showCourseStats();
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
