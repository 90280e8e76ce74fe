/*
 * Receives the result of uploading a card photo. It keeps the local file it was built with, so the
 * view gets both the local absolute path and the server image URL. A failure shows a fixed toast
 * instead of the inherited message.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 上传证件照片之后
 *
 */
class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    final PersonalCardEditPresenter2 presenter;
    /**
     * The compressed local file that was uploaded, kept only so its path can be reported.
     */
    final File file;

    PictureUploadSubscriber(PersonalCardEditPresenter2 presenter, boolean isShowLoading, boolean isSpecial, File file) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PictureUploadModel result) {
        presenter.view.onImageUploaded(file.getAbsolutePath(), result.getResult().getImageUrl());
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
