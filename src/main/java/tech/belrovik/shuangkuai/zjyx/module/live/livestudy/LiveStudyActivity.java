/*
 * Hosts the course list. initView reuses the fragment already in the container or creates one,
 * puts it in place, and then builds the presenter, which registers itself with that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveStudyActivity extends BaseActivity {
    
    @Override
    protected int getLayoutId() {
        return 2131492956;
    }
    
    @Override
    protected void initView() {
        LiveStudyFragment fragment = (LiveStudyFragment) findFragment(2131297354);
        if (fragment == null) {
            fragment = LiveStudyFragment.newInstance();
        }
        replaceFragment(2131297354, fragment);
        new LiveStudyPresenterImpl(fragment);
    }
}
