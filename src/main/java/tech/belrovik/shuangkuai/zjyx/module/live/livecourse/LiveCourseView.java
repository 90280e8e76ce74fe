/*
 * Operations the course presenter can call on the course screen: reading the course id, setting
 * the course, showing stats, banner, comments, the comment dialog and loading state, loading the
 * selling-point text and opening an exam. ResultCallback adds onResult for receiving the
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel;

public interface LiveCourseView extends ResultCallback<LiveCourseCommentPresenter> {
    void showCommentDialog(List<ExamCommentModel.ResultBean> resultBeans);

    void showCourseStats();

    void showLoading();

    void dismissLoading();

    int getCourseId();

    void showComments(List<ExamCommentModel.ResultBean> resultBeans);

    void setCourse(ExamCourseDetailModel.ResultBean resultBean);

    void loadSellingPoint();

    void showBanner(List<String> strings);

    void openExam(List<ExamCoursePaperModel.ResultBean> resultBeans);
}
