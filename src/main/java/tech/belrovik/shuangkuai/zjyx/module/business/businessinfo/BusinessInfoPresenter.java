/*
 * Business detail presenter type; it only inherits the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface BusinessInfoPresenter extends LifecycleCallback {
}
