/*
 * Operations the presenter and its subscribers use to drive the score screen: show the sorted
 * rules, show a calculated value, toggle loading, and reach the value text view directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.IntegralCalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRuleModel;

public interface ScoreCalculateView extends ResultCallback<ScoreCalculatePresenter> {
    void showRules(List<IntegralRuleModel.ResultBean> rules);

    void showResult(IntegralCalculateModel.ResultBean result);

    void showLoading();

    void hideLoading();

    TextView getValueView();
}
