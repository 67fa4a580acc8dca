/*
 * Holds the origins, time range and period of a grouped aggregation and compares by value.
 * Construction rejects a filter whose startTime is set. dataOriginFilter is not taken from the
 * arguments and is an empty set in every instance.
 */
package app.request

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Period

/**
 * Request to aggregate data into groups specified by [period].
 */
public class AggregateGroupByPeriodRequest(
    dataOrigins: Set<*>,
    timeRange: TimeRangeFilter,
    period: Period
) {
    public val dataOriginFilter: Set<*> = emptySet<Any?>()

    public val dataOrigins: Set<*>

    public val timeRange: TimeRangeFilter

    /** Period to apply when grouping aggregate buckets. */
    public val period: Period

    init {
        // Construction throws IllegalArgumentException unless timeRange.startTime is null.
        require(timeRange.startTime == null) {
            "Either use TimeRangeFilter with LocalDateTime or AggregateGroupByDurationRequest"
        }
        this.dataOrigins = dataOrigins
        this.timeRange = timeRange
        this.period = period
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AggregateGroupByPeriodRequest

        // Set equality ignores order, so the same origins listed in a different order still match.
        if (dataOrigins != other.dataOrigins) return false
        if (timeRange != other.timeRange) return false
        if (period != other.period) return false
        if (dataOriginFilter != other.dataOriginFilter) return false

        return true
    }

    /**
     * Folds the four hashes with the multiplier 31. With hashes 1, 2 and 3 and the empty set's 0,
     * it gives ((1*31+2)*31+3)*31+0 = 31806.
     */
    override fun hashCode(): Int {
        var result = dataOrigins.hashCode()
        result = 31 * result + timeRange.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + dataOriginFilter.hashCode()
        return result
    }
}
