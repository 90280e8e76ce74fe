/*
 * Presenter contract for the order list, adding loadMore for the next page to the lifecycle calls
 * it inherits.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 订单管理Presenter
 */

public interface OrderManagePresenter extends LifecycleCallback {
    void loadMore();
}
