/*
 * Presenter contract for the guide template list, adding nothing beyond the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface GuidePresenter extends LifecycleCallback{

}
