/*
 * Handles taps on the order detail popup menu. The tapped position selects an option from the
 * array given at construction, each option triggers one presenter, fragment or navigation action,
 * and the popup is dismissed afterwards. The fragment field is package-visible so the close-order
 * callbacks can reach its presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderManageActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;

class OrderDetailMenuClickListener implements CommonAdapter.OnItemClickListener {
    private final OrderDetailMenuOption[] menuOptions;
    final OrderDetailFragment fragment;

    OrderDetailMenuClickListener(OrderDetailFragment fragment, OrderDetailMenuOption[] menuOptions) {
        this.fragment = fragment;
        this.menuOptions = menuOptions;
    }

    @Override
    public void onItemClick(View view, int position) {
        //根据position的值点击，相应的操作
        switch (menuOptions[position]) {
            case Home:
                // Closes the three listed activity classes through the task manager.
                TaskManager.getInstance().close(OrderDetailActivity.class, OrderManageActivity.class, WebCompatibilityActivity.class);
                break;
            case Reload:
                fragment.presenter.onStart();
                break;
            case Share:
                fragment.presenter.loadData();
                break;
            case Alert:
                fragment.presenter.payOrder();
                break;
            case Close:
                // Opens a dialog whose reason field starts empty; only the positive button runs
                // CloseOrderConfirmCallback, which sends the typed reason to cancelOrder.
                new MaterialDialog.Builder(fragment.activity)
                        .title("关闭订单")
                        .input("请输入关闭原因", "", new CloseOrderInputCallback(this))
                        .positiveText(2131689605)
                        .negativeText(2131689571)
                        .onPositive(new CloseOrderConfirmCallback(this))
                        .show();
                break;
            case Pay:
                fragment.payOrder();
                break;
            case Change:
                fragment.presenter.confirmReceipt();
                break;
            case Logistics:
                fragment.presenter.loadGroupMembers();
                break;
            default:
                break;
        }
        /*关闭窗口*/
        fragment.menuPopup.dismiss();
    }
}
