/*
 * Forwards the room list response and the loading state to the view of the presenter that created
 * it.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LivingListSubscriber extends RxSubscriber<LiveRoomModel> {
    final LivingPresenterImpl presenter;

    LivingListSubscriber(LivingPresenterImpl presenter, boolean isShowLoading,
        boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(LiveRoomModel model) {
        // The result list is passed through unchanged; a null or empty result makes showRooms
        // display the empty label.
        presenter.view.showRooms(model.getResult());
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        // This and showLoading let the subscriber drive the view's refresh spinner.
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
