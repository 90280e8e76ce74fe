package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * View contract. It receives its presenter through onResult from ResultCallback.
 */
public interface CreditBuyView extends ResultCallback<CreditBuyPresenter> {}
