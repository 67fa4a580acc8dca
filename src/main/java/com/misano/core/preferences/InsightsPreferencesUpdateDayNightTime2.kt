/*
 * Packs a day/night schedule into one byte array under the given key, applied as a suspend edit
 * over MutablePreferences.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.verification.DayNightDomain

internal class InsightsPreferencesUpdateDayNightTime2(
    private val key: Preferences.Key<ByteArray>,
    private val newDayNight: DayNightDomain
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // Order is fixed: day-start hour, day-start minute, night-start hour, night-start minute;
        // readers must decode in this order.
        prefs[key] = byteArrayOf(
            newDayNight.dayStart.hour.toByte(),
            newDayNight.dayStart.minute.toByte(),
            newDayNight.nightStart.hour.toByte(),
            newDayNight.nightStart.minute.toByte()
        )
    }
}
