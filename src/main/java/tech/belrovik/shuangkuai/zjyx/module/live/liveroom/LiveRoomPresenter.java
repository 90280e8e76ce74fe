/*
 * Contract for the live-room presenter, which adds nothing to the inherited onStart and onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveRoomPresenter extends LifecycleCallback {
    
    
}
