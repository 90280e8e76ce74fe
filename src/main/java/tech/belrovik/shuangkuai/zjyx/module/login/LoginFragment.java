/*
 * Login screen view driven by the presenter: the login button and the Enter key call
 * presenter.login, and the request then calls back showLoading, hideLoading, showMessage,
 * showLoginError or checkPassword. checkPassword either warns about a weak password or moves on
 * through navigateToMain. The presenter field is shared state, filled by onResult when
 * LoginPresenterImpl is constructed, and must be set before a click or Enter key is handled. On
 * setup the screen also clears the signed-in user, prefills the last saved phone and asks for
 * runtime permissions.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LoginFragment extends BaseFragment implements LoginView {

    private EditText usernameInput;
    private EditText passwordInput;

    private MaterialDialog loadingDialog;

    /**
     * Package-visible so EnterKeyListener can reach it; null until onResult runs.
     */
    LoginPresenter presenter;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
    
    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Requests as soon as any one of the checked permissions is missing; request code 1 must
        // match the case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // This is the fragment's own array overload, so the result comes back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    @Override
    public void showLoading() {
        try {
            // Each call builds a fresh dialog and overwrites the field, so hideLoading dismisses
            // only the most recent one; a failure to build or show is logged, not thrown.
            loadingDialog = new MaterialDialog.Builder(activity)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showEmptyInputError() {
        UIHelper.showToast("用户名密码不能为空");
    }

    @Override
    public void showLoginError() {
        try {
            new MaterialDialog.Builder(activity)
                    .title(R.string.error)
                    .content(R.string.hint_login_failure)
                    .positiveText(R.string.confirm)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    protected void initViews() {
        // Clears any signed-in user whenever the form is set up, so a user is stored again only
        // after a successful response.
        SKApplication.setUser(null);
        usernameInput = findView(R.id.username_input);
        passwordInput = findView(R.id.password_input);
        passwordInput.setOnKeyListener(new EnterKeyListener(this));
        // Prefills the phone saved by navigateToMain, or empty text on first run.
        usernameInput.setText((String) SPUtils.get("phone",""));
        findView(R.id.version).setOnLongClickListener(new RuntimeLongClickListener(this));
        // Routes both buttons to onClick below, which dispatches on the view id.
        setClickListenerByIds(this, R.id.forget_password, R.id.login);
        requestPermissions();
    }

    @Override
    public void checkPassword() {
        // On a weak password the dialog cannot be cancelled, so the user must pick a button; only
        // the RUNTIME_TEST variant offers a way on to the main screen, the other leads only to the
        // password change screen.
        if (!NumberUtils.isRightPassword(getPassword())) {
            if ((Boolean) SPUtils.get("RUNTIME_TEST", false)) {
                new MaterialDialog.Builder(activity)
                        .content("您的密码过于简单，请立刻前往修改")
                        .positiveText("继续登陆")
                        .onPositive(new LoginConfirmCallback(this))
                        .negativeText("修改密码")
                        .onNegative(new ModifyPasswordNegativeCallback(this))
                        .cancelable(false)
                        .show();
            } else {
                new MaterialDialog.Builder(activity)
                        .content("您的密码过于简单，请立刻前往修改")
                        .negativeText("修改密码")
                        .onNegative(new ModifyPasswordCallback(this))
                        .cancelable(false)
                        .show();
            }
        } else {
            navigateToMain();
        }
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public String getUsername() {
        return usernameInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password:
                presenter.openForgetPassword(this);
                break;
            case R.id.login:
                presenter.login();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            // presenter stays null if onResult never ran, hence the check; it is told to stop
            // before the fragment is torn down.
            presenter.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the camera result is read to decide which toast is shown.
                boolean cameraGranted = false;
                // Bounded by both arrays so unequal lengths cannot overrun; an empty result leaves
                // cameraGranted false and shows the cancelled toast.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])) {
                        cameraGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                if (cameraGranted) {
                    UIHelper.showToast("成功授权拍照功能");
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            default:
                break;
        }
    }

    public void navigateToMain() {
        // An empty username is not saved, so it never overwrites the phone kept from an earlier
        // login.
        if(!getUsername().isEmpty()){
            SPUtils.save("phone",getUsername());
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // Starting a new task and clearing the old one drops the login screen from the back stack,
        // so back from main cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        closeHost();
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(message)
                .positiveText("确定")
                .show();
    }

    @Override
    public void onResult(LoginPresenter presenter) {
        // Called from LoginPresenterImpl's constructor; this is how the fragment gets its
        // presenter.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }
}
