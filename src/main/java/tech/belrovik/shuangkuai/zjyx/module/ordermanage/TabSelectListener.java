/*
 * Turns a status-tab pick into an order status, stores it on the activity and in the fragment,
 * then reloads the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.support.design.widget.TabLayout;

import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;

/**
 * tab选择监听
 */

class TabSelectListener implements TabLayout.OnTabSelectedListener {

    final OrderManageActivity activity;

    TabSelectListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions match the tab order built from OrderManagerTab.values(). For example, tab 4
        // loads REFUNDED, and any position past 6 falls back to ALL.
        int position = tab.getPosition();
        if (position == 0) {
            activity.status = OrderStatus.ALL.getStatus();
        } else if (position == 1) {
            activity.status = OrderStatus.WAIT_PAY.getStatus();
        } else if (position == 2) {
            activity.status = OrderStatus.WAIT_SEND.getStatus();
        } else if (position == 3) {
            activity.status = OrderStatus.SENDED.getStatus();
        } else if (position == 4) {
            activity.status = OrderStatus.REFUNDED.getStatus();
        } else if (position == 5) {
            activity.status = OrderStatus.FINISHED.getStatus();
        } else if (position == 6) {
            activity.status = OrderStatus.CLOSED.getStatus();
        } else {
            activity.status = OrderStatus.ALL.getStatus();
        }
        // Set before onRefresh so the reload reads the new status through getOrderStatus.
        activity.fragment.setOrderStatus(activity.status);
        activity.fragment.onRefresh();
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab again does not reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
