/*
 * Loads a salesperson's profile and their rooms as one merged stream and feeds each result to the
 * view through LiveRoomSubscriber. The constructor registers this object on the view through
 * onResult, so creating it is enough to wire it up. onStart reads the sales id from the view on
 * every call, so each reload uses the fragment's current arguments.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import io.reactivex.Observable;

import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.api.profile.Profile;
import tech.belrovik.shuangkuai.zjyx.api.profile.ProfileParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class LiveRoomPresenterImpl implements LiveRoomPresenter {
    
    LiveRoomView view;
    
    public LiveRoomPresenterImpl(LiveRoomView view) {
        this.view = view;
        view.onResult(this);
    }
    
    @Override
    public void onStart() {
        Observable profile = NetManager
                .create(Profile.class)
                .getProfile(new ProfileParams.Profile(view.getSalesId()));
    
        Observable live = NetManager.create(Live.class)
                           .list(new LiveParams.Room(-1, 32767, view.getSalesId()));
    
        // merge emits the responses in whatever order they arrive, so the subscriber tells them
        // apart by type.
        Observable.merge(live, profile)
         .compose(RxUtils.schedulerTransformer())
         .compose(RxUtils.bindLifecycle(view))
         .subscribe(new LiveRoomSubscriber(this, true, false));
    
    
    }
    
    @Override
    public void onStop() {
    
    }
}
