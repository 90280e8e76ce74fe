/*
 * Receives the result of a bank-card photo upload for NetworkBankActivity. It hands showing and
 * hiding of the loading indicator to the activity. On success it shows the local photo file
 * together with the token from the server response; on failure it shows a toast asking the user to
 * retry.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class BankPhotoUploadSubscriber  extends RxSubscriber<PictureUploadModel> {

    final NetworkBankActivity bankActivity;

    final File photoFile;

    /**
     * The file is kept so that the local copy can be displayed once the upload returns, paired
     * with the server token.
     */
    BankPhotoUploadSubscriber(NetworkBankActivity activity,boolean isShowLoading,boolean isSpecial,File file){
        super(isShowLoading,isSpecial);
        bankActivity = activity;
        photoFile = file;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        bankActivity.hideLoading();
    }

    @Override
    protected void showLoading() {
        bankActivity.showLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel model) {
        bankActivity.showBankImage(photoFile.getAbsolutePath(),model.getResult().getToken());
    }
}
