package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return 2131492935;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689727).show();
        // Reuses the fragment already in the frame, if any, so only one instance is created.
        ForgetPasswordFragment fragment = (ForgetPasswordFragment) findFragment(R.id.frame_forget_password);
        if (fragment == null) {
            fragment = ForgetPasswordFragment.newInstance();
        }
        replaceFragment(R.id.frame_forget_password, fragment);
        // The constructor registers itself on the fragment through onResult, so the instance
        // need not be kept.
        new ForgetPasswordPresenterImpl(fragment);
    }
}
