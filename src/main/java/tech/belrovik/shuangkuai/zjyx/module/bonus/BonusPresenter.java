/*
 * Operations the bonus screen calls on its presenter, besides the start and stop lifecycle calls.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface BonusPresenter extends LifecycleCallback {
    void onMonthSelected(int index);

    int getSelectedIndex();

    void invitePartners();

    ArrayList<String> getYearMonths();
}
