/*
 * Receives the fetched rule list, sorts it by id and hands it to the view, showing and hiding the
 * view's loading dialog around the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.IntegralRuleModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class RuleListSubscriber extends RxSubscriber<IntegralRuleModel> {
    final ScoreCalculatePresenterImpl presenter;

    RuleListSubscriber(ScoreCalculatePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(IntegralRuleModel result) {
        List<IntegralRuleModel.ResultBean> rules = result.getResult();
        // A null list becomes an empty one so the sort and showRules always get a list; the view
        // then selects no rule.
        if (rules == null) {
            rules = new ArrayList<>();
        }
        // Sorts in place; the view shows the first entry, so the rule with the lowest id appears
        // first.
        Collections.sort(rules, new RuleIdComparator(this));
        presenter.view.showRules(rules);
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
}
