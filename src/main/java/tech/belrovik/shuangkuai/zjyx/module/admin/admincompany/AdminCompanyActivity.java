/*
 * Hosts the company picker: it reuses any fragment already in its container or creates one, then
 * attaches a new presenter. The fragment later sets this activity's result with the chosen company
 * id.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class AdminCompanyActivity extends BaseActivity {

    private AdminCompanyFragment fragment;

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.implantss_admin).show();
        fragment = (AdminCompanyFragment) findFragment(R.id.fl_company_container);
        if (fragment == null) {
            fragment = AdminCompanyFragment.newInstance();
        }
        replaceFragment(R.id.fl_company_container, fragment);
        // The constructor calls onResult on the fragment, which is how the fragment gets its
        // presenter.
        new AdminCompanyPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_company;
    }

}
