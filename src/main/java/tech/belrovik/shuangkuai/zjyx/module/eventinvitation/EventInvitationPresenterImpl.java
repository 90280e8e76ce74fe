/*
 * Loads the event list for its view and pushes the rows back through showEvents. It attaches
 * itself to the view in the constructor and requests the list in onStart through RxManager with an
 * EventInvitationSubscriber. Outside cloud mode, onStart also clears event push counters and
 * broadcasts a refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import android.support.v4.app.Fragment;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.promotion.Promotion;
import tech.belrovik.shuangkuai.zjyx.api.promotion.PromotionParams;
import tech.belrovik.shuangkuai.zjyx.model.EventModel;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class EventInvitationPresenterImpl implements EventInvitationPresenter {
    EventInvitationView view;

    public EventInvitationPresenterImpl(EventInvitationView view) {
        this.view = view;
        // The view keeps this presenter and calls onStart on it, so without this call the view
        // never starts a load.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        boolean isCloud = view.isCloud();
        // Cloud mode asks for "transboundary" events, and otherwise the params carry null.
        PromotionParams params = isCloud ? new PromotionParams("transboundary") : new PromotionParams(null);
        RxManager.getInstance().subscribe(view,
                NetManager.create(Promotion.class).eventList(params),
                new EventInvitationSubscriber(this, true, false));

        // Outside cloud mode, mark event push messages as read and refresh the badges
        if (!isCloud) {
            CommonsUtils.clearPushMessage(MainActivity.getReadIds());
            MainActivity.resetCount(PushKey.Event);
            // ExtensionFragment's RefreshReceiver listens for this action and redraws its tab
            // badges. The cast needs the view to be a Fragment.
            CommonsUtils.sendBroadCast(((Fragment) view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }

    public void onEventsLoaded(EventModel result) {
        // A null result leaves the previously shown list untouched.
        if (null != result) {
            List<EventModel.ResultBean> activities = result.getResult();
            view.showEvents(activities);
        }
    }

    @Override
    public void onStop() {
    }
}
