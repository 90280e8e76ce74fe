/*
 * Drives the exam screen's network work against the view it is given. On start it loads the paper
 * detail and then the start call in sequence on the background schedulers, bound to the view's
 * lifecycle. On submit it sends the view's paper id with the collected answers. The view is shared
 * with both subscribers, which read it through the package-visible field.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class ExamPresenter2 implements ExamPresenter {
    ExamView view;

    public ExamPresenter2(ExamView examView) {
        view = examView;
        // Hands this presenter back to the view so the view can call submitAnswers and the
        // lifecycle methods.
        examView.onResult(this);
    }
    @Override
    public void submitAnswers(List<ExamCommitModel> list) {
        RxManager.getInstance().subscribe(view, NetManager.create(Exam.class).commit(new ExamParams.Commit(this.view.getPaperId(), list)), new ExamCommitSubscriber(this,true,false));
    }

    @Override
    public void onStart() {
        // concat subscribes to start only after paperDetail completes, so the two calls run in
        // order; PaperDetailSubscriber shows only the detail model and ignores the other emission.
        io.reactivex.Observable.concat(NetManager.create(Exam.class).paperDetail(new ExamParams.PaperId(view.getPaperId())), NetManager.create(Exam.class).start(new ExamParams.PaperId(view.getPaperId()))).compose(RxUtils.schedulerTransformer()).compose(RxUtils.bindLifecycle(view)).subscribe(new PaperDetailSubscriber(this,true,false));
    }

    @Override
    public void onStop() {

    }
}
