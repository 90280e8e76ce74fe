/*
 * Handles the reply to a partner-photo delete started by PartnerUploadPresenter2.deletePhoto.
 * Showing and hiding the loading indicator go to the presenter's view, and a failed request shows
 * a toast. The selected photo is removed from the view only when the reply message equals success,
 * ignoring case.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import tech.belrovik.shuangkuai.zjyx.model.PartnerDeleteModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DeletePicSubscriber extends RxSubscriber<PartnerDeleteModel> {

    final PartnerUploadPresenter2 presenter;

    DeletePicSubscriber(PartnerUploadPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("删除失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PartnerDeleteModel partnerDeleteModel) {
        if (!"success".equalsIgnoreCase(partnerDeleteModel.getMessage())){
            return;
        }
        presenter.view.removeSelectedPhoto();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

}
