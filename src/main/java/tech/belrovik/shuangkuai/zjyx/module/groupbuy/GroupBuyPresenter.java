package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 多人拼团
 */
public interface GroupBuyPresenter extends LifecycleCallback{
}
