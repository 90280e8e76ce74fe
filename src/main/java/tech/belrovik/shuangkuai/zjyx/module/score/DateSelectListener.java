/*
 * Handles a month picked in the score screen's time picker. It writes the month into the clicked
 * label, then builds a date range from the first of that month to its last day, or to today for
 * the current month. It stores both dates on the fragment and asks the presenter to reload the
 * records.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DateSelectListener implements TimePickerView.OnTimeSelectListener {
    final ScoreFragment fragment;

    DateSelectListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        ((TextView) v).setText(UIHelper.formatDate("M月份", date.getTime()));
        // Without an attached presenter only the label changes; the stored dates stay unchanged.
        if (fragment.presenter != null) {
            // The picker selects only year and month, so the start is always day 01 of the chosen
            // month.
            fragment.startDate = UIHelper.formatDate("yyyy-MM-01", date.getTime());
            // 非当前月份取该月最后一天，当前月份取当天
            if (!UIHelper.formatDate("yyyyMM", date.getTime()).equals(UIHelper.formatDate("yyyyMM", System.currentTimeMillis()))) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // getActualMaximum gives the real length of the month, so a 30-day month yields 30
                // and the end date reads yyyy-MM-30.
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                fragment.endDate = UIHelper.formatDate("yyyy-MM-" + lastDay, date.getTime());
                fragment.presenter.loadRecords(fragment.startDate, fragment.endDate);
            } else {
                // For the current month the range stops at today's date instead of the month's
                // end.
                fragment.endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());
                fragment.presenter.loadRecords(fragment.startDate, fragment.endDate);
            }
        }
    }
}
