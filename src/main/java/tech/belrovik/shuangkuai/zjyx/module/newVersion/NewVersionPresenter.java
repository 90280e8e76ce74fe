/*
 * Presenter contract for the guide screen: lifecycle callbacks plus the continue action the
 * fragment triggers.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface NewVersionPresenter extends LifecycleCallback {
    void onContinue();
}
