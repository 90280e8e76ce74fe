/*
 * Runs an exam paper: subscribe fetches the paper detail and then sends the start request, and
 * commitResult submits the answers. Both build their requests from the view's paper id, wrap them
 * in the view's loading hooks, and update the view only on success.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import io.reactivex.Observable;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSchedulersHelper;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveExamPresenter implements LiveExamContract.Presenter {
    private LiveExamContract.View mView;

    public LiveExamPresenter(LiveExamContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Load the paper detail, then mark the exam as started; only the detail is shown
        Observable.concat(
                NetManager.create(Exam.class).paperDetail(new ExamParams.PaperId(mView.getPaperId())),
                NetManager.create(Exam.class).start(new ExamParams.PaperId(mView.getPaperId())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxSchedulersHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<Object>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onNext(Object o) {
                        // Skips the start response, whose value is not used.
                        if (o instanceof ExamCoursePaperDetailModel) {
                            ExamCoursePaperDetailModel model = (ExamCoursePaperDetailModel) o;
                            mView.setResult(model.getResult());
                        }
                    }

                    // Errors here produce no toast, unlike commitResult.
                    @Override
                    protected void _onError() {

                    }
                });
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void commitResult(List<ExamCommitModel> list) {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Exam.class)
                        .commit(new ExamParams.Commit(mView.getPaperId(), list)),
                new RxSubscriber<Response<String>>(true, false) {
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
                    protected void _onNext(Response<String> response) {
                        // Only status 0 counts as accepted; any other status leaves the view as it
                        // is and shows no message.
                        if (response.getStatus() == 0) {
                            mView.commitSuccess();
                        }
                    }
                });
    }
}
