package tech.belrovik.shuangkuai.zjyx.module.bonus;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class MyBonusActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bonus;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689886)
                .show();

        // Reuses a fragment the container already holds instead of stacking a second one.
        MyBonusFragment fragment = (MyBonusFragment) findFragment(R.id.fragment_container);
        if (fragment == null) fragment = MyBonusFragment.newInstance();
        replaceFragment(R.id.fragment_container, fragment);
        // The constructor calls onResult on the fragment; this must happen before the
        // fragment's initViews, which calls presenter.onStart().
        new BonusPresenterImpl(fragment);
    }
}
