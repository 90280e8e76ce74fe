/*
 * Receives the event list response and forwards it to the presenter, turning the base class's
 * loading callbacks into the view's refresh spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import tech.belrovik.shuangkuai.zjyx.model.EventModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class EventInvitationSubscriber extends RxSubscriber<EventModel> {
    final EventInvitationPresenterImpl presenter;

    /**
     * isShowLoading and isSpecial are passed unchanged to RxSubscriber; the presenter passes true
     * and false.
     */
    EventInvitationSubscriber(EventInvitationPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(EventModel result) {
        presenter.onEventsLoaded(result);
    }

    @Override
    protected void showLoading() {
        presenter.view.startRefresh();
    }

    @Override
    protected void hideLoading() {
        presenter.view.stopRefresh();
    }

    @Override
    protected void _onError() {
    }
}
