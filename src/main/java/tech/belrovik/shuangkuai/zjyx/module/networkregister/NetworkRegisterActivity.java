/*
 * Collects a buyer's identity for a number registration: a card type, name fields, a card number
 * and, for ID cards, three photos (front, back, hand-held). initView picks where the form comes
 * from, either a JSON copy of the checkout's ConfirmPaymentBean or the extras of an order edit,
 * and refreshViews lays the screen out for the form's card type and prefills it. A photo slot is
 * picked by tapping its image; the camera or album result comes back through onActivityResult, is
 * scaled and uploaded by an Rx chain, and ends in onPhotoPicked, which stores the local path and
 * uploaded URL for the slot in photoIndex. submit checks fields in a fixed order and then either
 * finishes, calls submitIdentity, or starts a server number check handled by YzwhCheckSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.iden.Iden;
import tech.belrovik.shuangkuai.zjyx.api.iden.IdenParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentTempBean;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ProductType;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.CardUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class NetworkRegisterActivity extends BaseActivity {

    /**
     * Slot of the photo being taken or picked: 0 is the front, 1 the back, 2 the hand-held photo.
     * It picks both the file names in getPhotoPath and getTempPhotoPath and the slot onPhotoPicked
     * fills, so it must not change between starting a capture and receiving its result.
     */
    int photoIndex = 0;
    /**
     * Working copy of the form; it reaches ConfirmPaymentBean or the result intent only in
     * finishWithForm.
     */
    ConfirmPaymentTempBean formBean;
    String tempPath;
    private ConfirmPaymentBean paymentBean;
    /**
     * Each slot keeps a Path (what the image view shows) and a Url (the uploaded address). Paths
     * start as "" and URLs as null; submit tests the URLs with TextUtils.isEmpty, which treats
     * both as missing.
     */
    String frontPath = "";
    String reversePath = "";
    String handPath = "";
    String frontUrl;
    String reverseUrl;
    String handUrl;
    /**
     * Loaded from the same array the card type dialog lists, so an index found here is a position
     * in that dialog.
     */
    private String[] cardTypeItems = UIHelper.getStringArray(R.array.card_type);
    private final String requestId = UUID.randomUUID().toString();
    private MaterialDialog loadingDialog;
    /**
     * Started from the admin's order review (AdminOrderDetail's modify menu), whose extras say what
     * is edited: the order's ID data (KEY_ISNEED_IDINFO, with its name and number) or its ID photos
     * (KEY_ISNEED_PHOTO, with their URLs in KEY_PATH). The edits then go back in the result, not
     * into the checkout's shared ConfirmPaymentBean.
     */
    private boolean forOrder;

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.network_register_title).show();
        paymentBean = ConfirmPaymentBean.getInstance();
        forOrder = getIntent().hasExtra("KEY_ISNEED_IDINFO") || getIntent().hasExtra("KEY_ISNEED_PHOTO");
        // The JSON round trip builds a separate ConfirmPaymentTempBean from the shared bean's
        // fields. Edits therefore stay off the shared bean until finishWithForm hands the form to
        // ConfirmPaymentBean.setD.
        formBean = forOrder ? orderForm() : JSON.parseObject(JSON.toJSONString(paymentBean), ConfirmPaymentTempBean.class);
        // The form always starts as an ID card, whatever type the source held; only the card type
        // dialog can change it later.
        formBean.setType(CardType.IDCARD.getType());
        // For these two product types, for group buys and for an order's edit (the order keeps its
        // card type), card_type_iv gets no click listener, so the card type cannot be changed from
        // IDCARD.
        if (forOrder || TextUtils.equals(ProductType.DianXinBuyPass.getValue(), formBean.getClassModel()) || formBean.isGroupBuy() || TextUtils.equals(
                ProductType.NewDianXinBuyPass.getValue(), formBean.getClassModel())) {
            getView(R.id.card_type_layout).setVisibility(View.GONE);
            setClickListenerByIds(this, new int[]{R.id.image_iv_1, R.id.page_down_2, R.id.page_up_3, R.id.btn_submit});
        } else {
            setClickListenerByIds(this, new int[]{R.id.card_type_iv, R.id.image_iv_1, R.id.page_down_2, R.id.page_up_3, R.id.btn_submit});
        }
        // Runs after the type is set, so refreshViews always takes its typed branch here.
        refreshViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_register;
    }

    /**
     * The form of an order's edit, from the extras. No server check is on (openGzt, openYzwh): the
     * number is checked here. The order's three photo URLs, when given, stand in the three slots
     * until new ones are uploaded.
     */
    private ConfirmPaymentTempBean orderForm() {
        ConfirmPaymentTempBean form = new ConfirmPaymentTempBean();
        form.setNeedId(getIntent().getBooleanExtra("KEY_ISNEED_IDINFO", false));
        form.setNeedPhoto(getIntent().getBooleanExtra("KEY_ISNEED_PHOTO", false));
        form.setName(getIntent().getStringExtra("KEY_REGISTER_NAME"));
        form.setId(getIntent().getStringExtra("KEY_REGISTER_ID_CARD"));
        List<String> photos = JSON.parseArray(getIntent().getStringExtra("KEY_PATH"), String.class);
        // Fewer than three URLs, or no KEY_PATH extra (parseArray then returns null), leaves all
        // slots empty. The slots must then be uploaded again before an ID-card submit passes.
        if (photos != null && photos.size() >= 3) {
            form.setPaths(photos);
            form.setFront(photos.get(0));
            form.setReverse(photos.get(1));
            form.setHand(photos.get(2));
        }
        return form;
    }

    /**
     * Hands the submitted form back: to the order review in the result's extras (name and number,
     * or the three photo URLs, as it asked), to the checkout through ConfirmPaymentBean.
     */
    private void finishWithForm() {
        Intent intent = new Intent();
        if (forOrder) {
            if (formBean.isNeedId()) {
                intent.putExtra("KEY_REGISTER_NAME", formBean.getName());
                intent.putExtra("KEY_REGISTER_ID_CARD", formBean.getId());
            }
            if (formBean.isNeedPhoto()) {
                intent.putExtra("KEY_REGISTER_PHOTO_FRONT", formBean.getFront());
                intent.putExtra("KEY_REGISTER_PHOTO_REVERSE", formBean.getReverse());
                intent.putExtra("KEY_REGISTER_PHOTO_HAND", formBean.getHand());
            }
        } else {
            // Checkout path: the caller reads the form from ConfirmPaymentBean, and the result
            // carries only a status text.
            ConfirmPaymentBean.setD(formBean);
            intent.putExtra("des", "已上传");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Checks run top to bottom, and the first failing one shows a toast and ends the call, so the
     * order of the else-ifs is the order the user sees errors in. Name checks follow formBean's
     * type; photo checks apply only to an ID card with needPhoto. With needId the number still has
     * to pass a server or local check before finishing; without needId only the photos are
     * checked.
     */
    private void submit() {
        if (formBean.isNeedId()) {
            if (TextUtils.isEmpty(getCardTypeView().getText().toString())) {
                UIHelper.showToast("请选择证件类型");
            } else if (formBean.getType().equals(CardType.PASSPORT.getType()) && TextUtils.isEmpty(getFirstNameInput().getText().toString())) {
                UIHelper.showToast("请填写名");
            } else if (formBean.getType().equals(CardType.PASSPORT.getType()) && TextUtils.isEmpty(getLastNameInput().getText().toString())) {
                UIHelper.showToast("请填写姓");
            } else if (formBean.getType().equals(CardType.ENTERPRISE.getType())
                    && TextUtils.isEmpty(getNameInput().getText().toString())) {
                UIHelper.showToast("请填写企业法人");
            } else if (formBean.getType().equals(CardType.ENTERPRISE.getType())
                    && TextUtils.isEmpty(getEnterpriseInput().getText().toString())) {
                UIHelper.showToast("请填写企业名称");
            } else if (CardType.isNormal(formBean.getType()) && TextUtils.isEmpty(getNameInput().getText().toString())) {
                UIHelper.showToast("请填写姓名");
            } else if (TextUtils.isEmpty(getIdNumberInput().getText().toString())) {
                UIHelper.showToast("请填写证件号");
            } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(frontUrl)) {
                UIHelper.showToast("请先上传身份证正面照");
            } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(reverseUrl)) {
                UIHelper.showToast("请先上传身份证背面照");
            } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(handUrl)) {
                UIHelper.showToast("请先上传手持身份证照");
            } else if (formBean.isOpenYzwh()) {
                if (formBean.getType().equals(CardType.IDCARD.getType())) {
                    RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).yzwhCheck(new IdenParams.Yzwh("身份证", getIdNumberInput().getText().toString())), new YzwhCheckSubscriber(this, true, false));
                } else {
                    submitIdentity();
                }
            } else {
                submitIdentity();
            }
        } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(frontUrl)) {
            UIHelper.showToast("请先上传身份证正面照");
        } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(reverseUrl)) {
            UIHelper.showToast("请先上传身份证背面照");
        } else if (formBean.isNeedPhoto() && formBean.getType().equals(CardType.IDCARD.getType()) && TextUtils.isEmpty(handUrl)) {
            UIHelper.showToast("请先上传手持身份证照");
        } else {
            // Only an ID card carries photos; the list order front, back, hand matches the slot
            // indexes 0, 1 and 2.
            if (formBean.getType().equals(CardType.IDCARD.getType())) {
                formBean.setFront(frontUrl);
                formBean.setReverse(reverseUrl);
                formBean.setHand(handUrl);
                List<String> paths = new ArrayList<>();
                paths.add(frontPath);
                paths.add(reversePath);
                paths.add(handPath);
                formBean.setPaths(paths);
            }
            finishWithForm();
        }
    }

    /**
     * Two ways through. With openGzt and an ID card or household register, the number and name go
     * to the server check with the buy model's classModel, and IdCardSubscriber handles the
     * answer; nothing is finished here. Otherwise validateCardNumber checks the number locally,
     * and on success the inputs are copied into the form and the activity finishes.
     */
    final void submitIdentity() {
        if (formBean.isOpenGzt() && (formBean.getType().equals(CardType.IDCARD.getType()) || formBean.getType().equals(
                CardType.HUKOU.getType()))) {
            String idCardNum = getIdNumberInput().getText().toString();
            String name = getNameInput().getText().toString();
            String classModel = ConfirmDataHolder.getInstance().getBuyModel().getClassModel();
            RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).check(new IdenParams(idCardNum, name, classModel)), new IdCardSubscriber(this, true, true));
        } else if (validateCardNumber()) {
            // The type is taken again from the card type text, so the type shown on screen is the
            // one saved.
            formBean.setType(CardType.getType(getCardTypeView().getText().toString()));
            // Passport names are stored upper-cased, e.g. "li" is saved as "LI".
            formBean.setFirstName(getFirstNameInput().getText().toString().toUpperCase());
            formBean.setLastName(getLastNameInput().getText().toString().toUpperCase());
            formBean.setName(getNameInput().getText().toString());
            formBean.setEnterprise(getEnterpriseInput().getText().toString());
            formBean.setId(getIdNumberInput().getText().toString());
            if (formBean.getType().equals(CardType.IDCARD.getType())) {
                formBean.setFront(frontUrl);
                formBean.setReverse(reverseUrl);
                formBean.setHand(handUrl);
                List<String> paths = new ArrayList<>();
                paths.add(frontPath);
                paths.add(reversePath);
                paths.add(handPath);
                formBean.setPaths(paths);
            }
            finishWithForm();
        } else {
            UIHelper.showToast("请填写正确的证件号");
        }
    }

    /**
     * Dialog errors are caught and logged so that a failing dismiss cannot break the upload or
     * check callbacks that call this.
     */
    final void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    final void showLoading() {
        try {
            // Built once and reused, so repeated shows never stack a second dialog.
            if (loadingDialog == null) {
                loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
            }
            loadingDialog.show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Makes the screen match formBean; it also loads the three stored photos into the slot fields,
     * so it must run before any submit that tests them.
     */
    final void refreshViews() {
        getView(R.id.id_info_layout).setVisibility(
                formBean.isNeedId() ? View.VISIBLE : View.GONE
        );
        List<String> paths = formBean.getPaths();
        // For an order edit these entries are the order's URLs, so the same URL serves as the
        // slot's path and its image source.
        if (paths != null && paths.size() >= 3) {
            ImageLoader.loadNoCache(this, paths.get(0), (ImageView) getView(R.id.image_iv_1));
            ImageLoader.loadNoCache(this, paths.get(1), (ImageView) getView(R.id.page_down_2));
            ImageLoader.loadNoCache(this, paths.get(2), (ImageView) getView(R.id.page_up_3));
            frontUrl = formBean.getFront();
            frontPath = paths.get(0);
            reverseUrl = formBean.getReverse();
            reversePath = paths.get(1);
            handUrl = formBean.getHand();
            handPath = paths.get(2);
        }
        if (formBean.getType() != null) {
            getCardTypeView().setText(
                    CardType.getDesc(formBean.getType())
            );
            // Passport: the single name row gives way to first and last name, and there are no
            // photos. Enterprise: the name row is relabelled for the legal person and the number
            // for the credit code. Every other type uses an ordinary name, and shows photos only
            // for an ID card with needPhoto.
            if (formBean.getType().equals(CardType.PASSPORT.getType())) {
                getView(R.id.front_input_layout).setVisibility(View.GONE);
                getView(R.id.read_card_tip_iv).setVisibility(View.VISIBLE);
                getView(R.id.passport_layout).setVisibility(View.VISIBLE);
                getView(R.id.enterprise_layout).setVisibility(View.GONE);
                getView(R.id.photo_area).setVisibility(View.GONE);
                getIdNumberLabel().setText("证件号码:");
            } else if (formBean.getType().equals(CardType.ENTERPRISE.getType())) {
                getView(R.id.front_input_layout).setVisibility(View.VISIBLE);
                getView(R.id.read_card_tip_iv).setVisibility(View.GONE);
                getView(R.id.passport_layout).setVisibility(View.GONE);
                getView(R.id.enterprise_layout).setVisibility(View.VISIBLE);
                getView(R.id.photo_area).setVisibility(View.GONE);
                getNameLabel().setText("企业法人:");
                getNameInput().setHint("请输入企业法人");
                getIdNumberLabel().setText("社会信用代码:");
            } else {
                getView(R.id.front_input_layout).setVisibility(View.VISIBLE);
                getView(R.id.read_card_tip_iv).setVisibility(View.GONE);
                getView(R.id.passport_layout).setVisibility(View.GONE);
                getView(R.id.enterprise_layout).setVisibility(View.GONE);
                if (formBean.getType().equals(CardType.IDCARD.getType()) && formBean.isNeedPhoto()) {
                    getView(R.id.photo_area).setVisibility(View.VISIBLE);
                } else {
                    getView(R.id.photo_area).setVisibility(View.GONE);
                }
                getNameLabel().setText("姓名:");
                getNameInput().setHint("请输入姓名");
                getIdNumberLabel().setText("证件号码:");
            }
            // Only non-empty form values are written, so a refresh never blanks text the user has
            // already typed.
            if (!TextUtils.isEmpty(formBean.getName())) {
                getNameInput().setText(formBean.getName());
            }
            if (!TextUtils.isEmpty(formBean.getFirstName())) {
                getFirstNameInput().setText(formBean.getFirstName());
            }
            if (!TextUtils.isEmpty(formBean.getLastName())) {
                getLastNameInput().setText(formBean.getLastName());
            }
            if (!TextUtils.isEmpty(formBean.getEnterprise())) {
                getEnterpriseInput().setText(formBean.getEnterprise());
            }
            if (!TextUtils.isEmpty(formBean.getId())) {
                getIdNumberInput().setText(formBean.getId());
            }
        } else {
            getView(R.id.passport_layout).setVisibility(View.GONE);
            getView(R.id.enterprise_layout).setVisibility(View.GONE);
            getView(R.id.read_card_tip_iv).setVisibility(View.GONE);
            if (formBean.isNeedPhoto()) {
                getView(R.id.photo_area).setVisibility(View.VISIBLE);
            } else {
                getView(R.id.photo_area).setVisibility(View.GONE);
            }
            // With no ID data asked for, the type falls back to ID card so the photo checks in
            // submit still apply.
            if (!formBean.isNeedId()) {
                formBean.setType(CardType.IDCARD.getType());
                getCardTypeView().setText(
                        CardType.getDesc(formBean.getType())
                );
            }
        }
    }

    private EditText getFirstNameInput() {
        return getView(R.id.first_name_input);
    }

    private EditText getLastNameInput() {
        return getView(R.id.last_name_input);
    }

    final EditText getNameInput() {
        return getView(R.id.name_input);
    }

    private TextView getNameLabel() {
        return getView(R.id.name_label);
    }

    final TextView getCardTypeView() {
        return getView(R.id.card_type_tv);
    }

    private EditText getEnterpriseInput() {
        return getView(R.id.enterprise_input);
    }

    void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both file names come from the current photoIndex, e.g. slot 1 gives PHOTO_DIR +
        // "id_image_1.jpg" and "id_image_temp_1.jpg"; CropResultCallback2 receives what PhotoUtils
        // produces.
        PhotoUtils.onActivityResult(
                requestCode, resultCode, data,
                this, getPhotoPath(), getTempPhotoPath(),
                new CropResultCallback2(this)
        );
    }

    final EditText getIdNumberInput() {
        return getView(R.id.id_input);
    }

    private TextView getIdNumberLabel() {
        return getView(R.id.id_label);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                //提交按钮
                submit();
                break;
            case R.id.card_type_iv:
                // Finds the dialog position of the type now shown; if none matches, -1 opens the
                // dialog with nothing preselected.
                int selectIndex = -1;
                for (int i = 0; i < cardTypeItems.length; i++) {
                    if (TextUtils.equals(
                            cardTypeItems[i], getCardTypeView().getText().toString())
                            ) {
                        selectIndex = i;
                    }
                }
                new MaterialDialog.Builder(this)
                        .title("请选择证件类型")
                        .items(R.array.card_type)
                        .itemsCallbackSingleChoice(selectIndex, new CardTypeSelectCallback(NetworkRegisterActivity.this))
                        .show();
                break;
            case R.id.page_up_3:
                //上传第三张照片
                showPhotoSourceDialog(2);
                break;
            case R.id.page_down_2:
                //上传第二张照片
                showPhotoSourceDialog(1);
                break;
            case R.id.image_iv_1:
                //上传第一张照片
                showPhotoSourceDialog(0);
                break;
            default:
                break;
        }
    }

    /**
     * The slot index goes to PhotoSourceSelectCallback, which gets the source the user picks.
     */
    private void showPhotoSourceDialog(int index) {
        new MaterialDialog.Builder(NetworkRegisterActivity.this)
                .title(R.string.select_photo_source)
                .items(R.array.source_from)
                .itemsCallback(new PhotoSourceSelectCallback(this, index))
                .show();
    }

    // Entry points used by the photo upload callbacks
    static void startUpload(NetworkRegisterActivity activity, File file) {
        activity.uploadPhoto(file);
    }

    static void handlePhotoPicked(NetworkRegisterActivity activity, String path, String url) {
        activity.onPhotoPicked(path, url);
    }

    /**
     * Fills the slot named by photoIndex at the moment the result arrives; an index outside 0 to 2
     * stores nothing and loads no image, but still closes the loading dialog.
     */
    void onPhotoPicked(String path, String url) {
        Integer resId = null;
        switch (photoIndex) {
            case 0:
                resId = R.id.image_iv_1;
                frontPath = path;
                frontUrl = url;
                break;
            case 1:
                resId = R.id.page_down_2;
                reversePath = path;
                reverseUrl = url;
                break;
            case 2:
                resId = R.id.page_up_3;
                handPath = path;
                handUrl = url;
                break;
            default:
                break;
        }
        if (resId != null) {
            ImageLoader.loadNoCache(this, path, (ImageView) getView(resId));
        }
        dismissLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes match the ones sent in checkCameraPermission (1) and checkAlbumPermission
        // (2). Each request asks for one permission, so only the first grant result is read, and
        // an empty result is treated as refused.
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
            default:
                break;
        }
    }

    /**
     * Picks the checker from the type named on screen, not from formBean; types with no checker of
     * their own, such as household register or enterprise, fall through to CardUtils.isCard.
     */
    private boolean validateCardNumber() {
        String type = CardType.getType(getCardTypeView().getText().toString());
        String cardNum = getIdNumberInput().getText().toString();
        if (type.equals(CardType.IDCARD.getType())) {
            return CardUtils.isIDCard(cardNum);
        } else if (type.equals(CardType.PASSPORT.getType())) {
            return CardUtils.isPassport(cardNum);
        } else if (type.equals(CardType.HMPASSPORT.getType())) {
            return CardUtils.isHMPassport(cardNum);
        } else if (type.equals(CardType.TPPASSPORT.getType())) {
            return CardUtils.isTPPassport(cardNum);
        } else if (type.equals(CardType.FOREIGNER.getType())) {
            return CardUtils.isForeigner(cardNum);
        }
        return CardUtils.isCard(cardNum);
    }

    private void takePhoto() {
        PhotoUtils.takePhoto(this, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    /**
     * The file is passed through PhotoScaleFunction2 and then PictureUploadFunction2, with threads
     * set by the scheduler transformer. The lifecycle binding ties the chain to this activity, and
     * PictureUploadSubscriber also gets the original file.
     */
    void uploadPhoto(File file) {
        io.reactivex.Observable.just(file).map(new PhotoScaleFunction2(this))
                .flatMap(new PictureUploadFunction2(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new PictureUploadSubscriber(this, true, false, file));
    }

    /**
     * The album opens at once when storage read is already granted; otherwise it opens from
     * onRequestPermissionsResult once the user grants it.
     */
    final void checkAlbumPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    /**
     * The camera starts at once when permission is already granted; otherwise it starts from
     * onRequestPermissionsResult once the user grants it.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    /**
     * Creates the photo folder on each call, so the path is usable even if the folder was removed.
     */
    public String getTempPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "id_image_temp_" +
                photoIndex +
                ".jpg";
    }

    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "id_image_" +
                photoIndex +
                ".jpg";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera or album leaves this screen, which may be rebuilt meanwhile; keeping the
        // index lets the result go to the slot and file name it was started for.
        outState.putInt("photoIndex", photoIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the bundle has no saved index.
        photoIndex = savedInstanceState.getInt("photoIndex", photoIndex);
    }
}
