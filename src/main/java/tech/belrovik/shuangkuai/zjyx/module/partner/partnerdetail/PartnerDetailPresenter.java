package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Adds no members to LifecycleCallback; PartnerDetailPresenterImpl implements onStart and onStop.
 */
public interface PartnerDetailPresenter extends LifecycleCallback {

}
