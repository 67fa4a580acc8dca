/*
 * Callback holding the chosen year-month, compared by value as a data class.
 */
package com.misano.feature.timeline

import java.time.YearMonth

data class SelectMonth(val newDate: YearMonth) : TimelineCallbacks
