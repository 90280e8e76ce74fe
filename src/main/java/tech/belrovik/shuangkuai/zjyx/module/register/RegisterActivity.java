/*
 * Hosts the sign-up screen: it sets the toolbar title, places the registration fragment in its
 * container and binds a presenter to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * An activity presenting the sign-up form.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // 设置 Toolbar 标题
        toolBar.setTitleRes(R.string.signup).show();

        // Reuses a fragment the manager already holds for this container, such as a restored one,
        // instead of adding a second copy.
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.registerFragment);
        if (fragment == null) {
            fragment = RegisterFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.registerFragment, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.registerFragment, fragment).commit();
        }

        // The presenter is not stored here, because its constructor hands itself to the fragment
        // through onResult.
        new RegisterPresenterImpl(fragment);
    }
}
