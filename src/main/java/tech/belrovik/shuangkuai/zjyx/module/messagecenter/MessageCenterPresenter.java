package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Message center presenter; declares nothing beyond LifecycleCallback.
 */
public interface MessageCenterPresenter extends LifecycleCallback {

}
