/*
 * Declares the presenter and view pair for event invitations. The presenter is handed an
 * EventModel. The view shows its result list, toggles loading, sets up the event view and exposes
 * a boolean through getIsCloud.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.EventModel;

public interface EventInvitationContract {
    interface Presenter extends BasePresenter {
        void setEvent(EventModel result);
    }

    interface View extends BaseView<Presenter> {

        void showEventView(List<EventModel.ResultBean> result);

        void showLoading();

        void hideLoading();

        boolean getIsCloud();

        void setEventView();
    }
}
