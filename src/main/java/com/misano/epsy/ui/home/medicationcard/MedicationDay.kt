/*
 * Holds one day's expected and taken dose counts, a string resource for its label, the Calendar
 * day-of-week and the day's start time in milliseconds. Because time is excluded from equals and
 * hashCode, two entries with the same counts, label and weekday from different weeks compare
 * equal.
 */
package com.misano.epsy.ui.home.medicationcard

import androidx.annotation.StringRes

data class MedicationDay(val expected: Int,
                         val taken: Int,
                         @StringRes val displayString: Int,
                         val day: Int,
                         val time: Long) {

    // time is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a MedicationDay subtype.
        if (javaClass != other?.javaClass) return false

        other as MedicationDay

        if (expected != other.expected) return false
        if (taken != other.taken) return false
        if (displayString != other.displayString) return false
        return day == other.day
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal objects always produce the
        // same hash.
        var result = expected
        result = 31 * result + taken
        result = 31 * result + displayString
        result = 31 * result + day
        return result
    }
}
