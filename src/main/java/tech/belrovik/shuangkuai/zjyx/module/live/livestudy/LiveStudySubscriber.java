/*
 * Delivers the course response to the view and forwards the loading indicator calls to it,
 * reaching the view through the presenter's field.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LiveStudySubscriber extends RxSubscriber<ExamCourseModel> {
    
    final LiveStudyPresenterImpl presenter;
    
    LiveStudySubscriber(LiveStudyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }
    
    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
    
    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
    
    @Override
    protected void _onNext(ExamCourseModel examCourseModel) {
        // The result list is passed on unchanged. A null result therefore reaches showCourses,
        // which shows the empty label.
        presenter.view.showCourses(examCourseModel.getResult());
    }
    
    @Override
    protected void _onError() {
    
    }
}
