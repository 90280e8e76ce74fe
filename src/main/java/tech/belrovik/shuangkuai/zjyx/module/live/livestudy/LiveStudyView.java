/*
 * What the course presenter and subscriber call on the screen: show the courses and toggle
 * loading. ResultCallback also supplies the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;

public interface LiveStudyView extends ResultCallback<LiveStudyPresenter> {
    
    void showCourses(List<ExamCourseModel.ResultBean> data);
    
    void hideLoading();
    
    void showLoading();
}
