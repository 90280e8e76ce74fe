/*
 * Actions the target view can ask for, added to the lifecycle callbacks inherited from
 * LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CustomerTargetPresenter extends LifecycleCallback {
  void deleteTarget(String id);
  void createTarget(String name);
}
