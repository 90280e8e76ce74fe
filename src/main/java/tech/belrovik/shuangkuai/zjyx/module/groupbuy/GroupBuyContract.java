/*
 * Declares a group-buy screen whose presenter receives a GroupbuyModel and whose view shows
 * SpecialModel entries, handles loading state and reports a cloud flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel;

public interface GroupBuyContract {
    interface View extends BaseView<Presenter>{

        void setGroupBuyView();

        void showGroupBuyView(List<SpecialModel> list);

        void showLoading();

        void hideLoading();

        boolean getIsCloud();


    }

    interface Presenter extends BasePresenter{


        void setGroupBuy(GroupbuyModel groupbuyModel);
    }
}
