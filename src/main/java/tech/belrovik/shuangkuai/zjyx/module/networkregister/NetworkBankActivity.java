/*
 * Lets the user supply bank card photos, the front and, when the payment data asks for it, the
 * back, taken by camera or from the album, then uploaded and shown. Working state is either a JSON
 * round-trip copy of the shared ConfirmPaymentBean or, when a KEY_PATH extra is present, a bean
 * built from the order's photo URL list. pickTarget records which slot the current pick fills and
 * survives activity recreation, so the result lands in the right slot. Submitting requires a front
 * photo. In order mode the photo goes back as "token1"; otherwise the edited copy is written back
 * through ConfirmPaymentBean.setD.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentTempBean;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class NetworkBankActivity extends BaseActivity {

    /**
     * 0 means the front slot and 1 the back. onClick sets it, and it decides both the temp file
     * names and which slot showBankImage fills.
     */
    private int pickTarget = 0;
    private ImageView frontImage;
    private ImageView backImage;
    /**
     * Holds the value showBankImage receives as its file argument, or the restored bankFront.
     * submitResult refuses to go on while this is empty.
     */
    private String frontPath = "";
    private String backPath = "";
    /**
     * Taken from isNeedBankBack. It shows the back slot and switches the front label between the
     * two label texts below.
     */
    private boolean needBackImage;
    /**
     * The displayed URLs; on submit they are written to paths2 in the order front, back.
     */
    private String frontImageUrl = "";
    private String backImageUrl = "";
    //加载动画
    private MaterialDialog loadingDialog;
    private TextView frontLabel;
    private TextView backLabel;
    private ConfirmPaymentBean confirmPayment;
    /**
     * The editable copy. Edits reach the shared bean only through setD in submitResult, so leaving
     * without submitting changes nothing there.
     */
    private ConfirmPaymentTempBean confirmPaymentTemp;
    /**
     * Started from the admin's order review (AdminOrderDetail's modify menu, with the order's bank
     * card photo URLs in KEY_PATH): the photo's token goes back in the result under "token1", not
     * into the checkout's shared ConfirmPaymentBean.
     */
    private boolean forOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_bank;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.submit_result)
                .show();
        frontImage = getView(R.id.bank_front_image);
        backImage = getView(R.id.bank_back_image);
        frontLabel = getView(R.id.pick_bank_front_label);
        backLabel = getView(R.id.pick_bank_back_label);

        confirmPayment = ConfirmPaymentBean.getInstance();
        forOrder = getIntent().hasExtra("KEY_PATH");
        // Serialising and re-parsing creates a separate ConfirmPaymentTempBean, so edits to it
        // never touch the singleton directly.
        confirmPaymentTemp = forOrder ? orderPhotos() : JSON.parseObject(JSON.toJSONString(confirmPayment),
                ConfirmPaymentTempBean.class);
        needBackImage = confirmPaymentTemp.isNeedBankBack();
        // 初始化传递过来的图片
        List<String> paths = confirmPaymentTemp.getPaths2();
        // Index 0 of paths2 is the front URL and index 1 the back; a one-element list restores
        // only the front.
        if (paths != null && paths.size() > 0) {
            // 有传递过来的图片信息，表明已经补充过了
            frontPath = confirmPaymentTemp.getBankFront();
            frontImageUrl = paths.get(0);
            ImageLoader.loadNoCache(this, frontImageUrl, frontImage);
        }
        if (paths != null && paths.size() > 1) {
            backPath = confirmPaymentTemp.getBankBack();
            backImageUrl = paths.get(1);
            ImageLoader.loadNoCache(this, backImageUrl, backImage);
        }

        // Hidden back controls keep the user from picking a back photo when the payment data does
        // not ask for one.
        getView(R.id.pick_bank_back_layout).setVisibility(needBackImage ? View.VISIBLE : View.GONE);
        backLabel.setVisibility(needBackImage ? View.VISIBLE : View.GONE);
        if (needBackImage) {
            frontLabel.setText("银行卡正面(选填)");
        } else {
            frontLabel.setText("银行卡正面(必填)");
        }
        // 设置点击事件
        setClickListenerByIds(this, new int[]{R.id.pick_bank_front_layout, R.id.pick_bank_back_layout, R.id
                .submit_bank_button});

    }

    /**
     * An order's edit: its photo (the first URL of KEY_PATH) stands as the front, its URL as the
     * token, until a new one is uploaded. An order has no back photo.
     */
    private ConfirmPaymentTempBean orderPhotos() {
        ConfirmPaymentTempBean photos = new ConfirmPaymentTempBean();
        // Because setBankFront is skipped when the array is empty, frontPath stays "" and submit
        // then asks for a front photo.
        List<String> urls = JSON.parseArray(getIntent().getStringExtra("KEY_PATH"), String.class);
        photos.setPaths2(urls);
        if (urls != null && urls.size() > 0) {
            photos.setBankFront(urls.get(0));
        }
        return photos;
    }

    /**
     * One file per slot: with pickTarget 1 this is PHOTO_DIR + "bank_crop_image_1.jpg". The
     * directory is created on every call, and a new pick overwrites the slot's old file.
     */
    public String getCropImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "bank_crop_image_" + pickTarget + ".jpg";
    }

    /**
     * Same naming scheme for the uncropped photo, for example "bank_image_0.jpg" for the front.
     */
    public String getImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "bank_image_" + pickTarget + ".jpg";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the activity is recreated while the camera is open, pickTarget would otherwise reset
        // to 0. The result would then be read from bank_image_0.jpg even though the camera wrote
        // bank_image_1.jpg.
        outState.putInt("pickTarget", pickTarget);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is missing.
        pickTarget = savedInstanceState.getInt("pickTarget", pickTarget);
    }

    /**
     * 更新图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both paths are recomputed from pickTarget, so they match the file the camera was given
        // only while pickTarget is unchanged since the request. CropResultCallback receives this
        // activity.
        PhotoUtils.onActivityResult(requestCode, resultCode, data,
                this, getImagePath(), getCropImagePath(), new CropResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_bank_front_layout:
                pickTarget = 0;
                showSourceDialog();
                break;
            case R.id.pick_bank_back_layout:
                pickTarget = 1;
                showSourceDialog();
                break;
            // The submit check and the write-back happen in submitResult.
            case R.id.submit_bank_button:
                // 判断是否有图片，然后提交
                submitResult();
                break;
        }
    }

    /**
     * 提交的时候判断是否有图片
     */
    private void submitResult() {
        if (TextUtils.isEmpty(frontPath)) {
            UIHelper.showToast("请上传银行卡正面");
            return;
        }
        // Order mode returns only the front photo's path as "token1" and leaves the shared bean
        // alone; it ignores any back photo.
        if (forOrder) {
            setResult(RESULT_OK, new Intent().putExtra("token1", frontPath));
            finish();
            return;
        }
        confirmPaymentTemp.setBankFront(frontPath);
        confirmPaymentTemp.setBankBack(backPath);
        // Both entries are always added, with "" for a missing back. A reopened screen therefore
        // finds two entries and restores backPath and an empty back URL.
        List<String> strings = new ArrayList<>();
        strings.add(frontImageUrl);
        strings.add(backImageUrl);
        confirmPaymentTemp.setPaths2(strings);

        // Hands the whole edited copy to ConfirmPaymentBean.setD. Only after this do the photos
        // reach the shared payment data.
        ConfirmPaymentBean.setD(confirmPaymentTemp);
        // The launching intent itself is returned as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 1 comes from checkCameraPermission and 2 from checkAlbumPermission; only
        // the first grant result is checked.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }

    /**
     * The camera-or-album choice is handled by BankDialogCallback, which receives this activity.
     * pickTarget must be set before this call.
     */
    private void showSourceDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.upload_photos)
                .items(R.array.choose_bg_source)
                .itemsCallback(new BankDialogCallback(this))
                .show();
    }

    /**
     * 检查读取存储权限，已授权则打开相册
     */
    final void checkAlbumPermission() {
        // Package-private so helpers in this package can reach it. Without the grant it asks with
        // request code 2, and onRequestPermissionsResult then opens the album.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        } else {
            openAlbum();
        }
    }

    /**
     * 检查相机权限，已授权则调用相机
     */
    final void checkCameraPermission() {
        // Same pattern with request code 1 for the camera.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA"}, 1);
        } else {
            takePhoto();
        }
    }

    /**
     * 调用相机
     */
    private void takePhoto() {
        // The camera writes to the current slot's file from getImagePath.
        PhotoUtils.takePhoto(this, getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    /**
     * Static entry point that lets other classes in this package pass an upload result to
     * showBankImage.
     */
    static void access$4900(NetworkBankActivity activity, String imageUrl, String file) {
        activity.showBankImage(imageUrl, file);
    }

    /**
     * Static entry point that lets other classes in this package start uploadBankImage.
     */
    static void access$5000(NetworkBankActivity activity, File file) {
        activity.uploadBankImage(file);
    }

    /**
     * 照片上传
     */
    void uploadBankImage(File file) {
        // Scales the photo, uploads it, switches schedulers and ties the stream to this activity's
        // lifecycle. BankPhotoUploadSubscriber receives the original file rather than the scaled
        // one.
        io.reactivex.Observable.just(file)
                // 压缩照片
                .map(new PhotoScaleFunction(this))
                .flatMap(new PictureUploadFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new BankPhotoUploadSubscriber(this, true, false, file));
    }

    /**
     * 显示选择的图片数据
     */
    void showBankImage(String imageUrl, String file) {

        // 显示图片
        if (pickTarget == 0) {
            // The slot is chosen by pickTarget when the result arrives, not when the upload
            // started.
            frontPath = file;
            frontImageUrl = imageUrl;
            ImageLoader.loadNoCache(this, imageUrl, frontImage);
        } else {
            // Any pickTarget other than 0 fills the back slot.
            backPath = file;
            backImageUrl = imageUrl;
            ImageLoader.loadNoCache(this, imageUrl, backImage);
        }
    }

    /**
     * 显示加载动画
     */
    final void showLoading() {

        // The dialog is created lazily and then reused. Any exception while building or showing it
        // is logged and swallowed, so callers carry on.
        try {
            if (loadingDialog == null) {
                loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
            }
            loadingDialog.show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 关闭加载动画
     */
    final void hideLoading() {

        try {
            // Calling this before any showLoading does nothing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
