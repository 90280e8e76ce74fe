/*
 * Applies an order-type pick from the dialog. It shows the picked text, maps the list position to
 * a type, and pushes that type into the fragment before a refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;

/**
 * 订单类型选择列表回调
 */

class OrderTypeSelectListener implements MaterialDialog.ListCallback {

    final OrderManageActivity activity;

    OrderTypeSelectListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // The label shows the dialog text even when the default branch picks ALL.
        activity.orderTypeView.setText(text);
        // Positions follow the order of the R.array.order_type entries. For example, position 6
        // maps to HUA_BEI, and any position past 6 falls back to ALL.
        switch (position) {
            case 0: {
                activity.orderType = OrderParams.OrderType.ALL.getType();
                break;
            }
            case 1: {
                activity.orderType = OrderParams.OrderType.NORMAL.getType();
                break;
            }
            case 2: {
                activity.orderType = OrderParams.OrderType.GROUP_BUY.getType();
                break;
            }
            case 3: {
                activity.orderType = OrderParams.OrderType.EVENT.getType();
                break;
            }
            case 4: {
                activity.orderType = OrderParams.OrderType.SECKILL.getType();
                break;
            }
            case 5: {
                activity.orderType = OrderParams.OrderType.ALL_PROMOTION.getType();
                break;
            }
            case 6: {
                activity.orderType = OrderParams.OrderType.HUA_BEI.getType();
                break;
            }
            default: {
                activity.orderType = OrderParams.OrderType.ALL.getType();
                break;
            }
        }
        // The fragment's type must be set before onRefresh, because the reload reads it through
        // getOrderType.
        activity.fragment.setOrderType(activity.orderType);
        activity.fragment.onRefresh();
    }
}
