/*
 * Contract for the presenter: lifecycle callbacks plus a request to compute a score for a rule id
 * with the given parameter values.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel;

public interface ScoreCalculatePresenter extends LifecycleCallback {
    void calculate(int ruleId, List<IntegralParamModel> params);
}
