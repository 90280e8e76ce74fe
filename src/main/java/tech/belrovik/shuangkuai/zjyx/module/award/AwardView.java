/*
 * Contract between the award list screen and its presenter: refresh indicator control, list
 * display and the cloud flag, plus receiving the presenter through ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AwardModel;

public interface AwardView extends ResultCallback<AwardPresenter> {

    void startRefresh();
    void stopRefresh();

    /**
     * 加载有奖转发活动数据
     */
    void showAwards(List<AwardModel.AwardsBean> awards);

    /**
     * 是否云店
     */
    boolean isCloud();
}
