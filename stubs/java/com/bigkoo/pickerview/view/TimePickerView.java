// Stand-in for PickerView's TimePickerView: a dialog with Android's DatePicker (year, month, day)
// inside the builder's range; submit hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder b;
    private AlertDialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void show() {
        final DatePicker picker = new DatePicker(b.context);
        if (b.startDate != null) {
            picker.setMinDate(b.startDate.getTimeInMillis());
        }
        if (b.endDate != null) {
            picker.setMaxDate(b.endDate.getTimeInMillis());
        }
        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(b.context)
                .setView(picker)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    // clear() drops the time, so the Date is midnight of the picked day in the
                    // default time zone. There are no hour or minute wheels.
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (b.listener != null) {
                        b.listener.onTimeSelect(chosen.getTime(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .create();
        dialog.show();
    }
}
