/*
 * Bottom sheet shown during onboarding that offers to set a reminder to add a medication: tonight
 * at 21:00, tomorrow at 09:00, or skip. onCreateView builds both target times and the current
 * time, then wires the three buttons. Each button ends in dismissAndComplete, which closes the
 * sheet and hands control back to the onboarding activity's medication commitment step. The two
 * scheduling choices log analytics, pass the chosen Calendar to the reminder controller and show a
 * confirmation toast before finishing.
 */
package com.misano.epsy.ui.fragment.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.misano.epsy.R;
import com.misano.epsy.infrastructure.notifications.MedReminderController;
import com.misano.epsy.ui.activity.restricted.OnboardingActivity;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.library.analytics.AnalyticsController;
import com.misano.library.toaster.ToasterType;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class OnboardingMedicationSheet extends BottomSheetDialogFragment {

    private Button tonight, tomorrow;
    private TextView never;
    /**
     * All three are built once in onCreateView; the reminder times keep the seconds and
     * milliseconds of that moment, and only the hour and minute are overwritten.
     */
    private Calendar tonightReminder, tomorrowReminder, now;

    /**
     * Set from outside through setParentActivity; it must be set before any button is clicked,
     * because every listener reaches it through dismissAndComplete.
     */
    private OnboardingActivity parentActivity;

    /**
     * Resolved from the Koin container when the fragment is constructed, not when the view is
     * created.
     */
    private MedReminderController medReminderController = KoinJavaComponent.get(MedReminderController.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_medication_sheet, container, false);

        // Set up the reminder dates
        tonightReminder = Calendar.getInstance();
        tonightReminder.set(Calendar.HOUR_OF_DAY, 21);
        tonightReminder.set(Calendar.MINUTE, 0);

        tomorrowReminder = Calendar.getInstance();
        tomorrowReminder.set(Calendar.HOUR_OF_DAY, 9);
        tomorrowReminder.set(Calendar.MINUTE, 0);
        // Calendar.add rolls over month and year ends, so on 31 January this gives 1 February
        // 09:00.
        tomorrowReminder.add(Calendar.DAY_OF_MONTH, 1);

        now = Calendar.getInstance();

        findViews(view);
        initDisplays();
        AnalyticsController.getInstance().logEvent("add_medication_reminder.viewed");
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setParentActivity(OnboardingActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    private void findViews(View view) {
        tonight = view.findViewById(R.id.fragment_onboarding_med_primer_today);
        tomorrow = view.findViewById(R.id.fragment_onboarding_med_primer_tomorrow);
        never = view.findViewById(R.id.fragment_onboarding_med_primer_never);
    }

    private void initDisplays() {
        // Tonight is offered only while 21:00 today is still ahead: at 20:59 the button stays
        // enabled, at 21:05 it is disabled, leaving tomorrow and never.
        if (now.after(tonightReminder)) {
            tonight.setEnabled(false);
        }

        tonight.setOnClickListener(new TonightOnClickListener());
        tomorrow.setOnClickListener(new TomorrowOnClickListener());
        never.setOnClickListener(new NeverOnClickListener());
    }

    /**
     * Dismisses first, then moves the onboarding flow on; all three choices share it, so skipping
     * reaches the same next step as scheduling.
     */
    private void dismissAndComplete() {
        dismiss();
        parentActivity.showMedicationCommitment();
    }

    private class TonightOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Timber.d("Setting reminder to add medication for later today");
            Bundle eventParams = new Bundle();
            eventParams.putString("time.selected", "tonight");
            AnalyticsController.getInstance().logEvent("add_medication_time.clicked", eventParams);
            // The click is logged twice, once with the selected time as a parameter and once
            // without.
            AnalyticsController.getInstance().logEvent("add_medication_time.clicked");
            medReminderController.scheduleAddMedReminder(parentActivity, tonightReminder);
            Toaster.getInstance().popToast(parentActivity, ToasterType.ADD_MED_REMINDER_SET);
            dismissAndComplete();
        }

    }

    private class TomorrowOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Timber.d("Setting reminder to add medication for tomorrow");
            Bundle eventParams = new Bundle();
            eventParams.putString("time.selected", "tomorrow");
            AnalyticsController.getInstance().logEvent("add_medication_time.clicked", eventParams);
            AnalyticsController.getInstance().logEvent("add_medication_time.clicked");
            medReminderController.scheduleAddMedReminder(parentActivity, tomorrowReminder);
            Toaster.getInstance().popToast(parentActivity, ToasterType.ADD_MED_REMINDER_SET);
            dismissAndComplete();
        }

    }

    private class NeverOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            AnalyticsController.getInstance().logEvent("add_medication_reminder_skip.clicked");
            Timber.d("Not setting reminder to add medication");
            dismissAndComplete();
        }

    }

}
