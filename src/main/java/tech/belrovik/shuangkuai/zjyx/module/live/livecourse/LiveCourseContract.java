/*
 * Pairs the course detail screen with its presenter: the presenter loads the detail, comments and
 * papers for a course, and the view renders each result. The view supplies the course id that each
 * request is built from, plus loading hooks that the presenter calls around every request.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel;

public interface LiveCourseContract {

    interface Presenter extends BasePresenter {
        void getComment();

        void commitComment(String comment);

        void getPaperList();

    }

    interface View extends BaseView<Presenter> {

        TextView getCollectionTv();

        TextView getCommentTv();

        int getCourseId();

        void showLoading();

        void hideLoading();

        void showWebView();

        void setDetail(ExamCourseDetailModel.ResultBean result);

        void showTopView(List<String> adImageList);

        void setCommentData();

        void showCommentDialog(List<ExamCommentModel.ResultBean> result);

        /**
         * Receives the reloaded comment list after a post, while showCommentDialog receives the
         * list fetched by getComment.
         */
        void commentSuccess(List<ExamCommentModel.ResultBean> result);

        void showPaperDialog(List<ExamCoursePaperModel.ResultBean> result);
    }
}
