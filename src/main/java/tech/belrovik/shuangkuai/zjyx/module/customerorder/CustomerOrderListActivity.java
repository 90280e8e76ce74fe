/*
 * Hosts the customer order list: it shows the toolbar title, places the list fragment in the
 * container and connects a presenter to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 客户订单列表页
 */

public class CustomerOrderListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.text_order_list).show();
        // Reuses a fragment already in the container, for example after recreation, and makes a
        // new one only when none is found.
        CustomerOrderListFragment fragment = (CustomerOrderListFragment) findFragment(R.id.container);
        if (fragment == null)
            fragment = CustomerOrderListFragment.newInstance();
        replaceFragment(R.id.container, fragment);
        // The presenter is not kept here; its constructor passes itself to the fragment through
        // `onResult`, which stores it.
        new OrderListPresenterImpl(fragment);
    }
}
