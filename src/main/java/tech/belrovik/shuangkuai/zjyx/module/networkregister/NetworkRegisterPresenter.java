/*
 * Validates a registration form held by the view and, once every required field passes, hands the
 * values to the view's confirm-payment step; separately, it scales and uploads one image and
 * returns the image's token to the view. setView must run before subscribe or getImageToken,
 * because both read mView without a null check. The view's two flags decide which fields are
 * required, and the first failing check shows a toast and stops. Uploads run as an RxJava chain
 * bound to the view's lifecycle, with loading shown and hidden through the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.api.picture.PictureSupport;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSchedulersHelper;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * File : NetworkRegisterPresenter.java
 * Description : 入网登记
 */
public class NetworkRegisterPresenter implements NetworkRegisterContract.Presenter {

    private NetworkRegisterContract.View mView;

    /**
     * Returns this so the presenter can be created and wired in one expression.
     */
    public NetworkRegisterPresenter setView(NetworkRegisterContract.View mView) {
        this.mView = mView;
        return this;
    }

    @Override
    public void subscribe() {

        // Exactly one of the three branches runs for each flag combination; with both flags false
        // none matches, so no toast or navigation happens.
        if (mView.isNeedIDInfo() && !mView.isNeedPhoto()) {
            String name = mView.getName();
            String idCard = mView.getIdCard();

            if (TextUtils.isEmpty(name)) {
                UIHelper.showToast("请输入机主姓名");
                return;
            }

            // Length counts UTF-16 chars and must be from 2 to 10 inclusive, so a one-character
            // name or an eleven-character name is rejected.
            if (name.length() < 2 || name.length() > 10) {
                UIHelper.showToast("请输入正确的机主姓名");
                return;
            }

            if (TextUtils.isEmpty(idCard)) {
                UIHelper.showToast("请输入机主身份证号码");
                return;
            }

            // Accepts either the 15-character or the 18-character ID card format; only a value
            // that matches neither is rejected.
            if (!RegexUtils.isIDCard15(idCard) && !RegexUtils.isIDCard18(idCard)) {
                UIHelper.showToast("请输入正确的身份证号码");
                return;
            }

            // Photo fields that this branch does not collect are passed as empty strings rather
            // than null.
            mView.toConfirmPayment(name, idCard, "", "", "");
        } else if (mView.isNeedPhoto() && !mView.isNeedIDInfo()) {
            String photoPathFront = mView.getPhotoPathFront();
            String photoPathReverse = mView.getPhotoPathReverse();
            String photoPathHand = mView.getPhotoPathHand();

            // An empty path means that photo has not been supplied yet; the checks run front,
            // reverse, then hand, so only the first missing photo is reported.
            if (TextUtils.isEmpty(photoPathFront)) {
                UIHelper.showToast("请先上传身份证正面照");
                return;
            }

            if (TextUtils.isEmpty(photoPathReverse)) {
                UIHelper.showToast("请先上传身份证背面照");
                return;
            }

            if (TextUtils.isEmpty(photoPathHand)) {
                UIHelper.showToast("请先上传手持身份证照");
                return;
            }

            mView.toConfirmPayment("", "", photoPathFront, photoPathReverse, photoPathHand);
        } else if (mView.isNeedIDInfo() && mView.isNeedPhoto()) {
            String name = mView.getName();
            String idCard = mView.getIdCard();
            String photoPathFront = mView.getPhotoPathFront();
            String photoPathReverse = mView.getPhotoPathReverse();
            String photoPathHand = mView.getPhotoPathHand();

            // Runs the same name and ID checks as the ID-only branch, then the same photo checks,
            // all in one ordered chain that stops at the first failure.
            if (TextUtils.isEmpty(name)) {
                UIHelper.showToast("请输入机主姓名");
                return;
            }

            if (name.length() < 2 || name.length() > 10) {
                UIHelper.showToast("请输入正确的机主姓名");
                return;
            }

            if (TextUtils.isEmpty(idCard)) {
                UIHelper.showToast("请输入机主身份证号码");
                return;
            }

            if (!RegexUtils.isIDCard15(idCard) && !RegexUtils.isIDCard18(idCard)) {
                UIHelper.showToast("请输入正确的身份证号码");
                return;
            }

            if (TextUtils.isEmpty(photoPathFront)) {
                UIHelper.showToast("请先上传身份证正面照");
                return;
            }

            if (TextUtils.isEmpty(photoPathReverse)) {
                UIHelper.showToast("请先上传身份证背面照");
                return;
            }

            if (TextUtils.isEmpty(photoPathHand)) {
                UIHelper.showToast("请先上传手持身份证照");
                return;
            }

            mView.toConfirmPayment(name, idCard, photoPathFront, photoPathReverse, photoPathHand);
        }
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void getImageToken(final File file) {
        Observable.just(file)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(@NonNull File file) throws Exception {
                        // The second argument evaluates to 3 * 1048576 = 3145728 and is cast to
                        // int; an exception thrown here reaches the subscriber as an error, the
                        // same as a failed upload.
                        return PhotoUtils.scale(file, (int) (3 * Math.pow(1024, 2)));
                    }
                })
                .flatMap(new Function<File, ObservableSource<PictureUploadModel>>() {
                    @Override
                    public ObservableSource<PictureUploadModel> apply(@NonNull File file) throws Exception {
                        // Builds the upload request from the scaled file returned by the previous
                        // step, not from the original file.
                        return NetManager.create(Picture.class).upload(PictureSupport.create(file));
                    }
                })
                .compose(RxSchedulersHelper.<PictureUploadModel>io_main())
                .compose(RxSchedulersHelper.<PictureUploadModel>bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PictureUploadModel>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
                    }

                    @Override
                    protected void _onNext(PictureUploadModel model) {
                        // Reports the absolute path of the file originally passed in, captured by
                        // the closure rather than the scaled copy, together with the token from
                        // the upload result.
                        mView.showParamsImage(file.getAbsolutePath(), model.getResult().getToken());
                    }
                });
    }
}
