/*
 * Screen side of the bonus page: the presenter sends the month label, the month total, the bonus
 * rows, messages and loading state through it, and gets the fragment for strings and the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;

public interface BonusView extends ResultCallback<BonusPresenter> {
    void showBonuses(List<BonusModel.BonusesBean> bonuses);

    void setMonth(String month);

    void setMonthBonus(String money);

    void showMessage(String message);

    void showLoading();

    void dismissLoading();

    BaseFragment getFragment();
}
