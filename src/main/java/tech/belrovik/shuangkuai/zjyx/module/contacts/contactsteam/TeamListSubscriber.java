/*
 * Receives the team list response for the team presenter. The whole model goes to onTeamsLoaded,
 * while loading start, loading end and errors toggle the fragment's refresh spinner through the
 * presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TeamListSubscriber extends RxSubscriber<PartnerModel> {
    final ContactsTeamPresenterImpl presenter;


    TeamListSubscriber(ContactsTeamPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void _onNext(PartnerModel models) {
        presenter.onTeamsLoaded(models);
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }
}
