/*
 * Collects a phone number, verification code, new password and its confirmation, and serves as the
 * view for the password-reset presenter. Each edit field gets a watcher built with this fragment,
 * and the public show/clear error methods and updateSubmitButton are what those watchers can call.
 * Button clicks and the countdown are handed to the presenter, which is only set when onResult
 * runs, so the presenter must be injected before the user can click. Progress and message dialogs
 * are shown here for the presenter and its subscribers.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ForgetPasswordFragment extends BaseFragment implements ForgetPasswordView {

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    private TextInputLayout phoneLayout;
    private TextInputLayout codeLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout confirmLayout;
    private Button getCodeButton;
    private Button submitButton;
    /**
     * Created on the first showProgress call and reused for later requests.
     */
    private MaterialDialog progressDialog;

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return 2131493108;
    }

    @Override
    protected void initViews() {
        phoneEdit = findView(R.id.edit_forget_phone);
        codeEdit = findView(R.id.edit_forget_code);
        passwordEdit = findView(R.id.edit_forget_password);
        confirmEdit = findView(R.id.edit_forget_confirm);
        phoneLayout = findView(R.id.text_input_layout_phone);
        codeLayout = findView(R.id.text_input_layout_code);
        passwordLayout = findView(R.id.text_input_layout_password);
        confirmLayout = findView(R.id.text_input_layout_confirm);
        getCodeButton = findView(R.id.button_forget_get_code);
        submitButton = findView(R.id.button_forget_sure);

        // Each watcher receives this fragment, so it can reach the public error and submit-button
        // methods below.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        confirmEdit.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        // Both buttons send their clicks to onClick, which forwards them to the presenter.
        setClickListenerByIds(this, new int[]{R.id.button_forget_sure, R.id.button_forget_get_code});
    }

    public void clearConfirmError() {
        // setErrorEnabled(false) hides the message and also makes isErrorEnabled return false,
        // which canSubmit depends on.
        confirmLayout.setErrorEnabled(false);
    }

    public void showCodeError() {
        codeLayout.setError("请输入正确的验证码");
    }

    public void clearCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    /**
     * True only when phone, password and confirmation are non-empty, the two passwords are equal,
     * and none of the four layouts has its error enabled; the code field counts only through its
     * layout's error flag.
     */
    public boolean canSubmit() {
        return !TextUtils.isEmpty(getPhone())
                && !TextUtils.isEmpty(getPassword())
                && !TextUtils.isEmpty(getConfirmPassword())
                && TextUtils.equals(getPassword(), getConfirmPassword())
                && !phoneLayout.isErrorEnabled()
                && !codeLayout.isErrorEnabled()
                && !passwordLayout.isErrorEnabled()
                && !confirmLayout.isErrorEnabled();
    }

    public void showPasswordError() {
        passwordLayout.setError(UIHelper.getString(2131689970));
    }

    public void clearPasswordError() {
        passwordLayout.setErrorEnabled(false);
    }

    /**
     * Background and clickability both follow canSubmit, so the button looks and acts disabled
     * until the form passes.
     */
    public void updateSubmitButton() {
        if (canSubmit()) {
            submitButton.setBackgroundResource(2131099836);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(2131099731);
            submitButton.setClickable(false);
        }
    }

    public void showConfirmError() {
        confirmLayout.setError("请确保该密码与上一项所填的密码一致");
    }

    @Override
    public void startCounting() {
        // Starts a 99-second countdown by posting the first tick at once (delay 0); the
        // presenter's handler then posts one tick per second.
        presenter.sendMessage(ForgetPasswordHandlerCode.VerificationCodeCounting, 99, 0, null, 0);
    }

    @Override
    public String getCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void resetGetCodeButton() {
        // Undoes disableGetCodeButton and restores the default label, replacing the countdown
        // text.
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(2131230822);
        getCodeButton.setText(2131690054);
    }

    @Override
    public void clearPhoneError() {
        phoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    @Override
    public void disableGetCodeButton() {
        getCodeButton.setClickable(false);
        getCodeButton.setBackgroundResource(2131230821);

    }

    @Override
    public void showProgress() {
        // Builder.show() already displays the dialog when it is created; the show() below
        // redisplays it on later calls after a dismiss.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(activity)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        // progressDialog is still null here if showProgress never ran.
        UIHelper.safeDismissDialog(progressDialog);
    }

    @Override
    public void setGetCodeText(String text) {

        getCodeButton.setText(text);
    }

    public String getConfirmPassword() {
        return confirmEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void navigateToLogin() {
        CommonsUtils.to(this, LoginActivity.class);
        closeHost();
    }

    @Override
    public void onClick(View v) {
        // Both cases call the presenter, which stays null until onResult has run.
        switch (v.getId()) {
            case R.id.button_forget_get_code:
                presenter.requestVerifyCode();
                break;
            case R.id.button_forget_sure:
                presenter.submit();
                break;

            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {


        // A new dismissible reminder dialog is built on each call, so repeated messages stack.
        new MaterialDialog.Builder(getActivity()).title("提醒")
                .content(msg)
                .cancelable(true)
                .positiveText(2131689605).show();

    }

    @Override
    public void onResult(ForgetPasswordPresenter presenter) {
        // Called from the presenter's constructor; this is the only place the fragment gets its
        // presenter.
        this.presenter = presenter;
    }

    private ForgetPasswordPresenter presenter;


}
