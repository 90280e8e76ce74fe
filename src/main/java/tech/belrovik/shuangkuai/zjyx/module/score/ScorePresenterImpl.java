/*
 * Loads score data for the score screen. onStart requests the total score and the records for the
 * view's current date range at the same time, while loadRecords fetches only the records for a new
 * range. Results reach the view through ScoreSubscriber or RecordSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.integral.Integral;
import tech.belrovik.shuangkuai.zjyx.api.integral.IntegralParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class ScorePresenterImpl implements ScorePresenter {
    ScoreView view;

    public ScorePresenterImpl(ScoreView view) {
        this.view = view;
        // Registers itself with the view, which stores it as its presenter.
        view.onResult(this);
    }


    @Override
    public void loadRecords(String startDate, String endDate) {
        // Used after a month is picked; the header's total is not refreshed.
        RxManager.getInstance().subscribe(view, NetManager.create(Integral.class)
                .getRecord(new IntegralParams.Date(startDate, endDate)), new RecordSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        // 同时请求积分总数和积分记录
        Observable.merge(NetManager.create(Integral.class).getScore(new IntegralParams()),
                NetManager.create(Integral.class).getRecord(new IntegralParams.Date(view.getStartDate(), view.getEndDate())))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new ScoreSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
