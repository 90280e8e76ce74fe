/*
 * Presenter contract for the statistics screen, adding only the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface StatisticsPresenter extends LifecycleCallback {

}
