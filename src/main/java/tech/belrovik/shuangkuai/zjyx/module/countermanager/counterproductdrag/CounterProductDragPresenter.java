/*
 * Presenter contract for the reorder screen, where resetSort submits the current order.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CounterProductDragPresenter extends LifecycleCallback {
    void resetSort();
}
