/*
 * Second step of the send-comment chain: whatever the comment post emits is ignored and replaced
 * by a fresh comment-list request for the view's course.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import io.reactivex.ObservableSource;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class CommentListMapper implements io.reactivex.functions.Function<ExamCourseDetailModel, ObservableSource<ExamCommentModel>> {
    final LiveCoursePresenterImpl presenter;

    CommentListMapper(LiveCoursePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<ExamCommentModel> apply(ExamCourseDetailModel answer) {
        // The request uses the same course id and the same -1 and 32767 arguments as
        // LiveCoursePresenterImpl.getComment, so both paths load the same list.
        return NetManager.create(Exam.class)
                .commentList(new ExamParams.Answer(presenter.view.getCourseId(), -1, 32767));
    }
}
