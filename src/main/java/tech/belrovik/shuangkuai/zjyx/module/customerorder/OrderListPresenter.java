/*
 * Presenter contract for the order list; it adds nothing beyond the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerorder;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface OrderListPresenter extends LifecycleCallback {
}
