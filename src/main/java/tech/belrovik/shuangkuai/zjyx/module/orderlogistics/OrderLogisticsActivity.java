/*
 * Hosts the logistics fragment and attaches a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class OrderLogisticsActivity extends BaseActivity {

	@Override protected int getLayoutId() {
		return 2131492974;
	}

	@Override protected void initView() {
		toolBar.setTitleRes(2131689958).show();
		// Reuses a fragment already in the container, for example after recreation, before
		// building one. The presenter then registers itself through the fragment's onResult.
		OrderLogisticsFragment fragment = (OrderLogisticsFragment) findFragment(2131297619);
		if (fragment == null) {
			fragment = OrderLogisticsFragment.newInstance();
		}
		replaceFragment(2131297619, fragment);
		new OrderLogisticsPresenterImpl(fragment);
	}

}
