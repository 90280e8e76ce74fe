package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;

/**
 * Calls the partner presenter may make on its fragment; onResult comes from ResultCallback.
 */
public interface ContactsPartnerView extends ResultCallback<ContactsPartnerPresenter> {

    void showBuddies(List<BuddyModel> beans);

    void hideRefreshing();

    void showRefreshing();
}
