package tech.belrovik.shuangkuai.zjyx.module.partner;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Partner list presenter; it adds nothing to LifecycleCallback.
 */
public interface PartnerPresenter
        extends LifecycleCallback {
}
