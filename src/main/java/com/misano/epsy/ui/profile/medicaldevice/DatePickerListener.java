/*
 * Forwards each date change from a DatePicker to a four-argument callback, passing the picker and
 * the year, month and day boxed as Integers.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.widget.DatePicker;

import kotlin.jvm.functions.Function4;

public final class DatePickerListener implements DatePicker.OnDateChangedListener {
    public final Function4 callback;
    public final int variant;

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // All four branches make the same call, so the variant does not change behavior. month is
        // passed on as DatePicker gives it, counting from 0, so January is 0.
        switch (this.variant) {
            case 0:
                this.callback.invoke(datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
            case 1:
                this.callback.invoke(datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
            case 2:
                this.callback.invoke(datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
            default:
                this.callback.invoke(datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
        }
    }

    public DatePickerListener(Function4 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}
