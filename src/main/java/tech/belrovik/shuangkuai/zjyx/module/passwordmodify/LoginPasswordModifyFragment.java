/*
 * Password change form with three text fields that have watchers, a phone label filled by the
 * presenter, and a submit button that is enabled only while isInputValid passes. The presenter set
 * through onResult loads the phone and handles submit. It calls back into this fragment to read
 * the old and confirm passwords, show loading, show a dialog or report success. onResult must run
 * before initViews, because initViews calls presenter.loadPhone.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LoginPasswordModifyFragment extends BaseFragment implements LoginPasswordModifyViewContract {

    private LoginPasswordModifyPresenterContract presenter;

    private Button submitButton;
    private TextInputLayout oldPasswordLayout;
    private EditText oldPasswordEdit;
    EditText newPasswordEdit;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout confirmPasswordLayout;
    private EditText confirmPasswordEdit;
    private TextView phoneText;
    private MaterialDialog loadingDialog;

    public LoginPasswordModifyFragment() {

    }

    public static LoginPasswordModifyFragment newInstance() {
        return new LoginPasswordModifyFragment();
    }

    /**
     * Input is valid when all three fields are non-empty, new equals confirm, and neither the new
     * nor the confirm layout has its error enabled. For example, new abc123 with confirm abc124
     * fails the equality check even when no error is shown.
     */
    public boolean isInputValid() {
        return !(TextUtils.isEmpty(getOldPassword())
                || TextUtils.isEmpty(getNewPassword())
                || TextUtils.isEmpty(getConfirmPassword())
                || !TextUtils.equals(getNewPassword(), getConfirmPassword())
                || newPasswordLayout.isErrorEnabled()
                || confirmPasswordLayout.isErrorEnabled());
    }

    /**
     * Clickability is toggled along with the colour, so taps on an invalid form do not reach
     * onClick and submit.
     */
    public void updateSubmitState() {
        if (isInputValid()) {
            submitButton.setBackgroundResource(R.color.orange);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(R.color.gray_text);
            submitButton.setClickable(false);
        }
    }

    public void showConfirmError() {
        // setError with text turns the layout's error on, and isInputValid treats that as invalid
        // until clearConfirmError runs.
        confirmPasswordLayout.setError("确认密码必须与新密码一致");
    }

    public void clearConfirmError() {
        // The error is switched off with setErrorEnabled(false) because isInputValid checks
        // isErrorEnabled, not the error text.
        confirmPasswordLayout.setErrorEnabled(false);
    }

    public void showNewPasswordError() {
        newPasswordLayout.setError(UIHelper.getString(R.string.passwordHint));
    }

    public void clearNewPasswordError() {
        newPasswordLayout.setErrorEnabled(false);
    }

    @Override
    public void onResult(LoginPasswordModifyPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getConfirmPassword() {
        return confirmPasswordEdit.getText().toString();
    }

    @Override
    public String getOldPassword() {
        return oldPasswordEdit.getText().toString();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        setClickListenerByIds(this, R.id.loginPasswordModifyBtn);
        submitButton = findView(R.id.loginPasswordModifyBtn);
        oldPasswordLayout = findView(R.id.oldPasswordLayout);
        newPasswordLayout = findView(R.id.newPasswordLayout);
        confirmPasswordLayout = findView(R.id.confirmPasswordLayout);
        oldPasswordEdit = findView(R.id.oldPasswordEdit);
        oldPasswordEdit.addTextChangedListener(new OldPasswordWatcher(this));
        newPasswordEdit = findView(R.id.newPasswordEdit);
        newPasswordEdit.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordEdit = findView(R.id.confirmPasswordEdit);
        confirmPasswordEdit.addTextChangedListener(new ConfirmPasswordWatcher(this));
        phoneText = findView(R.id.phoneText);
        // Needs the presenter already set through onResult. The presenter answers through
        // showPhone, which needs phoneText to be assigned just above.
        presenter.loadPhone();
    }

    @Override
    public void showLoading() {
        // The dialog is built once from CommonsUtils and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_modify_password;
    }

    public String getNewPassword() {
        return newPasswordEdit.getText().toString();
    }

    @Override
    public void showPhone(String phone) {
        phoneText.setText(phone);
    }

    @Override
    public void onModifySuccess() {
        // After a successful change, the login screen is opened and closeHost is called.
        UIHelper.startActivity(activity, LoginActivity.class);
        closeHost();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginPasswordModifyBtn:
                // The presenter reads the field values back through the view contract.
                presenter.submit();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void showDialog(String msg) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(msg)
                .positiveText(R.string.confirm)
                .show();
    }

}
