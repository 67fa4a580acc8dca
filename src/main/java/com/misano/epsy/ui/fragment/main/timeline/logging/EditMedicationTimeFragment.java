/*
 * Lets the user pick a new time for a medication entry, which is held in a view model shared
 * through the hosting activity. Each time the view is created or resumed, initDisplays resets the
 * inherited calendar to now. It then wires the time picker to push changes into the view model and
 * observes the view model's selected date to keep the calendar in step. The confirm button accepts
 * the time only when it is not before the view model's original date, and both buttons leave by a
 * back press.
 */
package com.misano.epsy.ui.fragment.main.timeline.logging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.misano.epsy.core.strings.R;
import com.misano.epsy.databinding.FragmentLogMedicationWhenBinding;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.epsy.ui.listener.MedicationDatePickerListener;
import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel;

import java.util.Calendar;
import java.util.Date;

public class EditMedicationTimeFragment extends LogEventFragment {

    private FragmentLogMedicationWhenBinding binding;

    private LogMedicationViewModel logMedicationViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks this fragment as page 1 in the position field inherited from LogEventFragment.
        this.position = 1;
        // Scoped to the activity, so fragments of the same activity obtain the same view model
        // instance.
        this.logMedicationViewModel = new ViewModelProvider(requireActivity()).get(LogMedicationViewModel.class);
        this.binding = FragmentLogMedicationWhenBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        initDisplays();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs initDisplays again after onCreateView already did, resetting the calendar to now;
        // the observer removal inside keeps observers from stacking.
        initDisplays();
    }

    private void initDisplays() {
        // Start from the current time.
        this.calendar.setTime(Calendar.getInstance().getTime());

        // Initialize the time picker's displays.
        binding.medicationTimePicker.setOnTimeChangedListener(
                new MedicationDatePickerListener(binding.medicationTimePicker, logMedicationViewModel));
        // Drops any observer left by an earlier initDisplays call before adding a new one, so
        // setTimeDisplays stays registered once per view lifecycle.
        logMedicationViewModel.getSelectedDate().removeObservers(getViewLifecycleOwner());
        logMedicationViewModel.getSelectedDate().observe(getViewLifecycleOwner(), this::setTimeDisplays);

        // Initialize the time picker's buttons.
        binding.setTime.setOnClickListener(view -> {
            // Return an error when the selected time is before the original time.
            Calendar originalTime = Calendar.getInstance();
            originalTime.setTime(logMedicationViewModel.getOriginalDate());

            // Equal times pass: with an original time of 09:00, choosing 09:00 is accepted, while
            // 08:59 shows the error and leaves the screen open.
            if (calendar.before(originalTime)) {
                Toaster.getInstance().popErrorToast(getActivity(),
                        getActivity().getString(R.string.flashbar_message_time_cannot_be_in_past));
            } else {
                logMedicationViewModel.adjustTime();
                finish();
            }
        });

        binding.cancel.setOnClickListener(view -> {
            logMedicationViewModel.cancelTimeChange();
            finish();
        });
    }

    private void finish() {
        getActivity().onBackPressed();
    }

    /**
     * Track the date selected in this fragment's time picker.
     *
     * @param date the user's selected date
     */
    private void setTimeDisplays(Date date) {
        calendar.setTime(date);
    }
}
