/*
 * Fetches the business list and sends status updates through RxManager, and the two subscriber
 * classes deliver each result back to the view. The constructor hands itself to the view, so
 * creating it is enough to connect them.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.api.business.Business;
import tech.belrovik.shuangkuai.zjyx.api.business.BusinessParams;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class BusinessCollectionPresenterImpl implements BusinessCollectionPresenter {
    BusinessCollectionView view;

    public BusinessCollectionPresenterImpl(BusinessCollectionView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStart() {
        // Each call starts a new list request. The subscriber shows the refresh spinner while it
        // runs.
        RxManager.getInstance().subscribe(view, NetManager.create(Business.class).list(BusinessParams.Companion.getList()), new BusinessListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {
    }

    @Override
    public void updateBusiness(BusinessCollectionModel model) {
        String remark = model.getRemark();
        // The status is the bottom-sheet index the user picked. The remark and product id are sent
        // again unchanged from the row.
        int status = view.getSelectedAction();
        String productId = model.getProductId();

        RxManager.getInstance().subscribe(view, NetManager.create(Business.class).update(BusinessParams.Companion.update(model.getId(), remark, productId, status, "有意向")), new BusinessUpdateSubscriber(this, true, false));
    }

}
