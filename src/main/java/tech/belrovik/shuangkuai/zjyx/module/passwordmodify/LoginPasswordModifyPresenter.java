/*
 * Presenter for the password change screen. It fills the phone label from the logged-in user held
 * by SKApplication. On submit it sends the old and new password to the modify endpoint, and
 * ModifyPasswordSubscriber reports the result back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.pwdmodify.ModifyParams;
import tech.belrovik.shuangkuai.zjyx.api.pwdmodify.PasswordModify;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class LoginPasswordModifyPresenter implements LoginPasswordModifyPresenterContract {

    LoginPasswordModifyViewContract view;

    public LoginPasswordModifyPresenter(LoginPasswordModifyViewContract view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadPhone() {
        view.showPhone(SKApplication.getUserModel().getUser().getPhone());
    }


    @Override
    public void submit() {
        onStart();
    }

    @Override
    public void onStart() {
        String oldPwd = view.getOldPassword();
        // The new password is read from the confirmation field. The fragment's isInputValid
        // requires that field to equal the new-password field before the submit button is
        // clickable.
        String newPwd = view.getConfirmPassword();
        RxManager.getInstance().subscribe(view, NetManager.create(PasswordModify.class)
                        .modify(ModifyParams.Companion.createModify(oldPwd, newPwd)),
                new ModifyPasswordSubscriber(this, true, true));
    }

    @Override
    public void onStop() {

    }

}
