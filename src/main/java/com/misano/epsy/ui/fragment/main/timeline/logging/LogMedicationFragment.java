package com.misano.epsy.ui.fragment.main.timeline.logging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.misano.epsy.R;
import com.misano.epsy.adapter.MedicationAdapter;
import com.misano.epsy.databinding.FragmentLogMedicationMainBinding;
import com.misano.epsy.databinding.FragmentLogMedicationWhenBinding;
import com.misano.epsy.model.StackedPlannedMedicationEvent;
import com.misano.epsy.ui.activity.restricted.logging.LogEventActivity;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.listener.MedicationDatePickerListener;
import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel;

/**
 * A page of LogMedicationActivity's two-page pager, for a planned dose (or a stack of doses due at
 * the same time) that is not logged yet. Page 0 lists the doses and logs them as taken or not
 * taken, or goes on to page 1 for a dose taken late, where the time it was taken is picked before
 * it is logged as taken. Both pages share the activity's LogMedicationViewModel; page 0 hands it
 * the planned dose(s) the activity passed in.
 */
public class LogMedicationFragment extends LogEventFragment {

    private LogMedicationViewModel logMedicationViewModel;

    // Set by the activity's pager adapter before the page is created: one planned dose, or a stack.
    private String eventTimestamp;
    private String eventQuantity;
    private String eventCompound;
    private String plannedMedicationId;
    private String plannedMedicationTimeId;
    private StackedPlannedMedicationEvent eventStack;

    public void setEventDataForPotentialNewEvent(String eventTimestamp, String eventQuantity,
                                                 String eventCompound, String plannedMedicationId,
                                                 String plannedMedicationTimeId) {
        this.eventTimestamp = eventTimestamp;
        this.eventQuantity = eventQuantity;
        this.eventCompound = eventCompound;
        this.plannedMedicationId = plannedMedicationId;
        this.plannedMedicationTimeId = plannedMedicationTimeId;
    }

    public void setEventDataForPotentialNewEvents(String eventTimestamp,
                                                  StackedPlannedMedicationEvent eventStack) {
        this.eventTimestamp = eventTimestamp;
        this.eventStack = eventStack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logMedicationViewModel = new ViewModelProvider(requireActivity()).get(LogMedicationViewModel.class);
        // A page made again (a configuration change) has lost what the adapter set: its index is
        // kept in its saved state, and the shared view model still holds the dose(s).
        if (savedInstanceState != null) position = savedInstanceState.getInt("position");

        if (position == 0) {
            // The first page hands the dose(s) to the shared view model once, so the ids are not
            // added twice.
            if (eventStack != null) {
                logMedicationViewModel.setEventData(eventTimestamp, eventStack);
            } else if (plannedMedicationId != null) {
                logMedicationViewModel.setEventData(eventTimestamp, eventQuantity, eventCompound,
                        plannedMedicationId, plannedMedicationTimeId);
            }
            return initMainPage(FragmentLogMedicationMainBinding.inflate(inflater, container, false));
        }
        return initWhenPage(FragmentLogMedicationWhenBinding.inflate(inflater, container, false));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    private View initMainPage(FragmentLogMedicationMainBinding binding) {
        binding.close.setOnClickListener(view -> requireActivity().finish());

        MedicationAdapter adapter = new MedicationAdapter(logMedicationViewModel.getCurrentMedicationItem().getValue());
        binding.fragmentLogMedicationMedList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentLogMedicationMedList.setAdapter(adapter);

        logMedicationViewModel.getSelectedDate().observe(getViewLifecycleOwner(), date ->
                binding.fragmentLogMedicationTime.setText(FormatFactory.getPrettyDatePartialWithTime(getContext(), date)));

        binding.fragmentLogMedicationTaken.setOnClickListener(view -> logAndFinish(true));
        binding.fragmentLogMedicationNotTaken.setOnClickListener(view -> logAndFinish(false));
        // Taken late: the next page asks when.
        binding.fragmentLogMedicationLate.setOnClickListener(view ->
                ((ViewPager2) requireActivity().findViewById(R.id.log_medication_pager)).setCurrentItem(1));
        return binding.getRoot();
    }

    private View initWhenPage(FragmentLogMedicationWhenBinding binding) {
        binding.close.setOnClickListener(view -> requireActivity().finish());
        binding.medicationTimePicker.setOnTimeChangedListener(
                new MedicationDatePickerListener(binding.medicationTimePicker, logMedicationViewModel));
        binding.setTime.setOnClickListener(view -> {
            logMedicationViewModel.adjustTime();
            logAndFinish(true);
        });
        binding.cancel.setOnClickListener(view -> {
            logMedicationViewModel.cancelTimeChange();
            ((LogEventActivity) requireActivity()).skipToPreviousPage();
        });
        return binding.getRoot();
    }

    private void logAndFinish(boolean taken) {
        logMedicationViewModel.logMedication(requireContext(), taken);
        requireActivity().finish();
    }
}
