/*
 * Builds a greeting from the time of day and appends the first word of the name when one is given.
 */
package com.misano.epsy.infrastructure

import android.content.Context
import com.misano.epsy.core.strings.R
import com.misano.epsy.utils.firstWord
import java.time.LocalTime

class WelcomeTextGenerator(
    private val context: Context
) {
    companion object {

        private val MORNING = LocalTime.of(0, 0, 0)
        private val AFTER_NOON = LocalTime.of(12, 0, 0)
        private val EVENING = LocalTime.of(17, 0, 0)
        private val NIGHT = LocalTime.of(23, 59, 59)
    }

    fun getWelcomeText(now: LocalTime, name: String): String {
        // Each range includes its start and excludes its end, so 12:00 greets afternoon and 17:00
        // evening. 23:59:59 falls in no range and gets the fallback string.
        val startOfText = when {
            now between(MORNING to AFTER_NOON) -> context.getString(R.string.welcome_morning)
            now between(AFTER_NOON to EVENING) -> context.getString(R.string.welcome_afternoon)
            now between(EVENING to NIGHT) -> context.getString(R.string.welcome_evening)
            else -> context.getString(R.string.welcome_fallback)
        }

        // A blank name, including whitespace only, leaves the greeting with no comma and no name.
        return if (name.isNotBlank()) {
            "$startOfText, ${name.firstWord()}"
        } else {
            startOfText
        }
    }

    // Start inclusive, end exclusive
    private infix fun LocalTime.between(range: Pair<LocalTime, LocalTime>): Boolean {
        return !this.isBefore(range.first) && this.isBefore(range.second)
    }

}
