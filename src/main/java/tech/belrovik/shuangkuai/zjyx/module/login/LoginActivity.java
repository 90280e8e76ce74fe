/*
 * Hosts the login screen: on setup it reuses or creates the login fragment and binds a presenter
 * to it, and it intercepts the back key to ask before exiting.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    private MaterialDialog exitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        LoginFragment fragment = (LoginFragment) findFragment(R.id.pager_container);

        if (fragment == null) {
            fragment = LoginFragment.newInstance();
        }

        replaceFragment(R.id.pager_container, fragment);
        // The presenter is not stored here; its constructor hands itself to the fragment through
        // onResult, and the fragment keeps it.
        new LoginPresenterImpl(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null == exitDialog) {
                exitDialog = new MaterialDialog.Builder(this)
                        .content(R.string.hint_exit)
                        .negativeText(UIHelper.getString(R.string.cancel))
                        .positiveText(UIHelper.getString(R.string.confirm))
                        .onPositive(new ExitAppCallback(this))
                        .cancelable(false).build();
            }
            UIHelper.safeDismissDialog(exitDialog);
            exitDialog.show();
            // Consuming the key without calling super keeps the default back handling from
            // finishing the activity; the dialog, built once and reused, decides instead.
            return true;
        }
        return false;
    }
}
