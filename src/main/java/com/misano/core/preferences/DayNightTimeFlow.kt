package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import java.time.LocalTime
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import app.verification.DayNightDomain

/**
 * Takes a [Preferences] Flow collector, and decodes the [ByteArray] into
 * [DayNightDomain] object, which is then emitted to [downstream].
 */
internal class DayNightTimeFlow(
    private val downstream: FlowCollector<DayNightDomain>,
    private val key: Preferences.Key<ByteArray>,
) : FlowCollector<Preferences> {
    /**
     * Emits once for every Preferences value, even when this key did not change.
     */
    override suspend fun emit(value: Preferences) {
        val startTimeBytes = value[key]

        // Fallback to default times if byte array is missing or not 4 bytes long
        val dayNightDomain = if (startTimeBytes != null && startTimeBytes.size == 4) {
            // Byte order is day start hour, day start minute, night start hour, night start
            // minute. High values are capped, e.g. 30 becomes 23 and 75 becomes 59.
            val startHour = min((startTimeBytes[0]).toInt(), 23)
            val startMinute = min((startTimeBytes[1]).toInt(), 59)
            val endHour = min((startTimeBytes[2]).toInt(), 23)
            val endMinute = min((startTimeBytes[3]).toInt(), 59)
            DayNightDomain(
                dayStart = LocalTime.of(startHour, startMinute),
                nightStart = LocalTime.of(endHour, endMinute),
            )
        } else {
            // Default window has day starting at 08:00 and night at 20:00.
            DayNightDomain(
                dayStart = LocalTime.of(8, 0),
                nightStart = LocalTime.of(20, 0),
            )
        }

        downstream.emit(value = dayNightDomain)
    }
}
