/*
 * Subscriber for a commit request from LiveRoomImageActivity. It shows and dismisses the
 * activity's loading indicator around the request, reloads the materials on each result and
 * ignores errors.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.model.LiveCommitModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CommitSubscriber extends RxSubscriber<LiveCommitModel> {
    final LiveRoomImageActivity activity;

    CommitSubscriber(LiveRoomImageActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(LiveCommitModel liveCommitModel) {
        activity.loadMaterials();
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onError() {
    }
}
