/*
 * Base for timeline event detail screens. It shares an activity-scoped EventsViewModel with its
 * subclasses and opens a time-adjust sheet seeded with an event's time. It also turns the date and
 * time extras of a time-change broadcast into a Bundle with a single "date" entry, which
 * subclasses feed into their own update logic.
 */
package com.misano.epsy.ui.fragment.main.timeline.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.epsy.ui.fragment.BaseFragment;
import com.misano.epsy.ui.fragment.sheet.AdjustTimeSheet;
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel;

import java.util.Calendar;
import java.util.Date;

public abstract class EventDetailsFragment extends BaseFragment {

    protected EventsViewModel eventsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so every fragment under the same activity gets the same
        // EventsViewModel instance.
        eventsViewModel = new ViewModelProvider(requireActivity()).get(EventsViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void showTimeSheet(Temporal.DateTime eventFromClass) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(eventFromClass.toDate());

        AdjustTimeSheet adjustTimeSheet = new AdjustTimeSheet();

        // Medication details get the medication setup; any other subclass gets the generic event
        // setup.
        if (this instanceof MedicationEventDetailsFragment) {
            adjustTimeSheet.initForMedication(cal);
        } else {
            adjustTimeSheet.initForEvent(cal);
        }
        adjustTimeSheet.show(requireActivity().getSupportFragmentManager(), "adjust_time");
    }

    protected Bundle getTimeChangedBundle(Intent intent) {
        // Starts at the current moment, so seconds and milliseconds keep their current values.
        // Calendar is lenient by default, so a missing extra (-1) rolls back: minute -1 becomes
        // minute 59 of the previous hour. "month" must be zero-based, as Calendar expects.
        Calendar cal = Calendar.getInstance();

        cal.set(
                Calendar.YEAR,
                intent.getIntExtra("year", -1));
        cal.set(
                Calendar.MONTH,
                intent.getIntExtra("month", -1));
        cal.set(
                Calendar.DAY_OF_MONTH,
                intent.getIntExtra("day_of_month", -1));

        cal.set(
                Calendar.HOUR_OF_DAY,
                intent.getIntExtra("hour", -1));
        cal.set(
                Calendar.MINUTE,
                intent.getIntExtra("minute", -1));

        Bundle bundle = new Bundle();
        Date date = cal.getTime();
        bundle.putSerializable("date", date);
        return bundle;
    }
}
