/*
 * Pairs a view interface, bound to its presenter through BaseView, with a presenter that takes a
 * whole PartnerModel.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;

public interface ContactsTeamContract {

    interface View extends BaseView<Presenter> {
        /**
         * Takes the model's ResultBean entries rather than the PartnerModel that setTeam receives.
         */
        void showTeamView(List<PartnerModel.ResultBean> result);
        void setTeamView();
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void setTeam(PartnerModel partnerModel);

    }
}
