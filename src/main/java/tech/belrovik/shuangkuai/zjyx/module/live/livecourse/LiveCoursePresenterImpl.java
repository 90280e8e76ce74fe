/*
 * Presenter for the live course screen: each action builds an Exam request through NetManager and
 * routes the response to a subscriber class that updates the view. onStart loads the course
 * details, getComment loads comments for a dialog, submitComment loads the paper list for an exam,
 * and sendComment posts a comment and then reloads the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class LiveCoursePresenterImpl implements LiveCourseCommentPresenter {
    /**
     * Package-visible so the subscribers and CommentListMapper can reach the view.
     */
    LiveCourseView view;

    public LiveCoursePresenterImpl(LiveCourseView view) {
        this.view = view;
        // The presenter registers itself with the view here, so the view holds it as soon as this
        // constructor returns.
        view.onResult(this);
    }

    @Override
    public void getComment() {
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Exam.class)
                                .commentList(new ExamParams.Answer(view.getCourseId(), -1, 32767)),
                        new CommentListSubscriber(this, true, false));
    }

    /**
     * Requests the course's paper list; PaperListSubscriber passes the result to openExam.
     */
    @Override
    public void submitComment() {
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Exam.class)
                                .paperList(new ExamParams.Paper(view.getCourseId(), -1, 32767)),
                        new PaperListSubscriber(this, true, false));
    }

    /**
     * This chain is built by hand rather than through RxManager, so it applies the scheduler and
     * lifecycle transformers itself before subscribing.
     */
    @Override
    public void sendComment(String content) {
        // Post the comment, then reload the comment list
        NetManager.create(Exam.class)
                .comment(new ExamParams.Comment(view.getCourseId(), content))
                .flatMap(new CommentListMapper(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new CommentSubmitSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Exam.class).courseDetail(new ExamParams.CourseId(view.getCourseId())),
                        new CourseDetailSubscriber(this, true, false));
    }

    @Override
    public void onStop() {
    }
}
