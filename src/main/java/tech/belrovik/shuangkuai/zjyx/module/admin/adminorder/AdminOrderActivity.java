/*
 * Hosts the admin order list screen. It sets up the toolbar, attaches the list fragment to the
 * content frame and creates a presenter that registers itself on that fragment. Tapping the
 * toolbar's menu text opens the company picker. The picker's result is forwarded to the fragment,
 * which passes the chosen company id on to the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.admincompany.AdminCompanyActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AdminOrderActivity extends BaseActivity {
    private AdminOrderFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_order;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.text_admin_order_title)
                .setMenuTextDefault(UIHelper.getString(R.string.text_order_company_toggle_menu))
                .setTitleClickListener(new CompanyPickListener(this))
                .show();
        // Reuses the fragment already found in contentFrame and creates a new one only when none
        // is found.
        fragment = (AdminOrderFragment) findFragment(R.id.contentFrame);
        if (fragment == null) fragment = AdminOrderFragment.newInstance();
        replaceFragment(R.id.contentFrame, fragment);

        // The presenter registers itself on the fragment through onResult, so no reference is
        // kept here.
        new AdminOrderPresenterImpl(fragment);
    }

    /**
     * 启动公司选择
     */
    final void startCompanySelect() {
        // The 1 passed here is the request code that AdminOrderFragment.onActivityResult accepts.
        // A different value would make the chosen company be ignored.
        CommonsUtils.to(this, AdminCompanyActivity.class, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the fragment, which acts only on RESULT_OK with
        // request code 1.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
