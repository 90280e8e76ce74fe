/*
 * Hosts the income screen: sets the toolbar title, reuses the IncomeFragment already in the
 * container or creates one, then builds the presenter, whose constructor hands itself to the
 * fragment through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class IncomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 2131492942;
    }

    @Override
    protected void initView() {
        // 初始化 view
        toolBar.setTitleRes(2131689793).show();

        // 创建fragment
        IncomeFragment fragment = (IncomeFragment) findFragment(2131296915);
        // Reusing a fragment already in the container keeps a single instance when the activity is
        // rebuilt.
        if (fragment == null) {
            fragment = IncomeFragment.newInstance();
        }
        replaceFragment(2131296915, fragment);

        // 创建Presenter
        new IncomePresenterImpl(fragment);
    }
}
