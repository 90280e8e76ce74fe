package tech.belrovik.shuangkuai.zjyx.module.live.living;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LivingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living;
    }

    @Override
    protected void initView() {
        // Reuses a fragment already in the container, e.g. after recreation, before creating a new
        // one.
        LivingFragment fragment = findFragment(R.id.fl_frame);
        if (fragment == null) {
            fragment = LivingFragment.newInstance();
        }
        replaceFragment(R.id.fl_frame, fragment);
        // The presenter attaches itself through onResult in its constructor, so no reference
        // is kept here.
        new LivingPresenterImpl(fragment);
    }
}
