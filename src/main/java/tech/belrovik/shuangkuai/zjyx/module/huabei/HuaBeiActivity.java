/*
 * Hosts the main huabei fragment in the layout container and attaches a presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 花呗分期主界面
 */

public class HuaBeiActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar
                .setTitleRes(2131689754)
                .show();
        // Reuses a fragment already held by the container, as after the activity is recreated, and
        // creates a new one only when none is found.
        HuaBeiFragment huaBeiFragment = (HuaBeiFragment) findFragment(R.id.layout_container);
        if (huaBeiFragment == null) {
            huaBeiFragment = HuaBeiFragment.newInstance();
        }
        replaceFragment(R.id.layout_container, huaBeiFragment);
        // The presenter is built with the fragment and is not kept by the activity.
        new HuabeiPresenterImpl(huaBeiFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huabei_main;
    }
}
