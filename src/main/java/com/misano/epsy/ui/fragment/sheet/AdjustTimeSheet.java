/*
 * Bottom sheet for picking a time of day, and optionally a date, for a reminder, an event or a
 * medication. A caller runs one of the init methods before the view is created, because
 * initDisplays reads the stored hour, minute and date-blocking flag only once, when the view is
 * built. Pressing update writes the picker's hour and minute into eventAt, sends a time_changed
 * broadcast with the index and each date field, calls the optional callback with the same moment,
 * and dismisses; cancel only dismisses. onStart sets the sheet's height and closes the dialog once
 * it is swiped hidden.
 */
package com.misano.epsy.ui.fragment.sheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.core.ext.DateTimeUtilsKt;
import com.misano.epsy.R;
import com.misano.epsy.ui.DisplayMeasurements;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.view.NestedTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

import timber.log.Timber;

public class AdjustTimeSheet extends BottomSheetDialogFragment {

    /**
     * Identifies which reminder is being edited; only initForReminderTime sets it, otherwise 0 is
     * broadcast.
     */
    private int index;
    private NestedTimePicker timePicker;
    private Button cancel, update;
    private boolean initialTimeSet;
    private int initialHour, initialMinute;
    /**
     * True after initForReminderTime or initForMedication; initForEvent sets it false, and with no
     * init call it is also false, so the date bar is shown.
     */
    private boolean blockDateChange;
    private View whenBar;
    private TextView dateDisplay;
    /**
     * Holds the moment being edited; starts as the time of construction and may be replaced by the
     * caller's Calendar, which the pickers then change in place.
     */
    private Calendar eventAt = Calendar.getInstance();
    /**
     * May be null, in which case the selection is only broadcast.
     */
    private @Nullable Callback callback;

    public AdjustTimeSheet(@Nullable Callback callback) {
        this.callback = callback;
    }

