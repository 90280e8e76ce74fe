/*
 * Hosts the login password change screen. It shows the titled toolbar and puts the password
 * fragment into contentPanel, reusing one already there. It then creates the presenter, which
 * binds itself to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

@SuppressWarnings({"ConstantConditions"})
public class LoginPasswordModifyActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.loginPassword)
                .show();
        LoginPasswordModifyFragment loginPasswordModifyFragment = (LoginPasswordModifyFragment) findFragment(R.id.contentPanel);
        if (loginPasswordModifyFragment == null){
            loginPasswordModifyFragment = LoginPasswordModifyFragment.newInstance();
        }
        replaceFragment(R.id.contentPanel, loginPasswordModifyFragment);
        // No reference is kept here because the presenter's constructor hands itself to the
        // fragment through onResult.
        new LoginPasswordModifyPresenter(loginPasswordModifyFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_fragment;
    }

}
