/*
 * Displays one customer's fields and edits each through a dialog: a row click opens an input or
 * choice dialog whose callback forwards the value to the presenter, and the presenter drives the
 * screen through the show*, showError, loading and finish methods implemented here. The customer
 * id and optional JSON come from extras: an id with JSON is parsed and loaded directly, an id
 * alone calls the presenter's onStart, and no id loads nothing and leaves the phone editable. The
 * presenter arrives through onResult and gets onStop in onPause.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerModifyFragment extends BaseFragment implements CustomerModifyView {
    /**
     * Assigned only in onResult; initViews (when an id is present) and every dialog callback
     * dereference it without a null check.
     */
    CustomerModifyPresenter presenter;
    /**
     * Empty or null means no stored customer: nothing is loaded and the phone row opens its input
     * dialog.
     */
    private String customerId;
    /**
     * Serialized CustomerDetailModel.CustomerBean; only read when an id is also present.
     */
    private String customerJson;
    /**
     * Built on the first showLoading and reused; hideLoading may still see it null.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.customer_modify_fragment;
    }

    @Override
    protected void initViews() {
        customerId = getStringExtra("KEY_CUSTOMER_ID");
        customerJson = getStringExtra("KEY_CUSTOMER_JSON");
        if (!TextUtils.isEmpty(customerId)) {
            if (TextUtils.isEmpty(customerJson)) {
                presenter.onStart();
            } else {
                presenter.loadCustomer(JSON.parseObject(customerJson, CustomerDetailModel.CustomerBean.class));
            }
        }
        // The plain save button is hidden; saving is triggered from the ll_save row.
        UIHelper.hide(rootView, R.id.btn_save);
        // Target and purpose have display methods but no row registered here, so they cannot be
        // edited through this click handler.
        setClickListenerByIds(this, new int[]{R.id.ll_name, R.id.ll_phone, R.id.ll_address, R.id.ll_email, R.id.ll_save, R.id.ll_product, R.id.ll_buy_rating, R.id.ll_level});
    }

    @Override
    public void showLevel(String level) {
        UIHelper.setText(rootView, R.id.tv_level, level);
    }

    @Override
    public void showBuyRating(String rating) {
        UIHelper.setText(rootView, R.id.tv_buy_rating, rating);
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showError(String msg) {
        // Each call builds and shows a new dialog; none dismisses an earlier one.
        new MaterialDialog.Builder(activity)
                .title(R.string.prompt)
                .content(msg)
                .positiveText(R.string.confirm).show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void showAddress(String address) {
        UIHelper.setText(rootView, R.id.tv_address, address);
    }

    /**
     * Completion ends the screen the same way as a successful create.
     */
    @Override
    public void onComplete() {
        finishWithResult();
    }

    @Override
    public void showName(String name) {
        UIHelper.setText(rootView, R.id.tv_name, name);
    }

    @Override
    public void showPhone(String phone) {
        UIHelper.setText(rootView, R.id.tv_phone, phone);
    }

    @Override
    public void showTarget(String target) {
        UIHelper.setText(rootView, R.id.tv_target, target);
    }

    @Override
    public void showPurpose(String purpose) {
        UIHelper.setText(rootView, R.id.tv_purpose, purpose);
    }

    @Override
    public void showEmail(String email) {
        UIHelper.setText(rootView, R.id.tv_email, email);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 21 with RESULT_OK is handled; the picker returns its selection as a
        // string under selected_id_json, passed to the presenter as is.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            presenter.setSelectedProducts(data.getStringExtra("selected_id_json"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product:
                // The presenter's current selection string goes to the picker; the answer comes
                // back through onActivityResult.
                ProductPickerActivity.start(this, 0, presenter.getSelectedProducts(), -1, "");
                break;
            case R.id.ll_save:
                presenter.saveCustomer();
                break;
            case R.id.ll_name:
                showNameDialog();
                break;
            case R.id.ll_phone:
                // The phone can be entered only when there is no customer id; an existing customer
                // gets an explanatory error dialog instead.
                if (TextUtils.isEmpty(customerId)) {
                    showPhoneDialog();
                } else {
                    showError("已创建的客户不能修改联系电话，您可以点击右上角的“另存为”按钮进行修改。");
                }
                break;
            case R.id.ll_address:
                showAddressDialog();
                break;
            case R.id.ll_email:
                showEmailDialog();
                break;
            case R.id.ll_buy_rating:
                showBuyRatingDialog();
                break;
            case R.id.ll_level:
                showLevelDialog();
                break;
            default:
                break;
        }
    }

    private void showNameDialog() {
        showInputDialog("名称修改", "请输入客户名称", R.id.tv_name, new NameInputCallback(this));
    }

    private void showPhoneDialog() {
        showInputDialog("联系电话修改", "请输入客户的联系电话", R.id.tv_phone, new PhoneInputCallback(this));
    }

    private void showEmailDialog() {
        showInputDialog("电子邮箱修改", "请输入电子邮箱", R.id.tv_email, new EmailInputCallback(this));
    }

    private void showAddressDialog() {
        showInputDialog("地址修改", "请输入联系地址", R.id.tv_address, new AddressInputCallback(this));
    }

    private void showLevelDialog() {
        List<String> levels = new ArrayList<>();
        // Every CustomerLevel except the last constant is listed in declaration order, so dialog
        // position i is values()[i]; with four constants, positions 0 to 2 are offered. Position 0
        // starts preselected.
        for (int i = 0; i < CustomerParams.CustomerLevel.values().length - 1; i++) {
            levels.add(CustomerParams.CustomerLevel.values()[i].getDesc());
        }
        new MaterialDialog.Builder(activity)
                .title("选择客户等级")
                .items(levels)
                .itemsCallbackSingleChoice(0, new LevelSelectCallback(this))
                .show();
    }

    private void showBuyRatingDialog() {
        List<String> buyRatings = new ArrayList<>();
        // Same rule as the level list: the last CustomerBuyRating constant is never offered.
        for (int i = 0; i < CustomerParams.CustomerBuyRating.values().length - 1; i++) {
            buyRatings.add(CustomerParams.CustomerBuyRating.values()[i].getDesc());
        }
        new MaterialDialog.Builder(activity)
                .title("选择意向等级")
                .items(buyRatings)
                .itemsCallbackSingleChoice(0, new BuyRatingSelectCallback(this))
                .show();
    }

    private void showInputDialog(String title, String hint, int viewId, MaterialDialog.InputCallback callback) {
        // The dialog opens prefilled with the text the target view currently shows, so confirming
        // unchanged input resends the current value.
        String prefill = UIHelper.getStringForView(rootView, viewId);
        new MaterialDialog.Builder(activity)
                .title(title)
                .input(hint, prefill, callback)
                .show();
    }

    @Override
    public void showTargetDialog(List<TargetModel.ResultBean> targets) {
        // Names keep the order of targets, which TargetSelectCallback indexes with the checked
        // positions; nothing starts checked, and the negative button opens the tag management
        // screen.
        List<String> targetNames = new ArrayList<>();
        for (TargetModel.ResultBean target : targets) {
            targetNames.add(target.getName());
        }
        new MaterialDialog.Builder(activity)
                .title("选择标签")
                .items(targetNames)
                .itemsCallbackMultiChoice(null, new TargetSelectCallback(this, targets))
                .positiveText(R.string.confirm)
                .negativeText("添加或删除")
                .onNegative(new OpenTargetCallback(this))
                .show();
    }

    @Override
    public void finishWithResult() {
        // The intent only carries the result back to the caller; CustomerManagerActivity is not
        // started by it.
        Intent intent = new Intent(activity, CustomerManagerActivity.class);
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause can run before onResult has supplied a presenter.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(CustomerModifyPresenter result) {
        presenter = result;
    }

    /**
     * Takes no arguments. The id and JSON are read through getStringExtra in initViews.
     */
    public static CustomerModifyFragment newInstance() {
        return new CustomerModifyFragment();
    }
}
