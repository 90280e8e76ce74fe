package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * After a picture upload, passes owner.imageName and the returned token to the matching counter
 * update.
 */
class BackgroundUploadSubscriber extends RxSubscriber<PictureUploadModel> {
    final CounterBackgroundPresenterImpl owner;
    final int type;

    BackgroundUploadSubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial, int type) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
        this.type = type;
    }
    @Override
    protected void _onError() {
        owner.view.showMessage("抱歉，背景图片上传失败，请稍后重试。");
    }
    @Override
    protected void _onNext(PictureUploadModel response) {
        if (response.getStatus() == 0) {
            // type 2 (the background, cropped 3:1) goes to updateCounterBackground, which sends the
            // token as imageToken; 3 (the logo, cropped square) to updateCounterDescription, which
            // sends it as logoImageToken. Any other type does nothing after a successful upload.
            if (2 == type) {
                owner.updateCounterBackground(owner.imageName, response.getResult().getToken());
            } else if (3 == type) {
                owner.updateCounterDescription(owner.imageName, response.getResult().getToken());
            }
        } else {
            owner.view.showMessage("抱歉，图片上传失败，请稍后重试。");
        }
    }
    @Override
    protected void hideLoading() {
        owner.view.dismissWaiting();
    }
    @Override
    protected void showLoading() {
        owner.view.showWaiting();
    }
}
