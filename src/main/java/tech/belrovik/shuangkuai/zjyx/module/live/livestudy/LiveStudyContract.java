/*
 * Declares the view and presenter pair for a course list screen: the presenter's getCourseList
 * supplies ExamCourseModel.ResultBean items that the view shows between showLoading and
 * hideLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;

public interface LiveStudyContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showCourseList(List<ExamCourseModel.ResultBean> dataBeans);
    }

    interface Presenter extends BasePresenter {
        void getCourseList();
    }
}
