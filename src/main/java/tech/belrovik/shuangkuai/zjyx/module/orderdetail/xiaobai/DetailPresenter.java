/*
 * Presenter contract for the xiaobai detail screen, adding nothing to LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface DetailPresenter extends LifecycleCallback {
}
