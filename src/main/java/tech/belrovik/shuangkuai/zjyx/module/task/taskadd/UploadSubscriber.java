/*
 * Reports the result of uploading a picked photo. On success the view puts the local file path and
 * the returned image URL into the current image row. On failure a fixed toast asks the user to try
 * again later.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class UploadSubscriber extends RxSubscriber<PictureUploadModel> {
    final TaskAddPresenterImpl presenter;
    /**
     * The local file is kept so its path can be stored next to the server URL.
     */
    final File file;

    UploadSubscriber(TaskAddPresenterImpl presenter, boolean isShowLoading, boolean isSpecial, File file) {
        super(isShowLoading, isSpecial);
        this.file = file;
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PictureUploadModel pictureUploadModel) {
        presenter.view.updateAddress(file.getAbsolutePath(), pictureUploadModel.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
