/*
 * Hosts the business-collection screen: it sets the toolbar title, places the list fragment in the
 * container and connects a presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class BusinessCollectionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initView() {
        boolean isLevelSecond = SKApplication.getUserModel().getUser().isLevelSecond();
        toolBar.setTitle("商机信息").show();

        // Reuses a fragment already in the container instead of adding a second one. A new
        // fragment carries the user's second-level flag.
        BusinessCollectionFragment fragment = (BusinessCollectionFragment) findFragment(R.id.container_fl);
        if (fragment == null) {
            fragment = BusinessCollectionFragment.newInstance(isLevelSecond);
        }
        replaceFragment(R.id.container_fl, fragment);

        // The constructor passes itself to the fragment through onResult, so no reference needs to
        // be kept here.
        new BusinessCollectionPresenterImpl(fragment);
    }
}
