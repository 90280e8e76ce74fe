/*
 * Receives the upload result for one photo and passes the local file's absolute path, together
 * with the returned image URL, to activity.updateImage so the activity can pair the two. On
 * failure it shows a fixed "photo upload failed, please try again later" toast instead of the
 * server message. The loading state maps onto showLoading and showContent.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    final ConfirmOrderActivity activity;
    final File file;

    PictureUploadSubscriber(ConfirmOrderActivity activity, boolean isShowLoading, boolean isSpecial, File file) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void _onNext(PictureUploadModel info) {
        activity.updateImage(file.getAbsolutePath(), info.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，照片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        activity.showContent();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
