/*
 * Presenter contract made of lifecycle callbacks plus attaching the HealthCodeView it drives.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface HealthCodePresenter extends LifecycleCallback {

    void attachView(HealthCodeView view);

}
