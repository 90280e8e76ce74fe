/*
 * Receives both merged responses as plain Objects and routes each by its runtime type. A
 * LiveRoomModel fills the room list, a ProfileModel fills the header, and any other type is
 * ignored. Loading indicator calls go to the same view the presenter holds.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LiveRoomSubscriber extends RxSubscriber<Object> {
    
    final LiveRoomPresenterImpl presenter;
    
    /**
     * Both flags go straight to RxSubscriber; the presenter passes true for isShowLoading and
     * false for isSpecial.
     */
    LiveRoomSubscriber(LiveRoomPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }
    
    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
    
    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
    
    @Override
    protected void _onNext(Object o) {
        if (o instanceof LiveRoomModel) {
            LiveRoomModel model = (LiveRoomModel) o;
            presenter.view.showRooms(model.getResult());
        } else if (o instanceof ProfileModel) {
            ProfileModel model = (ProfileModel) o;
            presenter.view.showProfile(model.getResult());
        }
    }
    
    @Override
    protected void _onError() {
    
    }
}
