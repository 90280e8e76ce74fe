/*
 * Pairs a view interface, bound to its presenter through BaseView, with a presenter interface;
 * lists of BuddyModel pass from presenter to view.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;

public interface ContactsPartnerContract {

    interface View extends BaseView<Presenter> {
        void showPartnerView(List<BuddyModel> list);
        void setPartnerView();
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void setPartner(List<BuddyModel> result);

        /**
         * One string carries either a name or a mobile number; no format is fixed here.
         */
        void search(String nameOrMobile);
    }
}
