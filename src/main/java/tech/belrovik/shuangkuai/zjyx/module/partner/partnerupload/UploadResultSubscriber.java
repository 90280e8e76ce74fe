/*
 * Receives the reply at the end of the photo upload chain built in
 * PartnerUploadPresenter2.onPhotoFileReady. It shows and hides loading through the presenter's
 * view and shows a toast on failure.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import tech.belrovik.shuangkuai.zjyx.model.PartnerUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class UploadResultSubscriber extends RxSubscriber<PartnerUploadModel> {

    final PartnerUploadPresenter2 presenter;

    UploadResultSubscriber(PartnerUploadPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("上传失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PartnerUploadModel partnerUploadModel) {
        // Only a success message, compared ignoring case, refreshes the view with the photo URL
        // list from the reply. Any other message is dropped without a toast.
        if (!"success".equalsIgnoreCase(partnerUploadModel.getMessage())) {
            return;
        }
        presenter.view.showPhotos(partnerUploadModel.getResult().getPhotoUrls());
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