    public AdjustTimeSheet() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adjust_time_sheet, container, false);
        findViews(view);
        initDisplays();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // The sheet container belongs to the dialog's own layout, so it can only be looked up once
        // the dialog exists, which holds in onStart.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        // Must use pixels for this method
        int height = DisplayMeasurements.convertDpToPx(bottomSheet.getContext(), 800);
        // The collapsed sheet opens at this height: 800dp converted to pixels for the current
        // screen density.
        behavior.setPeekHeight(height);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Cancelling on hide makes a swipe-away close the dialog like any other cancel,
                // without sending a broadcast or calling the callback.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    getDialog().cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * initForReminderTime
     * <p>
     * Passes in a formatted reminder and sets up the dialog itself for adjusting times
     *
     * @param time the reminder time
     */
    public void initForReminderTime(String time, int index) {
        Timber.d("Setting initial time of picker sheet to: %s", time);

        // Only the part before the first space is read, as hour:minute; for example "20:30" gives
        // hour 20 and minute 30. A value without a colon, or with non-numeric parts, throws.
        String[] pieces = time.split(" ")[0].split(":");
        this.index = index;
        initialHour = Integer.parseInt(pieces[0]);
        initialMinute = Integer.parseInt(pieces[1]);
        initialTimeSet = true;
        blockDateChange = true;
    }

    /**
     * initForEvent
     * <p>
     * Passes in a timestamp for the event for the dialog to pop up with
     *
     * @param calendar date the event occurred
     */
    public void initForEvent(Calendar calendar) {
        Timber.d("Setting initial date of picker sheet to: %s", calendar);

        // Keeps the caller's Calendar object itself, so the date and time chosen later are written
        // into that same object.
        eventAt = calendar;
        blockDateChange = false;
        initialHour = calendar.get(Calendar.HOUR_OF_DAY);
        initialMinute = calendar.get(Calendar.MINUTE);
        initialTimeSet = true;
    }

    /**
     * initForMedication
     * <p>
     * Passes in a timestamp for the medication for the dialog to pop up with
     *
     * @param calendar date the event occurred
     */
    public void initForMedication(Calendar calendar) {
        Timber.d("Setting initial date of picker sheet to: %s", calendar);

        this.eventAt = calendar;
        // Unlike initForEvent, this does not take the initial hour and minute from the Calendar;
        // the picker's starting time comes only from an earlier init call, if any.
        blockDateChange = true;
    }

    private void findViews(View view) {
        timePicker = view.findViewById(R.id.fragment_adjust_time_picker);
        cancel = view.findViewById(R.id.fragment_adjust_time_picker_cancel);
        update = view.findViewById(R.id.fragment_adjust_time_picker_done);
        whenBar = view.findViewById(R.id.time_bar);
        dateDisplay = view.findViewById(R.id.time_display);
    }

    private void initDisplays() {
        timePicker.setIs24HourView(DateFormat.is24HourFormat(timePicker.getContext()));
        whenBar.setOnClickListener(new UpdateDateOnClickListener());
        update.setOnClickListener(new UpdateTimeOnClickListener());
        cancel.setOnClickListener(v -> dismissAndComplete());

        if (initialTimeSet) {
            timePicker.setHour(initialHour);
            timePicker.setMinute(initialMinute);
        }

        if (!blockDateChange) {
            whenBar.setVisibility(View.VISIBLE);
            displayDate(eventAt);
        }
    }

    private void dismissAndComplete() {
        dismiss();
    }

    private void displayDate(Calendar date) {
        Calendar today = Calendar.getInstance();
        // Day, month and year are compared separately, so any time on the current calendar day
        // shows the today label; for example, with the current time at 10:00, a date at 23:45 the
        // same day counts as today.
        if (today.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH) &&
                today.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            dateDisplay.setText(com.misano.epsy.core.strings.R.string.today);
        } else {
            String formattedDate = FormatFactory.getPrettyDateFull(date);
            dateDisplay.setText(formattedDate);
        }
    }

    public interface Callback {

        void onTimeSelected(Temporal.DateTime timeSelected);

    }

    private class UpdateTimeOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only hour and minute come from the picker; the date is whatever eventAt already
            // holds, either from an init call or from the date dialog.
            eventAt.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            eventAt.set(Calendar.MINUTE, timePicker.getMinute());

            // Broadcast the selected date and time
            Intent intent = new Intent("time_changed");
            intent.putExtra("index", index);
            intent.putExtra("year", eventAt.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so January is sent as 0; receivers must read it the
            // same way.
            intent.putExtra("month", eventAt.get(Calendar.MONTH));
            intent.putExtra("day_of_month", eventAt.get(Calendar.DAY_OF_MONTH));
            intent.putExtra("hour", eventAt.get(Calendar.HOUR_OF_DAY));
            intent.putExtra("minute", eventAt.get(Calendar.MINUTE));
            requireActivity().sendBroadcast(intent);

            if (callback != null) {
                // The callback gets the same updated moment as the broadcast, converted from its
                // Date.
                Temporal.DateTime timestamp = DateTimeUtilsKt.getDateTimeFrom(eventAt.getTime());
                callback.onTimeSelected(timestamp);
            }

            dismissAndComplete();
        }

    }

    private class UpdateDateOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The picker opens on the sheet's date (eventAt), as picked so far.
            DatePickerDialog dialog = new DatePickerDialog(view.getContext(),
                    com.misano.core.legacyui.R.style.DatePickerDialog);
            dialog.updateDate(eventAt.get(Calendar.YEAR), eventAt.get(Calendar.MONTH), eventAt.get(Calendar.DAY_OF_MONTH));
            dialog.setOnDateSetListener(new DateSelectedListener());
            dialog.show();

            // Set the colors of the buttons
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    view.getContext().getColor(com.misano.epsy.core.ui.R.color.colorPrimary));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    view.getContext().getColor(com.misano.epsy.core.ui.R.color.text_supporting));
        }

        private class DateSelectedListener implements DatePickerDialog.OnDateSetListener {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Update the selected date
                eventAt.set(Calendar.YEAR, year);
                eventAt.set(Calendar.MONTH, month);
                eventAt.set(Calendar.DAY_OF_MONTH, day);

                displayDate(eventAt);
            }
        }
    }


}
