/*
 * Fullscreen splash screen that installs the launch fragment and binds a presenter to it, and that
 * presenter then picks the next screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LaunchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The fullscreen flags are set here, as a side effect of asking for the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_launch;
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already in the container after recreation instead of stacking another
        // one.
        LaunchFragment fragment = (LaunchFragment) fm.findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = LaunchFragment.newInstance();
        }

        replaceFragment(R.id.content_frame, fragment);

        new LaunchPresenterImpl(fragment);
    }

}
