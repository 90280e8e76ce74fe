/*
 * Confirm handler for the end-time dialog. It reads the date and time pickers in the fragment's
 * reused picker view and formats them as yyyy-MM-dd HH:mm:00. It writes that string to the
 * end-time text only when it lies after the current time.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import android.support.annotation.NonNull;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DateTimeConfirmListener implements MaterialDialog.SingleButtonCallback {
    final LiveCreateFragment fragment;

    DateTimeConfirmListener(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        DatePicker datePicker = fragment.findChildView(fragment.timePickerView, R.id.datePicker);
        TimePicker timePicker = fragment.findChildView(fragment.timePickerView, R.id.timePicker);
        StringBuilder sb = new StringBuilder();
        sb.append(datePicker.getYear());
        sb.append("-");
        // DatePicker months are zero-based, so 1 is added and values under 10 get a leading zero;
        // for example, index 2 becomes 03.
        if (datePicker.getMonth() + 1 < 10) sb.append("0");
        sb.append(datePicker.getMonth() + 1);
        sb.append("-");
        if (datePicker.getDayOfMonth() < 10) sb.append("0");
        sb.append(datePicker.getDayOfMonth());
        sb.append(" ");
        // The picker is in 24-hour mode, and hour and minute are padded like the date parts, so 9
        // and 5 become 09:05.
        if (timePicker.getCurrentHour() < 10) sb.append("0");
        sb.append(timePicker.getCurrentHour());
        sb.append(":");
        if (timePicker.getCurrentMinute() < 10) sb.append("0");
        sb.append(timePicker.getCurrentMinute());
        sb.append(":00");

        // Compare both times as yyyyMMddHHmmss numbers
        String currentTime = UIHelper.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        long inputTime = Long.parseLong(sb.toString()
                .replace("-", "")
                .replace(" ", "")
                .replace(":", ""));
        long now = Long.parseLong(currentTime);
        // Input seconds are always 00, so a time in the current minute already counts as past. An
        // equal value is rejected too, and a toast is shown instead.
        if (inputTime > now) {
            fragment.getEndTimeText().setText(sb.toString());
        } else {
            UIHelper.showToast("下架时间需要大于当前时间");
        }
    }
}
