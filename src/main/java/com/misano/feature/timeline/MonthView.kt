/*
 * Timeline marker holding one year-month, compared by value as a data class.
 */
package com.misano.feature.timeline

import java.time.YearMonth

data class MonthView(val month: YearMonth) : TimelineMarker
