/*
 * Sends the edited business record to the server. The constructor hands the presenter to the view.
 * onStart runs from the change button and subscribes an update request whose UpdateSubscriber
 * drives the loading dialog and finishes the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import tech.belrovik.shuangkuai.zjyx.api.business.Business;
import tech.belrovik.shuangkuai.zjyx.api.business.BusinessParams;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class BusinessInfoPresenterImpl implements BusinessInfoPresenter {
    BusinessInfoView view;

    public BusinessInfoPresenterImpl(BusinessInfoView businessInfoView) {
        view = businessInfoView;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // The id comes from the freshly parsed record, while remark, status and product come from
        // the screen, so the screen edits are what gets sent.
        BusinessCollectionModel model = view.getResult();
        String remark = view.getRemarkView().getText().toString();
        int status = view.getStatus();
        String productId = view.getProductId();
        RxManager.getInstance().subscribe(view
                , NetManager.create(Business.class).update(BusinessParams.Companion.update(model.getId(), remark, productId, status,"有意向")), new UpdateSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }


}
