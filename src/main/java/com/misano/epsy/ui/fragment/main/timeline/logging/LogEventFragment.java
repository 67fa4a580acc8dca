/*
 * Base for logging pages, holding a page position and a calendar that subclasses read and
 * overwrite, plus a helper that opens the time adjustment sheet.
 */
package com.misano.epsy.ui.fragment.main.timeline.logging;

import com.misano.epsy.ui.fragment.BaseFragment;
import com.misano.epsy.ui.fragment.sheet.AdjustTimeSheet;

import java.util.Calendar;
import java.util.Date;

public abstract class LogEventFragment extends BaseFragment {

    int position;

    final Calendar calendar = Calendar.getInstance();

    public void setPage(int position) {
        this.position = position;
    }

    /**
     * Display the time sheet.
     *
     * @param date the event's date
     */
    protected void showTimeSheet(Date date) {
        // Copies the date into a fresh Calendar so the sheet never receives the shared calendar
        // field.
        Calendar time = Calendar.getInstance();
        time.setTime(date);

        AdjustTimeSheet adjustTimeSheet = new AdjustTimeSheet();
        // Medication pages get the medication setup, and any other subclass gets the general event
        // setup.
        if (this instanceof LogMedicationFragment) adjustTimeSheet.initForMedication(time);
        else adjustTimeSheet.initForEvent(time);
        adjustTimeSheet.show(requireActivity().getSupportFragmentManager(), "adjust_time");
    }
}
