/*
 * Maps each incoming string to a DateRange and passes it to the wrapped downstream collector.
 */
package com.misano.feature.insights.insights.core

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class DateRangeMapper(
    val downstream: FlowCollector<DateRange>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Locale.ROOT keeps lowercasing the same on every device locale; "MONTH" becomes "month"
        // and yields Month, while an empty string yields Week.
        val input = value.lowercase(Locale.ROOT)
        // Case-insensitive match; unknown values fall back to Week
        val range = when (input) {
            "Week".lowercase(Locale.ROOT) -> DateRange.Week
            "Month".lowercase(Locale.ROOT) -> DateRange.Month
            "Year".lowercase(Locale.ROOT) -> DateRange.Year
            else -> DateRange.Week
        }
        downstream.emit(range)
    }
}
