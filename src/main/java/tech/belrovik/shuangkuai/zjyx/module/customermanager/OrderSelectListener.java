/*
 * Passes the adapter's all-selected flag on to the order fragment's all-select listener, and does
 * nothing while that listener is unset.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

/**
 * 选择监听
 */
class OrderSelectListener implements CustomerManagerAdapter.OnCheckBoxListener {
    final OrderCustomerFragment fragment;

    OrderSelectListener(OrderCustomerFragment orderCustomerFragment) {
        this.fragment = orderCustomerFragment;
    }

    @Override
    public void onCheckChanged(View view, boolean isChecked) {
        if (fragment.allSelectListener != null) {
            fragment.allSelectListener.allSelect(isChecked);
        }
    }
}
