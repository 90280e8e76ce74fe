/*
 * Contract the event list presenter drives: refresh indicator control, list display, and the cloud
 * flag that selects which events to request.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.EventModel;

public interface EventInvitationView extends ResultCallback<EventInvitationPresenter> {

    void startRefresh();

    void stopRefresh();

    void showEvents(List<EventModel.ResultBean> results);

    boolean isCloud();
}
