/*
 * View contract for the income screen: it receives its presenter through onResult and hides
 * entries for accounts that are already bound.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface IncomeView extends ResultCallback<IncomePresenter> {
    void hideBankcardEntry(boolean hasBind);
    void hideAlipayEntry(boolean hasBind);
}
