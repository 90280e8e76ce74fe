/*
 * Presenter contract for the poster pages, adding nothing beyond the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PosterMPPresenter extends LifecycleCallback {


}
