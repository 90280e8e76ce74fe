/*
 * Contract the presenter drives: refresh spinner, list display, the chosen action and reloads. The
 * presenter reference arrives through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;

public interface BusinessCollectionView extends ResultCallback<BusinessCollectionPresenter> {
    void showRefresh();

    void hideRefresh();

    void showBusinessList(List<BusinessCollectionModel> models);
    
    int getSelectedAction();

    void loadData();
}
