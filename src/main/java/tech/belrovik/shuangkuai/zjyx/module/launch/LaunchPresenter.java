/*
 * Launch presenter contract: next starts choosing the first screen to show.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LaunchPresenter extends LifecycleCallback {

    void next();

}
