/*
 * Receives the picture upload response for NetworkRegisterActivity2. It routes RxSubscriber's
 * loading hooks to the activity's dialog and passes the returned image URL and the local file path
 * to setPhotoResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ImageUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    final NetworkRegisterActivity2 activity;

    /**
     * Kept so the local path of the uploaded file can go to setPhotoResult along with the server
     * URL.
     */
    final File file;

    ImageUploadSubscriber(NetworkRegisterActivity2 activity, boolean isShowLoading,
                          boolean isSpecial,
                          File file) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel pictureUploadModel) {
        // 显示选择的照片
        activity.setPhotoResult(pictureUploadModel.getResult().getImageUrl(), file.getAbsolutePath());
    }

    @Override
    protected void _onError() {
        // On failure only a toast appears, and setPhotoResult is not called.
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }
}
