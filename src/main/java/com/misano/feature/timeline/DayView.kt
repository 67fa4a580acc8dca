/*
 * Timeline marker holding one calendar day, compared by value as a data class.
 */
package com.misano.feature.timeline

import java.time.LocalDate

data class DayView(val day: LocalDate) : TimelineMarker
