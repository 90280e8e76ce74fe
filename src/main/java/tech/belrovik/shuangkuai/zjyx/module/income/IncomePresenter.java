/*
 * Presenter contract for the income screen: a refresh call plus lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface IncomePresenter extends LifecycleCallback {
    void refresh();
}
