/*
 * Sends the first wheel index chosen in the activity's month picker to the activity's presenter,
 * which loads that month's records.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

class MonthSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final CommissionRecordActivity activity;

    MonthSelectListener(CommissionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        activity.presenter.selectMonth(options1);
    }
}
