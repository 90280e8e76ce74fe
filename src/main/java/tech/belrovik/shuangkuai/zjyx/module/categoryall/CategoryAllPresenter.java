/*
 * Category grid presenter type, adding nothing to the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CategoryAllPresenter extends LifecycleCallback {
}
