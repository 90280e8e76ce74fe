/*
 * Defines how a presenter that loads account status works with a view. The view shows whether a
 * bank card and an Alipay account are set up, and moves on to the card, Alipay, commission or
 * bonus screens.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface IncomeContract {

    interface Presenter extends BasePresenter {
        void getAccountStatus();
    }

    interface View extends BaseView<Presenter> {

        void setBankCardStatus(boolean hasBankCard);

        void setAlipayStatus(boolean hasAlipay);

        void toBankCard();

        void toAlipay();

        void toCommission();

        void toBonus();
    }

}
