/*
 * Passes the index picked in the month picker's first column to the presenter, which reloads
 * bonuses for that month; the other two columns are ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

class MonthSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final MyBonusFragment fragment;

    MonthSelectListener(MyBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        fragment.presenter.onMonthSelected(options1);
    }
}
