/*
 * Contract that the group-buy fragment fulfils for its presenter. ResultCallback supplies
 * onResult, through which the presenter hands itself to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.SpecialModel;

/**
 * 多人拼团
 */
public interface GroupBuyView extends ResultCallback<GroupBuyPresenter> {

    void showGroupBuyList(List<SpecialModel> list);

    void hideRefreshing();

    void showRefreshing();

    boolean isCloud();
}
