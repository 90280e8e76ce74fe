/*
 * Defines the presenter and view pair for a screen listing business collection entries: the view
 * renders a list of BusinessCollectionModel items, shows or hides a loading indicator, and answers
 * isLevelSecond.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;

public interface BusinessCollectionContract {

    interface Presenter extends BasePresenter{}

    interface View extends BaseView<BusinessCollectionContract.Presenter>{

        void showCollection(List<BusinessCollectionModel> result);

        boolean isLevelSecond();

        void showLoading();

        void hideLoading();
    }
}
