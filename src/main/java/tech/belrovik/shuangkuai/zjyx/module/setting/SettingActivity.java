package tech.belrovik.shuangkuai.zjyx.module.setting;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.setting_toolbar).show();
        // Reuse a fragment already in the container. The presenter constructor below binds itself
        // to the fragment through onResult.
        SettingFragment fragment = (SettingFragment)findFragment(R.id.container);
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
        }
        replaceFragment(R.id.container, fragment);
        new SettingPresenterImpl(fragment);
    }
}
