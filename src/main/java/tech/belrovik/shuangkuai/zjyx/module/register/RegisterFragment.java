/*
 * Registration form that serves as the presenter's view. Button taps go to the presenter, which
 * reads the field values back through the getters. The presenter reports back through field error
 * hints, toasts, dialogs and changes to the verify button. The presenter only arrives through
 * onResult, so it must be bound before any tap or pause. The agreement and loading dialogs are
 * built on first use and reused after that.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class RegisterFragment extends BaseFragment implements RegisterView {
    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private AppCompatCheckBox agreementCheckBox;
    private Button verifyButton;
    /**
     * This field is null until onResult runs, and onClick, startCountdown and onPause use it
     * without a null check.
     */
    private RegisterPresenter presenter;
    private MaterialDialog agreementDialog;
    private MaterialDialog loadingDialog;
    private TextInputLayout phoneLayout;
    private TextInputLayout codeLayout;
    private TextInputLayout passwordLayout;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * The dialog is built on the first tap and later taps reuse it; the web view renders a page
     * bundled in the app's assets folder.
     */
    private void showAgreement() {
        if (agreementDialog == null) {
            WebView webView = new WebView(getActivity());
            agreementDialog = new MaterialDialog.Builder(getActivity()).title("爽快云销服务协议").customView(webView, true).positiveText("返回").show();
            webView.loadUrl("file:///android_asset/" + "爽快云销用户协议.html");
        }
        agreementDialog.show();
    }

    @Override
    protected void initViews() {
        // A single listener serves all three buttons, and onClick tells them apart by view id.
        setClickListenerByIds(this, new int[]{R.id.registerSubmit, R.id.registerVerify, R.id.registerAgreement});
        phoneInput = findView(R.id.register_phone);
        codeInput = findView(R.id.register_code);
        passwordInput = findView(R.id.register_password);
        agreementCheckBox = findView(R.id.registerCheck);
        phoneLayout = findView(R.id.register_phone_layout);
        codeLayout = findView(R.id.register_code_layout);
        passwordLayout = findView(R.id.register_password_layout);
        verifyButton = findView(R.id.registerVerify);
    }

    @Override
    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    @Override
    public void hidePhoneError() {
        // Disabling the error clears the hint that setError showed, and the next setError call
        // turns it back on.
        phoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showPasswordError() {
        passwordLayout.setError("请输入6到20位的登陆密码");
    }

    @Override
    public void hidePasswordError() {
        passwordLayout.setErrorEnabled(false);
    }

    @Override
    public void showCodeError() {
        codeLayout.setError("请输入正确的验证码");
    }

    @Override
    public void hideCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    @Override
    public void showToast(String message) {
        UIHelper.showToast(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog cannot be cancelled and shows an indeterminate spinner, so it blocks the
            // form until hideLoading is called.
            loadingDialog = new MaterialDialog.Builder(activity).content("请耐心等待").cancelable(false).progress(true, 0).show();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // If the dialog was never built, a hide that comes before any show does nothing.
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    @Override
    public void showDialog(String message) {
        new MaterialDialog.Builder(activity).title("提醒").content(message).cancelable(true).positiveText(R.string.comfirm).show();
    }

    @Override
    public void enableVerifyButton() {
        // Makes the button tappable again and restores its coloured background and default label,
        // which replaces the countdown text.
        verifyButton.setClickable(true);
        verifyButton.setBackgroundResource(R.drawable.colorful_rounded_rectangle);
        verifyButton.setText(R.string.signup_verify);
    }

    @Override
    public void disableVerifyButton() {
        // The label is left as it is, and the countdown text soon overwrites it.
        verifyButton.setClickable(false);
        verifyButton.setBackgroundResource(R.drawable.gray_rounded_rectangle);
    }

    @Override
    public void setVerifyButtonText(String message) {
        verifyButton.setText(message);
    }

    @Override
    public void startCountdown() {
        // Queues the first tick with no delay. The presenter shows 99 and then schedules each
        // lower number one second apart, so the button reopens about 99 seconds later unless
        // something resets it sooner.
        presenter.sendMessage(RegisterHandlerCode.VerificationCodeCounting, 99, 0, null, 0);
    }

    @Override
    public void navigateToLogin() {
        CommonsUtils.to(this, LoginActivity.class);
        closeHost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerSubmit:
                // Submit validation and the register request both happen in the presenter.
                presenter.submit();
                break;
            case R.id.registerVerify:
                presenter.requestVerifyCode();
                break;
            case R.id.registerAgreement:
                showAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(RegisterPresenter presenter) {
        // Called from the presenter's constructor, which the activity runs in initView.
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter, whose onStop body is empty.
        presenter.onStop();
    }

    @Override
    public boolean isAgreementChecked() {
        return agreementCheckBox.isChecked();
    }

    @Override
    public String getPhone() {
        // Returns the raw text with no trimming; the presenter validates it.
        return phoneInput.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public String getCode() {
        return codeInput.getText().toString();
    }
}
