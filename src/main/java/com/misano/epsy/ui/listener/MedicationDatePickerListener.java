/*
 * Keeps the medication log's selected date in step with a time picker. The picker's hour and
 * minute are written onto the view model's current selected date, and its day stays the same. This
 * happens once at construction and again on every time change.
 */
package com.misano.epsy.ui.listener;

import android.widget.TimePicker;

import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Objects;

import timber.log.Timber;

public class MedicationDatePickerListener implements TimePicker.OnTimeChangedListener {
    private final LogMedicationViewModel logMedicationViewModel;

    public MedicationDatePickerListener(TimePicker tp, LogMedicationViewModel logMedicationViewModel) {
        // The view model is assigned before the first update, because that update reads the view
        // model's selected date.
        this.logMedicationViewModel = logMedicationViewModel;

        // Initialize view model with the picker's current time
        updateTimeInViewModel(tp.getHour(), tp.getMinute());
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        updateTimeInViewModel(hourOfDay, minute);
    }

    private void updateTimeInViewModel(int hour, int minute) {
        NumberFormat hoursMinutesFormatter = FormatFactory.getHoursMinutesFormatter();
        Calendar cal = Calendar.getInstance();

        // Only the hour and minute are replaced, so seconds and milliseconds carry over: 10:05:30
        // set to 14:20 becomes 14:20:30. If the selected date is null, this throws a
        // NullPointerException.
        cal.setTime(Objects.requireNonNull(logMedicationViewModel.getSelectedDate().getValue()));
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        Timber.d("Updating selected time to "
                + hoursMinutesFormatter.format(hour) + ":" + hoursMinutesFormatter.format(minute));

        logMedicationViewModel.updateSelectedDate(cal.getTime());
    }
}
