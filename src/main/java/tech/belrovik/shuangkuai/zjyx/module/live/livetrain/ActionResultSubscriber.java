/*
 * Handles the reply to a material request issued by LiveRoomImageActivity, forwarding the loading
 * state to the activity and reloading the materials list when the reply reports success.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ActionResultSubscriber extends RxSubscriber<Response<String>> {
    final LiveRoomImageActivity activity;

    ActionResultSubscriber(LiveRoomImageActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        activity.dismissLoading();
    }

    @Override
    protected void hideLoading() {
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // The literal is the receiver, so a null message is handled and the match is
        // case-sensitive. Any other message leaves the list as it is.
        if ("success".equals(response.getMessage())) {
            activity.loadMaterials();
        }
    }
}
