// Stand-in for Android-PickerView (com.bigkoo:pickerview), which Maven Central does not serve: a
// date/time picker that hands on to Android's own DatePickerDialog (and TimePickerDialog when hours
// or minutes are asked for), then calls the listener back with the chosen Date and the view given
// to show(). The wheel's look (labels, colours, text sizes, decor view) has no counterpart in
// those dialogs, so the builder accepts those settings and leaves them unused.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        /**
         * @param v the view handed to {@link TimePickerView#show(View)}
         */
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    /** The last chosen moment, where the next show starts. */
    private Calendar selected;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
    }

    /** Opens the picker; the choice goes to the listener together with v. */
    public void show(final View v) {
        final Calendar chosen = (Calendar) selected.clone();
        final boolean[] type = builder.type;
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Without a day column the day stays the one shown before, within the month.
                    int day = type[2] ? dayOfMonth : chosen.get(Calendar.DAY_OF_MONTH);
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    chosen.set(Calendar.YEAR, year);
                    chosen.set(Calendar.MONTH, month);
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (type[3] || type[4])
                        showTime(chosen, v);
                    else
                        deliver(chosen, v);
                }
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
            if (builder.startDate != null)
                dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
            if (builder.endDate != null)
                dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
            dialog.show();
        } else {
            showTime(chosen, v);
        }
    }

    private void showTime(final Calendar chosen, final View v) {
        new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                chosen.set(Calendar.MINUTE, minute);
                deliver(chosen, v);
            }
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar chosen, View v) {
        // A day kept from before may lie past the range's end, e.g. in the range's last month.
        if (builder.endDate != null && chosen.after(builder.endDate))
            chosen.setTimeInMillis(builder.endDate.getTimeInMillis());
        if (builder.startDate != null && chosen.before(builder.startDate))
            chosen.setTimeInMillis(builder.startDate.getTimeInMillis());
        selected = (Calendar) chosen.clone();
        builder.listener.onTimeSelect(chosen.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /** Shown columns: year, month, day, hours, minutes, seconds. */
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Unit labels of the six columns (unused by the platform dialogs). */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setSubCalSize(int textSizeSubmitCancel) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        /** The moment shown first. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Earliest and latest moment that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
