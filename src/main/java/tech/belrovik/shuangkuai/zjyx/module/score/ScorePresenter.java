/*
 * Presenter contract for the score screen: the inherited lifecycle calls plus loading records for
 * a chosen date range.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface ScorePresenter extends LifecycleCallback {

    /**
     * Dates are yyyy-MM-dd strings, as built by ScoreFragment and DateSelectListener.
     */
    void loadRecords(String startDate, String endDate);
}
