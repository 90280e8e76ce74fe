/*
 * Turns a month chosen in the picker into the start and end dates the presenter sends, updates the
 * month label, and triggers a refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class TimeSelectListener implements TimePickerView.OnTimeSelectListener {
    final TaskDataDetailFragment fragment;

    TimeSelectListener(TaskDataDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        ((TextView) v).setText(UIHelper.formatDate("yyyy年M月", date.getTime()));
        // Without a presenter only the label changes; the stored range stays as it was.
        if (fragment.presenter != null) {
            fragment.startDate = UIHelper.formatDate("yyyy-MM-01", date.getTime());
            //如果是本月就选择本月的天数最大到当前时间，如果是往期就是该月的最大天数
            if (UIHelper.formatDate("yyyyMM", date.getTime()).equals(UIHelper.formatDate("yyyyMM", System.currentTimeMillis()))) {
                fragment.endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // getActualMaximum gives the true month length, for example 30 or 28. That number
                // is written as literal digits into the pattern, so the end date is the month's
                // last day.
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                fragment.endDate = UIHelper.formatDate("yyyy-MM-" + lastDay, date.getTime());
            }
            if (fragment.presenter != null)
                fragment.presenter.refresh();
        }
    }
}
