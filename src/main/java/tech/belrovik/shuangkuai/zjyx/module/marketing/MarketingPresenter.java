package tech.belrovik.shuangkuai.zjyx.module.marketing;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Marketing presenter contract; declares nothing beyond LifecycleCallback.
 */
public interface MarketingPresenter extends LifecycleCallback {

}
