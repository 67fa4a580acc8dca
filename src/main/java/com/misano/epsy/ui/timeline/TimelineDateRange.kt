package com.misano.epsy.ui.timeline

import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel
import java.util.Calendar

// Holds the display mode and the anchor date of the current timeline view
data class TimelineDateRange(
    val displayMode: TimelineViewModel.DisplayMode,
    val currentDate: Calendar // Calendar object representing the anchor date for the current view
)
