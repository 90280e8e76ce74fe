/*
 * Passes the first wheel index chosen in the fragment's month picker to the fragment's presenter;
 * the other two wheel indexes are ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

class FragmentMonthSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final CommissionRecordFragment fragment;

    FragmentMonthSelectListener(CommissionRecordFragment activity) {
        this.fragment = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        fragment.presenter.selectMonth(options1);
    }
}
