// Stand-in for Android-PickerView (not served): shows a date (and, when asked, an hour) choice and hands the Date back.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder params;

    public TimePickerView(TimePickerBuilder params) {
        this.params = params;
    }

    public void show() {
        Calendar date = Calendar.getInstance();
        if (params.startDate != null && date.before(params.startDate)) {
            date.setTimeInMillis(params.startDate.getTimeInMillis());
        }
        if (params.endDate != null && date.after(params.endDate)) {
            date.setTimeInMillis(params.endDate.getTimeInMillis());
        }
        // This stub always asks for year, month and day through the platform date dialog, whatever
        // type[0..2] say, unlike Android-PickerView, whose wheels follow type.
        DatePickerDialog dialog = new DatePickerDialog(params.context, (picker, year, month, day) -> {
            date.set(year, month, day);
            if (!params.type[4]) {
                date.set(Calendar.MINUTE, 0);
            }
            // There is no seconds choice here, so with type[5] set the current time's seconds stay
            // in the result.
            if (!params.type[5]) {
                date.set(Calendar.SECOND, 0);
            }
            date.set(Calendar.MILLISECOND, 0);
            if (params.type[3]) {
                new TimePickerDialog(params.context, (tp, hour, minute) -> {
                    date.set(Calendar.HOUR_OF_DAY, hour);
                    if (params.type[4]) {
                        date.set(Calendar.MINUTE, minute);
                    }
                    deliver(date, tp);
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
            } else {
                date.set(Calendar.HOUR_OF_DAY, 0);
                deliver(date, picker);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (params.startDate != null) {
            dialog.getDatePicker().setMinDate(params.startDate.getTimeInMillis());
        }
        if (params.endDate != null) {
            dialog.getDatePicker().setMaxDate(params.endDate.getTimeInMillis());
        }
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        dialog.show();
        if (params.cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(params.cancelColor);
        }
        if (params.submitColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(params.submitColor);
        }
    }

    private void deliver(Calendar date, View v) {
        if (params.listener != null) {
            params.listener.onTimeSelect(date.getTime(), v);
        }
    }
}
