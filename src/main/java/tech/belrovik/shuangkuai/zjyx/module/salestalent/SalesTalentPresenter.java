/*
 * Presenter contract for the sales ranking screen; it adds nothing to the inherited lifecycle
 * callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface SalesTalentPresenter extends LifecycleCallback {
}
