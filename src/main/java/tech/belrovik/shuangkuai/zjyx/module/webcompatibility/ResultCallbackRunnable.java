/*
 * Runnable that decodes a bridge parameter through the fragment and passes the decoded text to the
 * presenter's order-status query.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class ResultCallbackRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;
    final String itemId;

    ResultCallbackRunnable(WebCompatibilityFragment.JsBridge holder, String itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        String status = holder.fragment.decodeParam(itemId);
        holder.fragment.presenter.queryOrderStatus(status);
    }
}
