/*
 * Hosts the invoice settings screen: sets the toolbar title and menu text, reuses or creates the
 * InvoiceFragment, and builds the presenter, which registers itself with the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class InvoiceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 2131492943;
    }

    @Override
    protected void initView() {
        // 初始化 view
        toolBar.setTitleRes(2131689803)
                .setMenuText(getString(2131689784), "fonts/iconfonts.ttf").show();

        // 创建fragment
        InvoiceFragment fragment = (InvoiceFragment) findFragment(2131296952);
        if (fragment == null) {
            fragment = InvoiceFragment.newInstance();
        }
        replaceFragment(2131296952, fragment);

        // 创建Presenter
        InvoicePresenter presenter = new InvoicePresenterImpl(fragment);

        // 设置ToolBar事件
        toolBar.setTitleClickListener(presenter);
    }
}
