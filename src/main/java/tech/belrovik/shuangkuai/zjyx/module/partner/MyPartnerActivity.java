package tech.belrovik.shuangkuai.zjyx.module.partner;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * Hosts the partner list screen: sets the toolbar title, shows MyPartnerFragment in R.id.content
 * and creates a PartnerPresenterImpl bound to that fragment.
 */
public class MyPartnerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.my_partner_fragment;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.my_partner).show();

        MyPartnerFragment mFragment =
                (MyPartnerFragment) findFragment(R.id.content);
        // Reuses a fragment already placed in R.id.content; a new one is made only when none is
        // found.
        if (mFragment == null) {
            mFragment = MyPartnerFragment.newInstance();
        }
        // The presenter is created after this and attaches itself through onResult.
        replaceFragment(R.id.content, mFragment);
        // Create the presenter
        new PartnerPresenterImpl(mFragment);
    }
}
