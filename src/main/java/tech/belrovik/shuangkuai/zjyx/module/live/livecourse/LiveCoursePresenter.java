/*
 * Drives the course detail screen by sending network requests for the view's course id and pushing
 * each result into the view. subscribe loads the course detail, getComment and getPaperList load
 * lists on demand, and commitComment posts a comment and chains a reload of the comments. Every
 * request wraps its work in the view's showLoading and hideLoading and reports failures as a toast
 * of the subscriber's message. The view must be able to answer getCourseId whenever a request is
 * built.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSchedulersHelper;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveCoursePresenter implements LiveCourseContract.Presenter {

    /**
     * Set once in the constructor; every callback reports back through it.
     */
    private LiveCourseContract.View mView;

    public LiveCoursePresenter(LiveCourseContract.View mView) {
        this.mView = mView;
        // Registers this presenter with the view at construction, so the view can then call
        // subscribe and the other presenter methods.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The course id is read when the request is built. On success the view is filled in a
        // fixed order: detail first, then the top view from the result's ad image list, then the
        // web view, then the comment data.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Exam.class).courseDetail(
                new ExamParams.CourseId(mView.getCourseId()))
                , new RxSubscriber<ExamCourseDetailModel>(true, false) {

                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        // message is a field of RxSubscriber; the failure is only shown as a toast
                        // and is not retried.
                        UIHelper.showToast(message);
                    }

                    @Override
                    protected void _onNext(ExamCourseDetailModel model) {
                        ExamCourseDetailModel.ResultBean result = model.getResult();
                        mView.setDetail(result);
                        mView.showTopView(result.getAdImageList());
                        mView.showWebView();
                        mView.setCommentData();
                    }
                });
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getComment() {
        // Requests the comment list with the fixed arguments -1 and 32767 after the course id;
        // commitComment repeats the same arguments, so both paths fetch the same list.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Exam.class)
                        .commentList(new ExamParams.Answer(mView.getCourseId(), -1, 32767)),
                new RxSubscriber<ExamCommentModel>(true, false) {

                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast(message);
                    }

                    @Override
                    protected void _onNext(ExamCommentModel model) {
                        // The whole result list goes to the dialog as it is.
                        mView.showCommentDialog(model.getResult());

                    }
                });
    }

    @Override
    public void commitComment(String comment) {
        // Post the comment, then reload the comment list
        NetManager.create(Exam.class).comment(new ExamParams.Comment(mView.getCourseId(), comment))
                .flatMap(new Function<ExamCourseDetailModel, ObservableSource<ExamCommentModel>>() {
                    @Override
                    public ObservableSource<ExamCommentModel> apply(@NonNull ExamCourseDetailModel examCourseDetailModel) throws Exception {
                        return NetManager.create(Exam.class)
                                .commentList(new ExamParams.Answer(mView.getCourseId(), -1, 32767));
                    }
                })
                .compose(RxSchedulersHelper.io_main())
                .compose(RxSchedulersHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ExamCommentModel>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast(message);
                    }

                    @Override
                    protected void _onNext(ExamCommentModel model) {
                        // The view receives the list from the reload, not the text that was
                        // posted.
                        mView.commentSuccess(model.getResult());
                    }
                });
    }

    @Override
    public void getPaperList() {
        // Follows the same request pattern as getComment, with the paper parameter type and the
        // same fixed trailing arguments.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Exam.class)
                .paperList(new ExamParams.Paper(mView.getCourseId(), -1, 32767)),
                new RxSubscriber<ExamCoursePaperModel>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast(message);
                    }

                    @Override
                    protected void _onNext(ExamCoursePaperModel model) {
                        mView.showPaperDialog(model.getResult());
                    }
                });
    }
}
