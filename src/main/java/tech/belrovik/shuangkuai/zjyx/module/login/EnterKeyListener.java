/*
 * Triggers login from the password field's Enter key: onKey calls the presenter's login only when
 * the key is released, consumes that event and passes every other key on.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final LoginFragment fragment;

    EnterKeyListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.presenter.login();
            return true;
        }
        return false;
    }
}
