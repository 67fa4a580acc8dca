/*
 * Navigation request holding the target date, compared by value as a data class.
 */
package com.misano.feature.timeline

import java.time.LocalDate

data class MoveDay(val newDate: LocalDate) : TimelineNavigator
