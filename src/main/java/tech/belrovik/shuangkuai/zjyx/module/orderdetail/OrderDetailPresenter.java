/*
 * Actions the order detail screen asks of its presenter, on top of LifecycleCallback, whose
 * onStart DelayedRefreshConsumer invokes.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface OrderDetailPresenter extends LifecycleCallback {
    void bindBarCode(String productId);

    /**
     * PriceInputCallback calls this only with a value already checked against its range and
     * rounded to two decimals.
     */
    void updatePrice(double price);

    void cancelOrder(String reason);

    void closeOrder();

    void confirmReceipt();

    void loadGroupMembers();

    void payOrder();

    void loadLogistics(String shipNo);

    boolean isEditable();

    void loadData();

    void copyText(View view, String text);

    void setRefreshing(boolean isRefreshing);

    /**
     * ReceiptDialogSubmitCallback calls this only with a non-empty receipt number; the two names
     * may be empty strings.
     */
    void submitReceipt(String receiptNo, String name1, String name2);
}
