/*
 * Presenter contract: lifecycle start and stop from LifecycleCallback, plus sending one record's
 * status update.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;

public interface BusinessCollectionPresenter extends LifecycleCallback{
    void updateBusiness(BusinessCollectionModel model);
}
