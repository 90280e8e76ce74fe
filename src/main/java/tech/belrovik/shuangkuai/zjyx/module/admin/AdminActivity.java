/*
 * Hosts the admin menu screen: it reuses the fragment already in the container or creates a new
 * one, shows it, and binds a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class AdminActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.implant_admin).show();
        AdminFragment fragment = (AdminFragment) findFragment(R.id.fl_container);
        if (fragment == null) {
            fragment = AdminFragment.newInstance();
        }
        replaceFragment(R.id.fl_container, fragment);
        // The presenter constructor passes itself back to the fragment through onResult, so
        // building it here is enough to link the two.
        new AdminPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin;
    }

}
