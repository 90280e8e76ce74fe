/*
 * Logistics presenter type, adding nothing beyond the lifecycle callbacks it extends.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface OrderLogisticsPresenter extends LifecycleCallback {}
