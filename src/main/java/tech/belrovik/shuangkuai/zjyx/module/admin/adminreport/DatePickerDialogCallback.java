/*
 * Turns the two date pickers in the dialog into a "start,end" range in yyyy-MM-dd form, the same
 * shape as the fragment's default range. It hands the range to the fragment, which then reloads
 * the report.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;

class DatePickerDialogCallback implements MaterialDialog.SingleButtonCallback {

    final AdminReportActivity activity;

    DatePickerDialogCallback(AdminReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View customView = dialog.getCustomView();
        DatePicker startTime = (DatePicker) customView.findViewById(R.id.time_start);
        DatePicker endTime = (DatePicker) customView.findViewById(R.id.time_end);
        StringBuilder buffer = new StringBuilder();

        buffer.append(startTime.getYear())
                .append("-");
        // DatePicker months are zero-based, hence the +1; for example, month index 2 becomes 3 and
        // is padded to "03".
        if (startTime.getMonth() + 1 < 10) {
            buffer.append("0");
        }
        buffer.append(startTime.getMonth() + 1)
                .append("-");
        // Days below 10 get a leading zero, so day 7 becomes "07".
        if (startTime.getDayOfMonth() < 10) {
            buffer.append("0");
        }
        buffer.append(startTime.getDayOfMonth())
                .append(",")
                .append(endTime.getYear())
                .append("-");

        // The end date is padded the same way as the start date.
        if (endTime.getMonth() + 1 < 10) {
            buffer.append("0");
        }
        buffer.append(endTime.getMonth() + 1)
                .append("-");

        if (endTime.getDayOfMonth() < 10) {
            buffer.append("0");
        }
        buffer.append(endTime.getDayOfMonth());
        // Relies on the activity's fragment having been set in initView.
        activity.fragment.setDateRange(buffer.toString());
    }
}
