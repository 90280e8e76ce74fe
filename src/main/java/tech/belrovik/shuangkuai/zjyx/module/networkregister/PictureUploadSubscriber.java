/*
 * Receives the upload result for one photo and reports the file's absolute path and the returned
 * image URL to activity.onPhotoPicked. The file is captured at construction, so the reported path
 * belongs to the photo this subscriber was built for. Errors show a fixed toast, and loading is
 * shown and hidden through the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    final NetworkRegisterActivity activity;

    final File file;

    PictureUploadSubscriber(NetworkRegisterActivity activity, boolean isShowLoading, boolean isSpecial, File file) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void _onNext(PictureUploadModel pictureUploadModel) {
        // Reads getResult().getImageUrl() without a check, so the model must carry a result.
        activity.onPhotoPicked(file.getAbsolutePath(), pictureUploadModel.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
