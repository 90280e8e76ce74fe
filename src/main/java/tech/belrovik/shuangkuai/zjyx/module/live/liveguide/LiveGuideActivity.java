/*
 * Hosts the guide template list fragment, reusing one already attached to the container before
 * creating a new one. It then binds a fresh presenter to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide;
    }

    @Override
    protected void initView() {
        LiveGuideFragment fragment = (LiveGuideFragment) findFragment(R.id.fg_live_guide);
        if (fragment == null) {
            fragment = LiveGuideFragment.newInstance();
        }
        replaceFragment(R.id.fg_live_guide, fragment);
        // The presenter attaches itself through onResult, so no reference is kept here.
        new GuidePresenterImpl(fragment);
    }
}
