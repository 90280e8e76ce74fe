/*
 * Screen for real-name identity authentication, where the user photographs the ID card front and
 * back plus a portrait photo, enters a name and an ID number, and submits. initView works on a
 * JSON copy of the shared ConfirmPaymentBean. If the name or ID is missing, the screen enters edit
 * mode and requests an authentication application; otherwise it shows the saved record read-only.
 * Each photo slot opens a source picker, then camera or album behind permission checks, then
 * PhotoUtils and a crop callback; photoIndex decides which slot the result fills. Submitting runs
 * checkInputs, an optional count check, an optional verification and finally saveAndFinish, which
 * writes the copy back and returns bizNo.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.iden.Iden;
import tech.belrovik.shuangkuai.zjyx.api.iden.IdenParams;
import tech.belrovik.shuangkuai.zjyx.api.zjauth.ZjAuth;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentTempBean;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.Base64Util;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.PostTest;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class NetworkRegisterActivity2 extends BaseActivity {

    /**
     * Cloud URLs of the three photos, set by setPhotoResult. saveAndFinish writes them into the
     * temp bean and into its paths list.
     */
    private String frontUrl;

    private String reverseUrl;

    private String handUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_register2;
    }

    @Override
    protected void initView() {

        // The temp bean is a fresh object parsed from JSON, so edits stay off the shared bean
        // until saveAndFinish passes it to ConfirmPaymentBean.setD.
        paymentBean = ConfirmPaymentBean.getInstance();
        paymentTempBean = JSON.parseObject(JSON.toJSONString(paymentBean), ConfirmPaymentTempBean.class);
        // The type is fixed to IDCARD whatever the shared bean held.
        paymentTempBean.setType(CardType.IDCARD.getType());

        // An empty saved name or ID counts as no finished record, so the screen starts editing.
        // Otherwise the saved data is shown read-only, with an edit menu and the normal back
        // listener.
        if (TextUtils.isEmpty(paymentTempBean.getName()) || TextUtils.isEmpty(paymentTempBean.getId())) {
            editing = true;

            toolBar.setTitleRes(R.string.title_network_authentication)
                    .setNavigationTextClickListener(new ToolBarBackListenerV2(this))
                    .show();

            // Failures thrown while building the request are only logged, so the screen still
            // opens.
            try {
                submitAuthApply();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }

        } else {
            editing = false;

            toolBar.setTitleRes(R.string.title_network_authentication)
                    .setMenuTextDefault("编辑")
                    .setTitleClickListener(new ResubmitMenuClickListener(this))
                    .setNavigationTextClickListener(new ToolBarBackListener(this))
                    .show();
        }

        // Called after the toolbar setup in both branches. In edit mode this goes through
        // clearFields, which sends a second application request right after the one above.
        setEditMode(editing);
    }

    /**
     * Resets the form for a new attempt. It drops bizNo, empties both text fields, restores the
     * three placeholder images and requests a new application. The stored photo URLs and local
     * paths keep their values.
     */
    private void clearFields() {

        bizNo = null;

        getNameEditText().setText(null);
        getIdEditText().setText(null);

        ((ImageView) getView(R.id.iv_sfzzm)).setImageResource(R.drawable.photo_identity_front);
        ((ImageView) getView(R.id.iv_sfzbm)).setImageResource(R.drawable.photo_identity_back);
        ((ImageView) getView(R.id.iv_scsfz)).setImageResource(R.drawable.photo_identity_hand);

        try {
            submitAuthApply();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    final EditText getIdEditText() {
        return getView(R.id.et_id);
    }

    final EditText getNameEditText() {
        return getView(R.id.et_name);
    }

    private TextView getSubmitView() {
        return getView(R.id.tv_submit);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera, album and crop results are all handed to PhotoUtils with the file paths for the
        // current photoIndex. A cropped file comes back through CropResultCallbackV2.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPhotoPath(), getTempPhotoPath(), new CropResultCallbackV2(this));
    }

    private void restoreInputFields() {

        getNameEditText().setText(paymentTempBean.getName());
        getIdEditText().setText(paymentTempBean.getId());

    }

    /**
     * Saved images are shown only when at least three paths exist, read in the front, back,
     * portrait order that saveAndFinish writes. With fewer paths the placeholders stay.
     */
    private void loadImages() {
        List<String> paths = paymentTempBean.getPaths();
        if (paths != null && paths.size() >= 3) {
            ImageLoader.loadNoFormat(this, paths.get(0), (ImageView) getView(R.id.iv_sfzzm));
            ImageLoader.loadNoFormat(this, paths.get(1), (ImageView) getView(R.id.iv_sfzbm));
            ImageLoader.loadNoFormat(this, paths.get(2), (ImageView) getView(R.id.iv_scsfz));
        }
    }

    /**
     * Shared payment data that this screen reads at start.
     */
    ConfirmPaymentBean paymentBean;

    /**
     * Working copy that is edited here and published by saveAndFinish.
     */
    ConfirmPaymentTempBean paymentTempBean;

    /**
     * Business number of the current authentication application. clearFields resets it, every
     * recognition and upload request sends it, and saveAndFinish returns it to the caller.
     */
    String bizNo;

    // 记录是否在编辑中，退出时询问
    boolean editing;

    /**
     * 退出实名认证
     */
    final void confirmExit() {
        // While editing, leaving needs confirmation, and UnuploadedDialogCallback handles the
        // positive button. Otherwise the activity finishes without setting a result.
        if (editing) {
            new MaterialDialog.Builder(this)
                    .content("资料未填写完成，是否退出？")
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .onPositive(new UnuploadedDialogCallback(this))
                    .show();
        } else {
            finish();
        }
    }



    /**
     * Copies the typed name and ID and the three photo URLs into the temp bean, publishes the bean
     * through ConfirmPaymentBean.setD, and returns RESULT_OK with a status text and bizNo.
     */
    final void saveAndFinish() {
        paymentTempBean.setName(getNameEditText().getText().toString());
        paymentTempBean.setId(getIdEditText().getText().toString());
        paymentTempBean.setFront(frontUrl);
        paymentTempBean.setReverse(reverseUrl);
        paymentTempBean.setHand(handUrl);

        // showMessage overwrites the bean's message only when it is non-empty, so an earlier
        // message survives an empty one.
        if (!TextUtils.isEmpty(showMessage)) {
            paymentTempBean.setShowMessage(showMessage);
        }

        // Order is front, back, portrait, which loadImages relies on. A null URL is stored as a
        // null entry, so the list always has three items.
        List<String> paths = new ArrayList<>();
        paths.add(frontUrl);
        paths.add(reverseUrl);
        paths.add(handUrl);

        paymentTempBean.setPaths(paths);

        ConfirmPaymentBean.setD(paymentTempBean);

        Intent data = new Intent();
        data.putExtra("des","已上传");
        data.putExtra("bizNo",bizNo);
        setResult(Activity.RESULT_OK, data);

        finish();
    }

    /**
     * 证件信息核验
     */
    final void verifyWithGzt() {
        // When isOpenGzt is set, the ID, the name and the bought model's class go to the Iden
        // check, and IdCheckSubscriber decides what happens next. When it is not set, the form is
        // saved at once.
        if (paymentTempBean.isOpenGzt()) {
            String name = UIHelper.getString(getNameEditText());
            String id = UIHelper.getString(getIdEditText());
            String classModel = ConfirmDataHolder.getInstance().getBuyModel().getClassModel();

            RxManager.getInstance().subscribe(
                    this,
                    NetManager.create(Iden.class).check(new IdenParams(
                            id, name, classModel)
                    ),
                    new IdCheckSubscriber(this, true, true)
            );
        } else {
            // 未开启核验
            saveAndFinish();
        }
    }

    final void setPhotoResult(String cloudUrl, String filePath) {
        // Stays null for an index outside 0 to 2, so no image is loaded in that case, but the
        // loading dialog is still dismissed.
        Integer viewId = null;

        // Example: with photoIndex 1, only reverseUrl and reversePath change, and the back image
        // view shows cloudUrl.
        switch (photoIndex) {
            case 0:
                frontUrl = cloudUrl;
                frontPath = filePath;

                viewId = R.id.iv_sfzzm;

                // A new front photo discards the portrait photo and resets its placeholder, so the
                // portrait must be taken again before checkInputs passes.
                handUrl = null;
                handPath = null;
                ((ImageView) getView(R.id.iv_scsfz)).setImageResource(R.drawable.photo_identity_hand);
                break;

            case 1:
                reverseUrl = cloudUrl;
                reversePath = filePath;

                viewId = R.id.iv_sfzbm;

                break;

            case 2:
                handUrl = cloudUrl;
                handPath = filePath;

                viewId = R.id.iv_scsfz;

                break;
        }

        if (viewId != null) {
            ImageLoader.loadNoFormat(this, cloudUrl, (ImageView) getView(viewId));
        }

        dismissLoading();
    }

    private void takePhoto() {
        // The camera writes to the file for the current photoIndex, for example id_image_0.jpg for
        // the front photo.
        PhotoUtils.takePhoto(this, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving always goes through confirmExit and its edit-mode
        // prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private MaterialDialog loadingDialog;

    final void dismissLoading() {
        // The dialog is created only in showLoading, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Runs before verifyWithGzt. When isOpenYzwh is set, the count of numbers registered under the
     * typed ID is requested and this method returns; ZjCountCheckSubscriber handles the response.
     * When it is not set, it goes straight to verification.
     */
    private void verifyIdentity() {
        // 校验证件名下号码数量
        if (paymentTempBean.isOpenYzwh()) {
            RxManager.getInstance().subscribe(
                    this,
                    NetManager.create(Iden.class).yzwhCheck(new IdenParams.Yzwh("身份证", getIdEditText().getText().toString())),
                    new ZjCountCheckSubscriber(this, true, false)
            );

            return;
        }
        verifyWithGzt();
    }


    /**
     * File names depend on photoIndex, so the three slots never overwrite one another. For
     * example, index 2 gives id_image_temp_2.jpg here and id_image_2.jpg from getPhotoPath. The
     * directory is created on each call.
     */
    public String getTempPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "id_image_temp_" + photoIndex + ".jpg";
    }

    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "id_image_" + photoIndex + ".jpg";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoIndex is saved because the activity can be recreated while the camera or album is
        // in front. Without it, the result would fill slot 0.
        outState.putInt("photoIndex", photoIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is missing, the current value is kept.
        photoIndex = savedInstanceState.getInt("photoIndex", photoIndex);
    }

    final void checkStoragePermission() {
        // Request code 2 must match the album branch in onRequestPermissionsResult. When
        // permission is already granted, the album opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }


    void compressAndUpload(File photo) {
        // The photo is scaled by PhotoScaleFunctionV2 and then uploaded by FileUploadFunction, on
        // the RxUtils schedulers and tied to this activity's lifecycle. ImageUploadSubscriber also
        // receives the original file.
        io.reactivex.Observable.just(photo)
                .map(new PhotoScaleFunctionV2(this))
                .flatMap(new FileUploadFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ImageUploadSubscriber(this, true, false, photo));
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    final void checkCameraPermission() {
        // Request code 1 must match the camera branch in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    void uploadImage(File photo) {
        // Scaling and Base64 encoding run on the calling thread before the request is built. The
        // call passes 800, 800 and 300 * 1024 = 307200 to PhotoUtils.scale.
        File scale = PhotoUtils.scale(photo, 800, 800, 300 * 1024);
        String urlBase64 = Base64Util.imageToBase64(scale.getAbsolutePath());

        // The upload response is first chained into ZjAuthCompareFunction, and
        // ZjAuthIdCompareObserver then gets the result along with the scaled file.
        NetManager.create(ZjAuth.class)
                .upload(PostTest.uploadData(bizNo, urlBase64))
                .flatMap(new ZjAuthCompareFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ZjAuthIdCompareObserver(this, scale));
    }

    void showMessageDialog(String message) {
        new MaterialDialog.Builder(this)
                .title("提醒")
                .content(message)
                .positiveText("确定")
                .show();
    }

    /**
     * Switches both text fields between editable and read-only and shows or hides the submit
     * button. Click listeners are registered only when entering edit mode.
     */
    void setEditMode(boolean editing) {
        if (editing) {
            getNameEditText().setCursorVisible(true);// 设置输入框中的光标可见
            getNameEditText().setFocusable(true);
            getNameEditText().setFocusableInTouchMode(true);

            getIdEditText().setCursorVisible(true);// 设置输入框中的光标可见
            getIdEditText().setFocusable(true);
            getIdEditText().setFocusableInTouchMode(true);

            getSubmitView().setVisibility(View.VISIBLE);
            getSubmitView().setText("提交信息");

            setClickListenerByIds(this, new int[]{R.id.iv_sfzzm, R.id.iv_sfzbm, R.id.iv_scsfz, R.id.tv_submit});

            // Entering edit mode wipes the form and requests a new application through
            // clearFields.
            clearFields();

        } else {
            getNameEditText().setCursorVisible(false);// 设置输入框中的光标不可见
            getNameEditText().setFocusable(false); // 无焦点
            getNameEditText().setFocusableInTouchMode(false);// 触摸时也得不到焦点

            getIdEditText().setCursorVisible(false);// 设置输入框中的光标不可见
            getIdEditText().setFocusable(false); // 无焦点
            getIdEditText().setFocusableInTouchMode(false);// 触摸时也得不到焦点

            getSubmitView().setVisibility(View.GONE);
            getSubmitView().setText("提交信息");

            // Leaving edit mode refills the fields and images from the temp bean.
            restoreInputFields();

            loadImages();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sfzzm:

                showPhotoPicker(0);

                break;
            case R.id.iv_sfzbm:

                // The back photo and the portrait photo both need a front photo first. This is
                // judged by its local path, not its URL.
                if (TextUtils.isEmpty(frontPath)) {
                    UIHelper.showToast("请先上传身份证人像面");
                    break;
                }

                showPhotoPicker(1);

                break;
            case R.id.iv_scsfz:

                if (TextUtils.isEmpty(frontPath)) {
                    UIHelper.showToast("请先上传身份证人像面");
                    break;
                }

                showPhotoPicker(2);

                break;
            case R.id.tv_submit:

                checkInputs();

                break;
        }
    }

    /**
     * Checks run in a fixed order: front, back and portrait photo, then name, then ID. The first
     * missing item shows a toast and stops; only when all pass do the server checks start in
     * verifyIdentity.
     */
    private void checkInputs() {
        String name = UIHelper.getString(getNameEditText());
        String id = UIHelper.getString(getIdEditText());

        if (TextUtils.isEmpty(frontPath)) {
            UIHelper.showToast("请先上传身份证人像面");
            return;
        }

        if (TextUtils.isEmpty(reversePath)) {
            UIHelper.showToast("请先上传身份证国徽面");
            return;
        }

        if (TextUtils.isEmpty(handPath)) {
            UIHelper.showToast("请先上传免冠照");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            UIHelper.showToast("请输入身份证姓名");
            return;
        }

        if (TextUtils.isEmpty(id)) {
            UIHelper.showToast("请输入证件号码");
            return;
        }

        verifyIdentity();
    }

    /**
     * The slot index travels with PhotoSourceSelectCallbackV2, and photoIndex is not set here.
     */
    private void showPhotoPicker(final int index) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_upload_id)
                .items(R.array.camera_dialog)
                .itemsCallback(new PhotoSourceSelectCallbackV2(this, index))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Each request asks for one permission, so only the first grant result is read. An empty
        // result array, which Android gives when the request is interrupted, counts as a refusal.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 授权成功
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }

                break;

            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 授权成功
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }

                break;
        }
    }

    /**
     * Sends the current name, the ID and the logged-in user's phone as an authentication
     * application, and ZjAuthApplyObserver handles the reply. At startup, and after clearFields,
     * the name and ID are empty.
     */
    private void submitAuthApply() {
        String name = UIHelper.getString(getNameEditText());
        String id = UIHelper.getString(getIdEditText());
        String phone = SKApplication.getUserModel().getUser().getPhone();

        NetManager.create(ZjAuth.class)
                .apply(PostTest.applyData(name, id, phone))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ZjAuthApplyObserver(this));
    }

    /**
     * 识别身份证
     */
    void recognizeIdCard(String side, File photo) {
        // Scaling with 1080, 1080 and 300 * 1024 and Base64 encoding run on the calling thread.
        // The request then sends the side label, the image and bizNo, and IdCardRecognizeObserver
        // receives the scaled file.
        File scale = PhotoUtils.scale(photo, 1080, 1080, 300 * 1024);
        String urlBase64 = Base64Util.imageToBase64(scale.getAbsolutePath());

        NetManager.create(ZjAuth.class)
                .idCardRec(PostTest.idCardRecData(side, urlBase64, bizNo))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new IdCardRecognizeObserver(this, scale));
    }


    /**
     * Current photo slot: 0 is the front, 1 the back and 2 the portrait. It picks the file names
     * and the fields that setPhotoResult fills.
     */
    int photoIndex = 0;

    /**
     * Local file paths set by setPhotoResult. onClick and checkInputs use them to decide whether a
     * photo is present.
     */
    private String frontPath;

    private String reversePath;

    private String handPath;

    /**
     * Message that saveAndFinish copies into the temp bean, but only when it is non-empty.
     */
    String showMessage;
}
