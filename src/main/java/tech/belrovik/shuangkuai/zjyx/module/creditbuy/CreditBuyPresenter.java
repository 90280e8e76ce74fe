/*
 * Presenter contract for the credit-buy screen, adding nothing to LifecycleCallback's onStart and
 * onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CreditBuyPresenter extends LifecycleCallback {}
