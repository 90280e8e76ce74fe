/*
 * Drives login for a LoginView: it registers itself with the view on construction, checks that
 * both fields are filled, then sends the credentials as a network request whose outcome
 * LoginSubscriber reports back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.module.forgetpwd.ForgetPasswordActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;

public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void login() {
        onStart();
    }

    @Override
    public void openForgetPassword(Fragment fragment) {
        // Closes any open MainActivity before opening the forgot-password screen from the
        // fragment.
        TaskManager.getInstance().close(MainActivity.class);
        CommonsUtils.to(fragment, ForgetPasswordActivity.class);
    }

    @Override
    public void onStart() {

        // TextUtils.isEmpty catches only null and empty strings, so a username of a single space
        // passes and is sent.
        if (TextUtils.isEmpty(view.getUsername()) || TextUtils.isEmpty(view.getPassword())) {
            view.showEmptyInputError();
        } else {
            RxManager.getInstance().subscribe(view, NetManager.create(Login.class).login(new LoginParams(view.getUsername(), view.getPassword())), new LoginSubscriber(this, true, true));
        }
    }

    @Override
    public void onStop() {

    }
}
