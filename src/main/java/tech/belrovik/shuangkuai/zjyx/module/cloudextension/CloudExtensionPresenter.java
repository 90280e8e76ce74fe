/*
 * Presenter contract for the cloud extension screen, adding nothing to LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudextension;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CloudExtensionPresenter extends LifecycleCallback {
}
