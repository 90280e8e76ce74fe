/*
 * Confirm-order screen for a huabei installment: it requests company details when it opens and
 * attaches one shared watcher to the price and installment-amount inputs. Installment options come
 * from imagePaths, which mixAdapter shows in a four-column grid. The calculate button sends the
 * two amounts and the chosen entry for a recommendation. Submitting runs validateAndSubmit, which
 * checks the fields in a fixed order and then posts a settle request built from the inputs plus
 * installmentIndex. Scan, photo and address results come back through onActivityResult, and the
 * shared position field routes them to rows of paramsAdapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 确认订单界面
 */

public class ConfirmOrderActivity extends BaseActivity {
    private MaterialDialog dialog;
    /**
     * Entries listed by mixAdapter; requestRecommend sends the one at the adapter's selected
     * position, so this list and the grid must stay in the same order.
     */
    List<String> imagePaths;
    private ConfirmParamsAdapter paramsAdapter;
    /**
     * Row of paramsAdapter that a pending photo or address result belongs to; it also goes into
     * the photo file names, so each row writes its own image.
     */
    private int position;
    MixAdapter mixAdapter;

    /**
     * Cleared before each manual calculation and again in onDestroy, so queued messages are not
     * delivered after those points.
     */
    Handler mHandler = new Handler(new CalculateMessageCallback(this));

    final TextView getTotalAmountView(){
        return ((TextView) getView(2131296895));
    }

    /**
     * -1 means no calculated plan is available; resetResultViews sets it back to -1, and
     * validateAndSubmit refuses to submit while it is -1.
     */
    int installmentIndex = -1;

    private EditText getCodeInput() {
        return getView(2131296504);
    }

    private EditText getCustomerNameInput() {
        return getView(2131296507);
    }

    private EditText getModelInput() {
        return getView(2131296498);
    }

    private EditText getProductNameInput() {
        return getView(2131296499);
    }

    final TextView getFeeView() {
        return ((TextView) getView(2131296887));
    }

    final TextView getInterestView() {
        return ((TextView) getView(2131296892));
    }

    private EditText getPhoneInput() {
        return getView(2131296501);
    }

    private EditText getRemarkInput() {
        return getView(2131296503);
    }

    final TextView getPriceView() {
        return ((TextView) getView(2131296896));
    }

    final EditText getPriceInput() {
        return getView(2131296502);
    }

    final TextView getPeriodView() {
        return ((TextView) getView(2131296891));
    }

    final EditText getInstallmentInput() {
        return getView(2131296497);
    }

