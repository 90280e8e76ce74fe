/*
 * Declares the presenter and view pair for bank cards: the presenter checks input, loads the card
 * list and unbinds a card by number, while the view shows the add dialog and supplies the typed
 * fields.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;

public interface BindBankcardContract {

    interface Presenter extends BasePresenter {
        void checkData();

        /**
         * The platform view type is written in full because inside this contract the short name
         * View means the nested interface.
         */
        void onMenuClick(android.view.View view);

        void getBankcardList();

        void unbind(String cardNumber);
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showAddBankcardDialog();

        void hideAddBankcardDialog();

        void showAlert(String content);

        BaseFragment getFragment();

        void setBankName(String bankName);

        String getUserName();

        String getBankcard();

        String getSubBank();

        void setBankcardList(List<BankcardModel> bankcardModelList);

        String getIdcard();
    }
}
