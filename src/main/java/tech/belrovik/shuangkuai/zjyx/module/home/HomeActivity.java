package tech.belrovik.shuangkuai.zjyx.module.home;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * Hosts HomeFragment and forwards activity results to it.
 */
public class HomeActivity extends BaseActivity {

    private HomeFragment homeFragment;

    @Override
    protected void initView() {
        // 获取Fragment，如果获取不到，那么就新建一个
        homeFragment = (HomeFragment) findFragment(R.id.container);

        if (null == homeFragment) {
            homeFragment = HomeFragment.newInstance();
        }

        // The presenter is not kept here. The fragment receives it only through onResult, and
        // skips loading while it is null.
        replaceFragment(R.id.container, homeFragment);

        // 新建presenter类
        new HomePresenterImpl(homeFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so HomeFragment can clear the unread dot when request code 34 returns
        // RESULT_OK.
        homeFragment.onActivityResult(requestCode, resultCode, data);
    }
}
