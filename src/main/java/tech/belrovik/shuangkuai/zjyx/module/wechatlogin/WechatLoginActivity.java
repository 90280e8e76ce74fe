/*
 * Hosts the WeChat login fragment. A fragment already in the container is reused, otherwise a new
 * one is added; after that a new presenter is always built, and it attaches itself to the
 * fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class WechatLoginActivity extends BaseActivity {
    @Override
    protected void initView() {
        toolBar.setTitleRes(2131690336).show();

        WechatLoginFragment fragment = (WechatLoginFragment) findFragment(R.id
                .flayout_wechatlogin_main);
        if (fragment == null) {
            fragment = WechatLoginFragment.newInstance();
            replaceFragment(R.id.flayout_wechatlogin_main, fragment);
        }
        new WechatLoginPresenter(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_wechat_login;
    }
}
