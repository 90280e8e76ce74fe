/*
 * When the dialog button is pressed, builds a time range string from the two time pickers in the
 * dialog's custom view and writes it into the fragment's work time text.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 编辑名片的对话框，可选择时间段
 *
 */

class SelectTimeRangeListener implements MaterialDialog.SingleButtonCallback {

    final PersonalCardEditFragment fragment;

    SelectTimeRangeListener(PersonalCardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View view = dialog.getCustomView();
        TimePicker tp1 = (TimePicker) view.findViewById(R.id.set_time_picker_1);
        TimePicker tp2 = (TimePicker) view.findViewById(R.id.set_time_picker_2);
        StringBuilder builder = new StringBuilder();
        // Each hour, and each minute picker value times 15, is padded to two digits; only a minute
        // value of 0 needs padding, since 1 already gives 15. Example: hour 9 with minute value 2
        // gives "09:30", and hour 18 with value 0 gives "18:00", so the text is "09:30———18:00".
        builder.append(tp1.getCurrentHour() < 10 ? "0" + tp1.getCurrentHour() : tp1.getCurrentHour())
                .append(":")
                .append(tp1.getCurrentMinute() * 15 < 10 ? "0" + tp1.getCurrentMinute() * 15 : tp1.getCurrentMinute() * 15)
                .append("———")
                .append(tp2.getCurrentHour() < 10 ? "0" + tp2.getCurrentHour() : tp2.getCurrentHour())
                .append(":").append(tp2.getCurrentMinute() * 15 < 10 ? "0" + tp2.getCurrentMinute() * 15
                : tp2.getCurrentMinute() * 15);
        fragment.getWorkTimeText().setText(builder.toString());
    }
}
