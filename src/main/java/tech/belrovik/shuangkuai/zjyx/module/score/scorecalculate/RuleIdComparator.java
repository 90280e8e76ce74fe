/*
 * Orders rule entries by ascending id, for sorting the fetched rule list.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import java.util.Comparator;

import tech.belrovik.shuangkuai.zjyx.model.IntegralRuleModel;

class RuleIdComparator implements Comparator<IntegralRuleModel.ResultBean> {
    final RuleListSubscriber subscriber;

    RuleIdComparator(RuleListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public int compare(IntegralRuleModel.ResultBean o1, IntegralRuleModel.ResultBean o2) {
        // Negative when o1's id is smaller: ids 1 and 3 give -2, so id 1 sorts first.
        return o1.getId() - o2.getId();
    }
}
