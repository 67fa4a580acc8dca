/*
 * Timeline event for a day that may be null, with hand-written value equality: two instances are
 * equal when their days are equal, including both null.
 */
package com.misano.feature.timeline

import java.time.LocalDate

class OpenDay(val day: LocalDate?) : TimelineEvent {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenDay) return false

    if (day != other.day) return false

    return true
  }

  override fun hashCode(): Int {
    // A null day hashes to 0, which keeps two null-day instances consistent with equals.
    return day?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "OpenDay(day=$day)"
  }
}
