/*
 * Contract the score presenter uses to read the date range and to push the total, the records and
 * the loading state to the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.IntegralModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel;

public interface ScoreView extends ResultCallback<ScorePresenter> {

    /**
     * Returns yyyy-MM-dd text; it is read when onStart builds its record request.
     */
    String getEndDate();

    void showIntegral(IntegralModel.ResultBean data);

    void showRecords(IntegralRecordModel.ResultBean data);

    void hideLoading();

    void showLoading();

    String getStartDate();
}
