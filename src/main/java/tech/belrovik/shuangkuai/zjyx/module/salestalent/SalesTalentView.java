package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel;

/**
 * Implemented by SalesTalentPageFragment. showRank expects the result list in rank order, because
 * list index decides rank.
 */
public interface SalesTalentView extends ResultCallback<SalesTalentPresenter> {
    /**
     * 获取排名类型
     * <p>0 - 昨日，1 - 周，2 - 月
     *
     * @return 排名类型
     */
    int getRankType();

    /**
     * 显示第一，二，三名排名和剩余排名
     *
     * @param data
     *         数据
     */
    void showRank(SalesTalentModel data);

    /**
     * 隐藏加载状态
     */
    void hideLoading();

    /**
     * 显示加载状态
     */
    void showLoading();

}