    /**
     * Launches the screen with the product id stored as the "productId" extra.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    final TextView getMonthlyPayView() {
        return ((TextView) getView(2131296885));
    }

    @Override
    protected void initView() {
        toolBar.setTitle("花呗分期").show();
        // The second child of the content layout stays hidden until showContent makes it visible.
        contentLayout.getChildAt(1).setVisibility(View.INVISIBLE);
        loadHuabeiInfo();
        // A single watcher instance serves both amount inputs, so an edit in either one reaches
        // the same handler.
        CalculateTextWatcher calculateTextWatcher = new CalculateTextWatcher(this);
        getPriceInput().addTextChangedListener(calculateTextWatcher);
        getInstallmentInput().addTextChangedListener(calculateTextWatcher);
        setClickListenerByIds(this, new int[]{
                2131296881,
                2131296506,
                2131296505
        });
    }

    private void loadHuabeiInfo() {
        RxManager.getInstance().subscribe(this, NetManager.create(Order.class).getHuabei(new OrderParams.CompanyDetail()), new CompanyDetailSubscriber(this, true, false));
    }

    @Override
    protected int getLayoutId() {
        return 2131492915;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to PhotoUtils with the current row's photo and crop paths,
        // whatever its request code; the switch below then handles the scan and address codes.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getImagePath(),
                getCropImagePath(), new ConfirmCropCallback(this));
        // A cancelled or failed result leaves the code input and the address rows untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 14 is the request code used when CaptureActivity is opened; the scanned text
                // replaces the contents of the code input.
                case 14:
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    if (getCodeInput() != null) getCodeInput().setText(scanResult);
                    break;
                // 21 carries the chosen address as JSON under DETAIL_ADDRESS, and that JSON is
                // written into the row at position.
                case 21:
                    paramsAdapter.setAddressValue(position,data.getStringExtra("DETAIL_ADDRESS"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates the photo directory if it does not exist yet; for position 3 the path ends in
     * confirm_params_image_3.jpg.
     */
    public String getImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "confirm_params_image_" + position + ".jpg";
    }

    /**
     * Same directory as getImagePath, but with no underscore before the number: position 3 gives
     * confirm_params_image_crop3.jpg.
     */
    public String getCropImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "confirm_params_image_crop" + position + ".jpg";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_scan:
                Intent intent = new Intent(ConfirmOrderActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 14);
                break;
            case R.id.button_apply:
                validateAndSubmit();
                break;
            case R.id.btn_calculate:
                mHandler.removeCallbacksAndMessages(null);
                String price = getPriceInput().getText().toString();
                String installmentAmount = getInstallmentInput().getText().toString();
                if (TextUtils.isEmpty(price)) {
                    UIHelper.showToast("请先输入价格");
                    getPriceInput().requestFocus();
                    return;
                }
                // A lone "." is rejected before parsing because Double.parseDouble(".") throws
                // NumberFormatException; "0" or "0.0" parses to 0 and is rejected by the second
                // test.
                if (".".equals(price) || Double.parseDouble(price) <= 0) {
                    UIHelper.showToast("输入价格需要大于0元");
                    getPriceInput().requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(installmentAmount)) {
                    UIHelper.showToast("请先输入花呗分期额度");
                    getInstallmentInput().requestFocus();
                    return;
                }
                if (".".equals(installmentAmount) || Double.parseDouble(installmentAmount) <= 0) {
                    UIHelper.showToast("输入价格需要大于0元");
                    getInstallmentInput().requestFocus();
                    return;
                }
                // mixAdapter must already have been created by setupImageGrid at this point; -1
                // means no installment period has been chosen.
                if (mixAdapter.getSelectedPosition() == -1) {
                    UIHelper.showToast("请先选择分期期数");
                    return;
                }
                requestRecommend(true);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, which shows a toast and usually
     * moves focus to that field; the phone must be exactly 11 characters, the remark is never
     * checked, and a completed calculation (installmentIndex not -1) is required last.
     */
    private void validateAndSubmit() {

        String price = getPriceInput().getText().toString();
        String installmentAmount = getInstallmentInput().getText().toString();
        if (TextUtils.isEmpty(getCustomerNameInput().getText().toString())) {
            UIHelper.showToast("请输入客户姓名");
            getCustomerNameInput().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getPhoneInput().getText().toString())) {
            UIHelper.showToast("请输入手机号码");
            getPhoneInput().requestFocus();
            return;
        }
        if (getPhoneInput().getText().toString().length() != 11) {
            UIHelper.showToast("请输入正确的手机号码");
            getPhoneInput().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getProductNameInput().getText().toString())) {
            UIHelper.showToast("请输入购买的商品名称");
            getProductNameInput().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getModelInput().getText().toString())) {
            UIHelper.showToast("请输入购买的商品型号");
            getModelInput().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getCodeInput().getText().toString())) {
            UIHelper.showToast("请输入编码");
            getCodeInput().requestFocus();
            return;
        }

        // The amount checks match those of the calculate button, including the rejection of a lone
        // "." before parsing.
        if (TextUtils.isEmpty(price)) {
            UIHelper.showToast("请输入商品价格");
            getPriceInput().requestFocus();
            return;
        }
        if (".".equals(price) || Double.parseDouble(price) <= 0) {
            UIHelper.showToast("输入价格需要大于0元");
            getPriceInput().requestFocus();
            return;
        }

        if (TextUtils.isEmpty(installmentAmount)) {
            UIHelper.showToast("请输入花呗额度");
            getInstallmentInput().requestFocus();
            return;
        }

        if (".".equals(installmentAmount) || Double.parseDouble(installmentAmount) <= 0) {
            UIHelper.showToast("输入价格需要大于0元");
            getInstallmentInput().requestFocus();
            return;
        }

        if (mixAdapter.getSelectedPosition() == -1) {
            UIHelper.showToast("请先选择分期期数");
            return;
        }

        if (installmentIndex == -1) {
            UIHelper.showToast("请先进行计算");
            return;
        }
        submitHuabeiOrder();
    }

    private void submitHuabeiOrder() {
        // Both amounts are parsed again from the inputs, which validateAndSubmit has already
        // checked; installmentIndex holds the calculated plan.
        OrderParams.Settle.InstallmentInfo installmentInfo = new OrderParams.Settle.InstallmentInfo(installmentIndex, Double.parseDouble(getPriceInput().getText().toString()), true, Double.parseDouble(getInstallmentInput().getText().toString()));
        // The settle request uses the "mix" type and carries the text fields along with the
        // remark, which may be empty.
        RxManager.getInstance().subscribe(this,
                NetManager.create(Order.class).huabeiSettle(OrderParams.Companion.createHuabei(getProductNameInput().getText().toString(),
                        getModelInput().getText().toString(), getCustomerNameInput().getText().toString(), getPhoneInput().getText().toString(), "", getCodeInput().getText().toString(),
                        "mix", installmentInfo,
                        getRemarkInput().getText().toString())),
                new HuabeiSettleSubscriber(this, true, false));
    }

    /**
     * Must run before any calculation or submission, since both of those dereference mixAdapter;
     * imagePaths should be set first because it becomes the adapter's data.
     */
    final void setupImageGrid() {
        RecyclerView imageListView = getView(2131296934);
        imageListView.setLayoutManager(new GridLayoutManager(this, 4));
        mixAdapter = new MixAdapter();
        mixAdapter.setData(imagePaths);
        mixAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        imageListView.setAdapter(mixAdapter);
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 leads to takePhoto and request 2 to openAlbum; an empty grantResults, as when
        // the request is interrupted, counts as a denial.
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

    private void takePhoto() {
        // The camera writes to the current row's photo path, which onActivityResult later passes
        // to PhotoUtils.
        PhotoUtils.takePhoto(ConfirmOrderActivity.this, getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIHelper.safeDismissDialog(dialog);
        // Removing all handler callbacks keeps queued messages from reaching the activity after it
        // has been destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPriceInput().clearFocus();
        getRemarkInput().clearFocus();
        getCustomerNameInput().clearFocus();
        getPhoneInput().clearFocus();
    }

    final void showContent() {
        // Dismisses the loading dialog and reveals the content section that initView hid.
        UIHelper.safeDismissDialog(loadingDialog);
        contentLayout.getChildAt(1).setVisibility(View.VISIBLE);
    }

    private MaterialDialog loadingDialog;

    final void showLoading() {
        // The loading dialog is created on first use and reused by every later call.
        if (loadingDialog == null) loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
        loadingDialog.show();
    }

    /**
     * Writes the same text into all six result views and clears installmentIndex, so a new
     * calculation is required before the order can be submitted.
     */
    void resetResultViews(String text) {
        installmentIndex = -1;
        getPriceView().setText(text);
        getPeriodView().setText(text);
        getFeeView().setText(text);
        getInterestView().setText(text);
        getMonthlyPayView().setText(text);
        getTotalAmountView().setText(text);
    }

    /**
     * Renders the string as a bitmap sized from layoutDimen140 and shows it in a dialog that back
     * presses and outside touches cannot close; the cancel view's listener receives the dialog and
     * huabeiType.
     */
    void showQrCode(final String huabeiType, String qrcode) {
        try {
            Bitmap bitmap = QrCodeEncoder.createQrCodeBitmap(qrcode,
                    UIHelper.getPixel(R.dimen.layoutDimen140), false);
            View qrcodeView = View.inflate(this, R.layout.qrcode_dialog, null);
            ((ImageView) getChildView(qrcodeView, R.id.image_qrcode)).setImageBitmap(bitmap);
            TextView cancelView = getChildView(qrcodeView, R.id.text_cancel);
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .customView(qrcodeView, false)
                    .cancelable(false)
                    .build();
            cancelView.setOnClickListener(new OrderDetailClickListener(this, dialog, huabeiType));
            dialog.show();
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Expects both amount inputs to parse and a period to be selected, as the calculate button
     * checks; the selected imagePaths entry is sent together with the installment amount and the
     * price.
     */
    void requestRecommend(boolean isShowCalculate) {
        RxManager.getInstance().subscribe(this, NetManager.create(Order.class).mixRecommend(new OrderParams.Mix(Double.parseDouble(getInstallmentInput().getText().toString()),
                Double.parseDouble(getPriceInput().getText().toString()), imagePaths.get(mixAdapter.getSelectedPosition()))), new MixRecommendSubscriber(this, isShowCalculate, false));
    }

    /**
     * Scales the file, flat-maps it into the upload call, applies the shared scheduler transformer
     * and binds the stream to this activity's lifecycle; the subscriber also receives the original
     * file.
     */
    void compressImage(File file) {
        io.reactivex.Observable.just(file)
                .map(new PictureScaleFunction(this))
                .flatMap(new PictureUploadFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new PictureUploadSubscriber(this, true, false, file));
    }

    /**
     * Stores the uploaded url and name in the row at the current position.
     */
    void updateImage(String url, String name) {
        paramsAdapter.setImageValue(position, url, name);
    }
}
