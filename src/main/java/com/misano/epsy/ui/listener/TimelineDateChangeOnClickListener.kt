/*
 * Shifts the timeline by dateShift months in monthly mode, fading the monthly calendar out first,
 * and by dateShift days in any other mode.
 */
package com.misano.epsy.ui.listener

import android.os.Handler
import android.os.Looper
import android.view.View
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.view.EpsyCalendarView
import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel
import timber.log.Timber

class TimelineDateChangeOnClickListener(
    private val dateShift: Int,
    private val timelineViewModel: TimelineViewModel,
    private val monthlyView: EpsyCalendarView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view stays disabled for 1000 ms and is re-enabled on the main thread, so
        // taps during that second start no second shift.
        v.isEnabled = false
        if (timelineViewModel.activeDisplayMode.value == TimelineViewModel.DisplayMode.MONTHLY) {
            Timber.d("Adjusting month")
            AnimationFactory.fadeOut(monthlyView.getView())
            timelineViewModel.adjustCurrentMonth(dateShift)
        } else {
            Timber.d("Adjusting day")
            timelineViewModel.adjustCurrentDay(dateShift)
        }
        Handler(Looper.getMainLooper()).postDelayed({ v.isEnabled = true }, 1000)
    }
}
