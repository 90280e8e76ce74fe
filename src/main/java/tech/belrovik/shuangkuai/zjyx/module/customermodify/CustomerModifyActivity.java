/*
 * Sets up the customer edit screen: configures the toolbar title and menu text, reuses the
 * fragment already in the host container or creates one, puts it there, then builds a
 * CustomerEditPresenter for it.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CustomerModifyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.customer_modify_activity;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.customer_modify_title).setMenuText(getString(R.string.modify_customer), "fonts/iconfonts.ttf").show();

        CustomerModifyFragment fragment = (CustomerModifyFragment) findFragment(R.id.customer_modify_host);
        if (fragment == null) {
            fragment = CustomerModifyFragment.newInstance();
        }
        replaceFragment(R.id.customer_modify_host, fragment);
        CustomerEditPresenter presenter = new CustomerEditPresenter(fragment);
        // Toolbar title clicks go to the presenter rather than the fragment.
        toolBar.setTitleClickListener(presenter);
    }
}
