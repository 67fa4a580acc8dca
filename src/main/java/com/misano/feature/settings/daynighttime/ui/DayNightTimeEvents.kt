package com.misano.feature.settings.daynighttime.ui

/**
 * Events of the day and night time screen: a click on either row opens the picker for that frame,
 * and [TimeChanged] carries the picked time.
 */
sealed interface DayNightTimeEvents : DayNightTimeEvent {
    data object DayTimeClicked : DayNightTimeEvents
    data object NightTimeClicked : DayNightTimeEvents
}
