/*
 * Handles the ID-card recognition response for NetworkRegisterActivity2. On success it may fill in
 * the name and ID fields, and in every successful case it then uploads the same file. Any other
 * response code shows the server's message instead.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdCardRecModel;

class IdCardRecognizeObserver implements Observer<ZjAuthIdCardRecModel> {

    final NetworkRegisterActivity2 activity;

    final File file;

    IdCardRecognizeObserver(NetworkRegisterActivity2 activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(ZjAuthIdCardRecModel recModel) {
        activity.dismissLoading();
        // The code is compared as the string "0"; a null code counts as unequal and falls through
        // to the message dialog.
        if (TextUtils.equals("0", recModel.getCode())) {
            // Only image type 1 fills in the name and ID fields. Any other type goes straight to
            // the upload.
            if (recModel.getData().getImgType() == 1) {
                activity.getNameEditText().setText(recModel.getData().getRealName());
                activity.getIdEditText().setText(recModel.getData().getIdCode());
                activity.uploadImage(file);
            } else {
                activity.uploadImage(file);
            }
        } else {
            activity.showMessageDialog(recModel.getMsg());
        }
    }

    /**
     * A failed recognition neither uploads the file nor shows a message.
     */
    @Override
    public void onError(Throwable e) {
        // 关闭加载动画
        activity.dismissLoading();
    }

    /**
     * Nothing to do here, because onNext already closed the loading dialog.
     */
    @Override
    public void onComplete() {
    }
}
