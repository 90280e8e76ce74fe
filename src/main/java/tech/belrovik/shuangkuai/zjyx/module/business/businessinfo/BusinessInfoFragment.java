/*
 * Shows one business record parsed from the json argument and, unless levelSecond is set, lets the
 * user change its status, intended product and remark. initViews copies the status and product id
 * from the parsed record into fields. The status dialog and the product picker result then update
 * those fields. When the change button is tapped, the presenter reads the fields and the remark
 * box and runs an update, and a successful update sets RESULT_OK on the host and closes it. The
 * call icon dials the shown phone number, asking for the call permission first when it is not yet
 * granted.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class BusinessInfoFragment extends BaseFragment implements BusinessInfoView {
    /**
     * Set by the presenter through onResult; while it is null the change button does nothing.
     */
    private BusinessInfoPresenter presenter;

    private MaterialDialog loadingDialog;
    private Dialog dialog;

    /**
     * Current product choice, first taken from the record and then replaced by the picker result;
     * an empty string means no product is chosen.
     */
    private String productId;
    /**
     * Status code sent on update: 0, 1 or 2 once set from the dialog, otherwise whatever the
     * record holds.
     */
    private int status;

    /**
     * Request code 1 ties this request to the branch in onRequestPermissionsResult, which places
     * the call once the permission is granted; with the permission already held, the number in the
     * phone view is dialed at once.
     */
    private void callCustomerPhone() {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            UIHelper.callPhone(activity, Uri.parse("tel:" + getPhoneView().getText()));
        }
    }

    private void dismissDialog() {
        UIHelper.safeDismissDialog(dialog);
    }

    public static BusinessInfoFragment newInstance(String json, boolean levelSecond) {
        BusinessInfoFragment fragment = new BusinessInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putBoolean("levelSecond", levelSecond);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a status code to its label: 1 and 2 have their own strings, and every other value, such
     * as 0 or 5, falls to the default string.
     */
    private String getStatusText(int status) {
        String statusText;
        switch (status) {
            case 1:
                statusText = UIHelper.getString(R.string.yiyouxiangdaiqueren);
                break;
            case 2:
                statusText = UIHelper.getString(R.string.yixiangdingdanwancheng);
                break;
            default:
                statusText = UIHelper.getString(R.string.yonghulaodaishanchu);
                break;
        }
        return statusText;
    }

    public TextView getProductView() {
        return findView(R.id.product);
    }

    public TextView getStatusView() {
        return findView(R.id.status);
    }

    /**
     * True keeps the screen read-only; the value comes from the arguments set in newInstance.
     */
    public boolean isLevelSecond() {
        return getArguments().getBoolean("levelSecond");
    }

    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Uses the host activity's own intent as the result data with RESULT_OK, then closes the host.
     */
    @Override
    public void finishWithResult() {
        Intent intent = getActivityIntent();
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
    }

    public TextView getPhoneView() {
        return findView(R.id.phone);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    protected void initViews() {
        BusinessCollectionModel result = getResult();

        // 保存状态
        status = result.getStatus();
        // getResult parses a fresh model on each call, so the status and product are copied here
        // once and later dialog and picker changes are kept in the fields.
        productId = result.getProductId();

        getStatusView().setText(getStatusText(result.getStatus()));
        getNameView().setText(result.getCustomerName());
        getPhoneView().setText(result.getCustomerPhone());
        getRemarkView().setText(result.getRemark());

        UIHelper.setFontType((TextView) findView(R.id.arrow2), "fonts/personal_customer.ttf");

        // Editable mode shows the arrow, delete and change views and makes the status row, product
        // row, change button and call icon clickable; the other branch hides those views, locks
        // the remark box and leaves only the call icon clickable.
        if (!isLevelSecond()) {
            getArrowView().setVisibility(View.VISIBLE);
            getDeleteView().setVisibility(View.VISIBLE);
            findView(R.id.change).setVisibility(View.VISIBLE);

            // An empty product name shows a prompt to choose a product; the read-only branch shows
            // a not-chosen text instead.
            getProductView().setText(TextUtils.isEmpty(result.getProductName()) ? "请选择意向商品" : result.getProductName());
            getRemarkView().setHint(UIHelper.getString(R.string.hint_remark_business));
            setClickListenerByIds(this, new int[]{R.id.statusLayout, R.id.productLayout, R.id.change, R.id.arrow2});
        } else {
            getArrowView().setVisibility(View.GONE);
            getDeleteView().setVisibility(View.GONE);
            findView(R.id.change).setVisibility(View.GONE);

            getRemarkView().setFocusable(false);
            getRemarkView().setFocusableInTouchMode(false);
            getRemarkView().setEnabled(false);

            getProductView().setText(TextUtils.isEmpty(result.getProductName()) ? "未选择意向商品" : result.getProductName());
            getRemarkView().setHint(UIHelper.getString(R.string.hint_remark_business_second));
            setClickListenerByIds(this, new int[]{R.id.arrow2});
        }

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在修改");
        loadingDialog.show();
    }

    public ImageView getArrowView() {
        return findView(R.id.arrow);
    }

    @Override
    public BusinessCollectionModel getResult() {
        // Returns a new model parsed from the json argument on every call, so edits made on screen
        // never appear in it.
        return JSON.parseObject(getJson(), BusinessCollectionModel.class);
    }

    public TextView getNameView() {
        return findView(R.id.name);
    }

    @Override
    public EditText getRemarkView() {
        return findView(R.id.remark);
    }

    @Override
    public int getStatus() {
        return status;
    }

    public ImageView getDeleteView() {
        return findView(R.id.delete);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 21 with RESULT_OK is handled; any other result leaves the product
        // choice unchanged.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            String idJson = data.getStringExtra("selected_id_json");
            String nameJson = data.getStringExtra("selected_name_json");

            List<String> ids = JSON.parseArray(idJson, String.class);
            List<String> names = JSON.parseArray(nameJson, String.class);

            // An empty or missing id list clears the choice and restores the prompt; otherwise the
            // first id and first name are taken, so ids [a, b] keep a.
            if (ids == null || ids.size() == 0) {
                productId = "";
                getProductView().setText("请选择意向商品");
            } else {
                productId = ids.get(0);
                getProductView().setText(names.get(0));
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change:
                if (presenter != null) {
                    presenter.onStart();
                }
                break;
            // The status choices open in a dialog built on the first tap.
            case R.id.statusLayout:
                // The fragment is the click listener for the three options in the dialog, and each
                // option sets status, relabels the status view and dismisses the dialog.
                if (dialog == null) {
                    View statusView = View.inflate(activity, R.layout.dialog_business_status, null);
                    setClickListenerViews(this, statusView.findViewById(R.id.complete), statusView.findViewById(R.id.userDelete), statusView.findViewById(R.id.userConfirm));
                    dialog = new Dialog(activity, R.style.Dialog_Bottom);
                    dialog.setContentView(statusView);
                }
                dialog.show();
                break;
            case R.id.complete:
                // 已完成
                status = 2;
                getStatusView().setText(R.string.yixiangdingdanwancheng);
                dismissDialog();
                break;
            case R.id.userDelete:
                // 用户删除
                status = 0;
                getStatusView().setText(R.string.yonghulaodaishanchu);
                dismissDialog();
                break;
            case R.id.userConfirm:
                // 已有意向待确认
                status = 1;
                getStatusView().setText(R.string.yiyouxiangdaiqueren);
                dismissDialog();
                break;
            case R.id.productLayout:
                List<String> list = new ArrayList<>();
                // The current product goes to the picker as a JSON array, so an empty productId is
                // sent as an empty array.
                if (!TextUtils.isEmpty(productId))
                    list.add(productId);
                ProductPickerActivity.start(this,
                        2,
                        JSON.toJSONString(list), 1, "");
                break;
            case R.id.arrow2:
                callCustomerPhone();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Dialing needs a non-empty grant array whose first entry is granted; a denied or
                // cancelled request shows a toast instead.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(activity, Uri.parse("tel:" + getPhoneView().getText()));
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
                break;
        }
    }

    public String getJson() {
        return getArguments().getString("json");
    }

    @Override
    public void onResult(BusinessInfoPresenter presenter) {
        // Called from the presenter's constructor, which the activity runs right after attaching
        // this fragment.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_info;
    }
}
