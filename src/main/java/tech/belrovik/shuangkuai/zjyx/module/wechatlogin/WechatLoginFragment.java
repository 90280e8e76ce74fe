/*
 * View side of the WeChat login screen. It shows the loading and error dialogs, the WeChat
 * nickname and avatar, the authorization status, and a phone-plus-code form used for binding.
 * Clicks and lifecycle events go to the presenter, which arrives only through onResult and must be
 * set before initViews runs, because initViews starts authorization at once. The two error dialogs
 * and the two loading dialogs catch and log exceptions instead of letting them propagate.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class WechatLoginFragment extends BaseFragment implements WechatLoginView {
    /**
     * Assigned only by onResult, which the presenter's constructor calls; it is null until then.
     */
    WechatLoginPresenterContract presenter;

    public static WechatLoginFragment newInstance() {
        return new WechatLoginFragment();
    }

    private LinearLayout userInfoLayout;
    private TextView nicknameView;
    private ImageView avatarView;
    private TextView authStatusView;
    private MaterialDialog authDialog;
    private MaterialDialog loginDialog;
    private TextInputLayout phoneLayout;
    private TextInputLayout codeLayout;
    private TextInputEditText phoneInput;
    private EditText codeInput;
    private Button verifyButton;

    /**
     * Shown when WeChat authorization reports an error: Back leaves the page and Retry restarts
     * authorization. Exceptions from building or showing the dialog are logged and dropped.
     */
    public void showLoginFailedDialog() {
        try {
            new MaterialDialog.Builder(activity)
                    .title("提醒")
                    .content("登陆失败，请重试。")
                    .cancelable(true)
                    .positiveText("返回")
                    .onPositive(new BackOnLoginErrorCallback(this))
                    .negativeText("重试")
                    .onNegative(new RetryAuthCallback(this))
                    .show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    /**
     * Shown when the login request fails: Back leaves the page and Retry repeats the login with
     * the stored credentials.
     */
    public void showAuthFailedDialog() {
        try {
            new MaterialDialog.Builder(activity)
                    .title("提醒")
                    .content("微信授权失败，请重试。")
                    .cancelable(true)
                    .positiveText("返回")
                    .onPositive(new BackOnAuthErrorCallback(this))
                    .negativeText("重试")
                    .onNegative(new RetryLoginCallback(this))
                    .show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    /**
     * The dialog is created on first use and reused afterwards, so repeated calls show the same
     * instance again.
     */
    public void showLoginLoadingDialog() {
        try {
            if (loginDialog == null) {
                loginDialog = UIHelper.createLoadingDialog(activity, "正在登陆，请稍等");
            }
            loginDialog.show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    public void startCodeCountdown() {
        // Sends the first tick with 99 seconds and no delay; the presenter then reposts one tick
        // per second, counting down to 0.
        presenter.sendMessage(WechatLoginHandlerCode.VerificationCodeCounting, 99, 0, null, 0);
    }

    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    public void showCodeError() {
        codeLayout.setError("验证码不能为空");
    }

    /**
     * Returns the raw text without trimming, so the presenter's empty check sees exactly what was
     * typed.
     */
    public String getVerifyCode() {
        return codeInput.getText().toString();
    }

    /**
     * Also replaces any countdown text with the default label, and setClickable(true) lets onClick
     * receive the send button again.
     */
    public void enableVerifyButton() {
        verifyButton.setClickable(true);
        verifyButton.setBackgroundResource(R.drawable.btn_shape_theme);
        verifyButton.setText(R.string.verify_code);
    }

    public void hidePhoneError() {
        phoneLayout.setErrorEnabled(false);
    }

    /**
     * Leaves the text as it is; each countdown tick overwrites it.
     */
    public void disableVerifyButton() {
        verifyButton.setClickable(false);
        verifyButton.setBackgroundResource(R.drawable.btn_shape_gray);
    }

    public void hideAuthDialog() {
        UIHelper.safeDismissDialog(authDialog);
    }

    /**
     * Click listeners are set on the send and confirm views here, so onClick only sees those two
     * ids. The presenter call at the end needs onResult to have run already.
     */
    @Override
    protected void initViews() {
        userInfoLayout = findView(R.id.llayout_wechatlogin_bindphone);
        nicknameView = findView(R.id.tv_wechatlogin_nickname);
        avatarView = findView(R.id.imgv_wechatlogin_avatar);
        authStatusView = findView(R.id.tv_wechatlogin_status);
        // setup click listeners
        setClickListenerByIds(this, R.id.tv_wechatlogin_send, R.id.btn_wechatlogin_confirm);
        verifyButton = findView(R.id.tv_wechatlogin_send);
        phoneLayout = findView(R.id.layout_wechatlogin_phone);
        codeLayout = findView(R.id.layout_wechatlogin_code);
        phoneInput = findView(R.id.tiet_wechatlogin_phone);
        codeInput = findView(R.id.et_wechatlogin_code);
        presenter.startWechatAuthorize();
    }

    /**
     * Created on first use and reused like the login dialog; hideAuthDialog dismisses this same
     * instance.
     */
    public void showAuthLoadingDialog() {
        try {
            if (authDialog == null) {
                authDialog = UIHelper.createLoadingDialog(activity, "请耐心等待");
            }
            authDialog.show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    public void setVerifyButtonText(String text) {
        verifyButton.setText(text);
    }

    public void dismissPendingDialog() {
        UIHelper.safeDismissDialog(loginDialog);
    }

    public String getPhoneNumber() {
        return phoneInput.getText().toString();
    }

    /**
     * closeHost comes from BaseFragment; the presenter's navigateToMain reaches the same method
     * through asBaseFragment.
     */
    public void exitPage() {
        closeHost();
    }

    public void hideCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The send view is the verify button, so while disableVerifyButton has switched off its
        // clicks during a countdown, no new code is requested.
        switch (v.getId()) {
            case R.id.tv_wechatlogin_send:
                presenter.requestVerifyCode();
                break;
            case R.id.btn_wechatlogin_confirm:
                presenter.validateAndBind();
                break;
        }
    }

    /**
     * The presenter's stop hook is tied to onDestroy, so the countdown goes on while the user
     * reads the code in another app.
     */
    @Override
    public void onDestroy() {
        presenter.onStop();
        super.onDestroy();
    }

    public void setAuthStatus(String status) {
        authStatusView.setText(status);
    }

    /**
     * Makes the user info block visible before loading the image; a failed load is logged and
     * reported with a toast instead of stopping the flow.
     */
    public void showAvatar(String icon) {
        try {
            userInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(activity, icon, avatarView);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
            UIHelper.showToast("用户头像获取失败");
        }
    }

    public void showNickname(String name) {
        userInfoLayout.setVisibility(View.VISIBLE);
        nicknameView.setText(name);
    }

    /**
     * Called by the presenter's constructor to hand itself over; a later presenter replaces an
     * earlier one.
     */
    public void onResult(WechatLoginPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_wechat_login;
    }

    /**
     * Gives the presenter access to BaseFragment methods, which it uses to start MainActivity and
     * close the host.
     */
    public BaseFragment asBaseFragment() {
        return this;
    }

    /**
     * Plain notice with a single acknowledge button and no button callback; the verify-code and
     * binding results are shown through it.
     */
    public void showMessageDialog(String message) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(message)
                .cancelable(true)
                .positiveText(R.string.got_it)
                .show();
    }
}
