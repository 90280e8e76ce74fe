/*
 * Loads the team list for the team fragment. The constructor registers itself with the view,
 * onStart subscribes a TeamListSubscriber to the partner list request, and onTeamsLoaded unwraps
 * the response and forwards its result to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class ContactsTeamPresenterImpl implements ContactsTeamPresenter {
    ContactsTeamView view;

    public ContactsTeamPresenterImpl(ContactsTeamView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class)
                .list(new PartnerParams()), new TeamListSubscriber(this, true, false));
    }

    public void onTeamsLoaded(PartnerModel models) {
        // Both the response and its result list may be null, and either case leaves the view
        // unchanged.
        if (models != null) {
            List<PartnerModel.ResultBean> result = models.getResult();
            if (result != null) {
                view.showTeams(result);
            }
        }
    }
}
