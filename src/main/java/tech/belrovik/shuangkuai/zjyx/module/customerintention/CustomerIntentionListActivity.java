/*
 * Hosts the intention-product list: it shows the toolbar title, places the list fragment in the
 * container and attaches a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CustomerIntentionListActivity extends BaseActivity {
    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.intention_products).show();
        // Reuses a fragment the manager already holds, such as one restored after recreation, and
        // creates one only when none is found.
        CustomerIntentionListFragment fragment = (CustomerIntentionListFragment) findFragment(R.id.id_container);
        if(null == fragment) {
            fragment = CustomerIntentionListFragment.newInstance();
        }
        replaceFragment(R.id.id_container, fragment);
        // The presenter binds itself to the fragment through onResult in its constructor, so no
        // reference needs to be kept here.
        new CustomerIntentionPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_intention;
    }
}
