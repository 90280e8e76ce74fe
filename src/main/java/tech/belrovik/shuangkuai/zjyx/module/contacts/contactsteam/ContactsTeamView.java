package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;

/**
 * Calls the team presenter may make on its fragment; onResult comes from ResultCallback.
 */
public interface ContactsTeamView extends ResultCallback<ContactsTeamPresenter> {

    void showTeams(List<PartnerModel.ResultBean> beans);

    void hideRefreshing();

    void showRefreshing();
}
