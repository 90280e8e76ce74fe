/*
 * Loads the buddy list for the partner fragment. The constructor registers itself with the view,
 * onStart subscribes a BuddyListSubscriber to the buddy-list request, and onBuddiesLoaded forwards
 * a non-null result to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.buddy.Buddy;
import tech.belrovik.shuangkuai.zjyx.api.buddy.BuddyParams;
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

/**
 * 实现合作商列表业务
 */
public class ContactsPartnerPresenterImpl implements ContactsPartnerPresenter {
    /**
     * Package-private so that BuddyListSubscriber can drive the refresh spinner directly.
     */
    ContactsPartnerView view;

    public ContactsPartnerPresenterImpl(ContactsPartnerView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Buddy.class)
                .buddyList(BuddyParams.Companion.createBuddyList("")),
                new BuddyListSubscriber(this, true, false));
    }

    public void onBuddiesLoaded(List<BuddyModel> models) {
        if (models != null) {
            view.showBuddies(models);
        }
    }
}
