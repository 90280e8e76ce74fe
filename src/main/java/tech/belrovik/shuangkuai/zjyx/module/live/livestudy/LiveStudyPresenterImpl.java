/*
 * Fetches the course list and hands it to the view. The constructor registers this object on the
 * view through onResult. All fetching happens in loadCourses, which gives RxManager the view, the
 * request and a LiveStudySubscriber created with true for showing loading.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class LiveStudyPresenterImpl implements LiveStudyPresenter {
    LiveStudyView view;
    
    public LiveStudyPresenterImpl(LiveStudyView view) {
        this.view = view;
        view.onResult(this);
    }
    
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    
    }
    
    @Override
    public void loadCourses() {
        Observable courseList = NetManager.create(Exam.class)
                                 .courseList(new ExamParams.Course(-1, 32767));
        RxManager.getInstance()
                 .subscribe(view, courseList, new LiveStudySubscriber(this, true, false));
    }
}
