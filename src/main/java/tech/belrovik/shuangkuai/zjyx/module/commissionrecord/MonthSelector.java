/*
 * The month choice that views call: the options, the current index, selection by index, plus
 * lifecycle hooks.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface MonthSelector extends LifecycleCallback {
    int getCurrent();

    ArrayList<String> getMonthOptions();

    void selectMonth(int position);
}
