/*
 * Presenter contract for the intention list; lifecycle callbacks only.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CustomerIntentionPresenter extends LifecycleCallback {
}
