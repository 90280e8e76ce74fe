/*
 * Issues the network requests for the score screen through RxManager. onStart fetches the rule
 * list, and calculate posts a rule id with parameter values; each request reports back to the view
 * through its own subscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.integral.Integral;
import tech.belrovik.shuangkuai.zjyx.api.integral.IntegralParams;
import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class ScoreCalculatePresenterImpl implements ScoreCalculatePresenter {
    ScoreCalculateView view;

    public ScoreCalculatePresenterImpl(ScoreCalculateView view) {
        this.view = view;
        // Registers itself on the view, which is how the view gets its presenter.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Integral.class).getRule(new IntegralParams.Rule()),
                new RuleListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void calculate(int ruleId, List<IntegralParamModel> params) {
        RxManager.getInstance().subscribe(view, NetManager.create(Integral.class).calculate(new IntegralParams.Calculate(ruleId, params)),
                new CalculateSubscriber(this, true, false));
    }
}
