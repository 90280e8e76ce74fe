/*
 * Marker type for the award list presenter; its lifecycle calls come from LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AwardPresenter extends LifecycleCallback {

}
