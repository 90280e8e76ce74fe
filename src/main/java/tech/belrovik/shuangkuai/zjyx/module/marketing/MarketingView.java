package tech.belrovik.shuangkuai.zjyx.module.marketing;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * Marketing view contract; its presenter type comes through ResultCallback.
 */
public interface MarketingView extends ResultCallback<MarketingPresenter> {

}
