/*
 * Reads health data from Health Connect and turns it into Amplify `Model` events for steps, sleep,
 * energy and menstruation periods. Each public method first checks that read permission for its
 * record type has been granted, and then takes one of three paths: the newest single record, the
 * raw records in a time window, or per-day aggregate totals. Private mapper functions turn records
 * or aggregate buckets into event models, placing each time in the system default zone.
 */
package com.misano.library.datasource.healthdata.data

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.amplifyframework.core.model.Model
import com.misano.core.ext.TimeFormatter
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import java.time.Duration
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * A null client makes every public method return null or an empty list instead of failing.
 */
internal class HealthDataRepository(
    private val client: HealthConnectClient?,
    timeFormatter: TimeFormatter,
) {

    private suspend fun hasPermission(recordType: KClass<out Record>): Boolean {
        // A null client, or a failed lookup that yields null, counts as no permission.
        val permissions = client?.permissionController?.getGrantedPermissions() ?: return false
        // True only when the read permission for exactly this record type is among the granted
        // ones.
        return permissions.isNotEmpty() && HealthPermission.getReadPermission(recordType) in permissions
    }

    private suspend fun getAggregateModels(
        metric: AggregateMetric<*>,
        start: ZonedDateTime,
        end: ZonedDateTime,
        mapper: (Any) -> Model
    ): List<Model> {
        val client = client ?: return emptyList()
        // The zone offsets are dropped, so the filter uses local wall-clock times taken in the
        // zones of `start` and `end`.
        val startTime = start.toLocalDateTime()
        val endTime = end.toLocalDateTime()
        // Equal times also fail: `require` throws IllegalArgumentException unless start is
        // strictly earlier.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        // Results are bucketed by calendar day, one bucket per day. For example, Monday 00:00 to
        // Thursday 00:00 gives three buckets, and each one is mapped to one event.
        return client.aggregateGroupByPeriod(
            AggregateGroupByPeriodRequest(
                setOf(metric),
                TimeRangeFilter.between(startTime, endTime),
                Period.ofDays(1),
            )
        ).map(mapper)
    }

    private suspend fun <T : Record> getModels(
        recordType: KClass<T>,
        start: ZonedDateTime,
        end: ZonedDateTime,
        timeSelector: (T) -> ZonedDateTime,
        mapper: (T) -> Model
    ): List<Model> {
        // Only an upper bound is sent to Health Connect. The lower bound is applied below, on the
        // records in this one response.
        val response =  client?.readRecords(
            ReadRecordsRequest(recordType, TimeRangeFilter.before(end.toLocalDateTime()), ascendingOrder = false)
        )

        // Records come newest first; stop at the first one older than start
        val records = if (response != null) buildList {
                for (record in response.records) {
                    // For example, with a start of 08:00 and records ending at 10:00, 09:00 and
                    // 07:00, the first two are kept and the loop stops at 07:00. Any later records
                    // are never checked.
                    if (timeSelector(record) < start) {
                        break
                    } else {
                        add(record)
                    }
                }
            } else emptyList()

        return records.map(mapper)
    }

    private suspend fun <T : Record> getLastModel(
        recordType: KClass<T>,
        mapper: (T) -> Model
    ): Model? {
        // Descending order with a page size of 1 returns at most the newest record before now. The
        // result is null when there is no such record or no client.
        return client?.readRecords(
            ReadRecordsRequest(recordType, TimeRangeFilter.before(LocalDateTime.now()), ascendingOrder = false, pageSize = 1)
        )?.records?.firstOrNull()?.let(mapper)
    }

    suspend fun latestMenstruationPeriod(): Model? {
        return when {
            !hasPermission(MenstruationPeriodRecord::class) -> null
            client == null -> null
            else -> getLastModel(MenstruationPeriodRecord::class, ::menstruationPeriodOf)

        }
    }

    suspend fun latestSleepEvent(): Model? {
        return when {
            !hasPermission(SleepSessionRecord::class) -> null
            client == null -> null
            else -> getLastModel(SleepSessionRecord::class, ::sleepEventOf)
        }
    }

    suspend fun latestStepsEvent(): Model? {
        return when {
            !hasPermission(StepsRecord::class) -> null
            client == null -> null
            else -> getLastModel(StepsRecord::class, ::stepsEventOf)
        }
    }

    suspend fun latestEnergyEvent(): Model? {
        return when {
            !hasPermission(TotalCaloriesBurnedRecord::class) -> null
            client == null -> null
            else -> getLastModel(TotalCaloriesBurnedRecord::class, ::energyEventOf)
        }
    }

    /**
     * Inclusion goes by the session's end time, so a session that began before `start` but ended
     * after it is still returned.
     */
    suspend fun sleepEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(SleepSessionRecord::class) -> emptyList()
            client == null -> emptyList()
            else -> getModels(
                SleepSessionRecord::class,
                start = start,
                end = end,
                timeSelector = { it.endTime.atZone(ZoneId.systemDefault()) },
                mapper = ::sleepEventOf
            )
        }
    }

    suspend fun menstruationPeriods(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(MenstruationPeriodRecord::class) -> emptyList()
            client == null -> emptyList()
            else -> getModels(
                MenstruationPeriodRecord::class,
                start = start,
                end = end,
                timeSelector = { it.endTime.atZone(ZoneId.systemDefault()) },
                mapper = ::menstruationPeriodOf
            )
        }
    }

    /**
     * Steps and energy use daily aggregates rather than raw records, which gives one event per day
     * stamped with the day's bucket start.
     */
    suspend fun stepsEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(StepsRecord::class) -> emptyList()
            client == null -> emptyList()
            else -> getAggregateModels(StepsRecord.COUNT_TOTAL, start, end, ::stepsGroupEventOf)
        }
    }

    suspend fun energyEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(TotalCaloriesBurnedRecord::class) -> emptyList()
            client == null -> emptyList()
            else -> getAggregateModels(TotalCaloriesBurnedRecord.ENERGY_TOTAL, start, end, ::energyGroupEventOf)
        }
    }

    // The record mappers below read times in the system default zone on each call.

    private fun stepsEventOf(record: StepsRecord): Model =
        StepsEvent(record.endTime.atZone(ZoneId.systemDefault()), record.count.toInt())

    /**
     * The duration is truncated to whole minutes. For example, a session from 23:00 to 06:45 is
     * 27900 seconds, which gives 465 minutes.
     */
    private fun sleepEventOf(record: SleepSessionRecord): Model =
        SleepEvent(
            record.endTime.atZone(ZoneId.systemDefault()),
            Duration.ofSeconds(record.endTime.epochSecond - record.startTime.epochSecond).toMinutes().toInt()
        )

    /**
     * Unlike the other mappers, this one keeps both the start and the end of the record.
     */
    private fun menstruationPeriodOf(record: MenstruationPeriodRecord): Model =
        MenstruationPeriod(record.startTime.atZone(ZoneId.systemDefault()), record.endTime.atZone(ZoneId.systemDefault()))

    /**
     * Kilocalories are rounded to the nearest integer, with ties rounded up, so 1234.5 becomes
     * 1235.
     */
    private fun energyEventOf(record: TotalCaloriesBurnedRecord): Model =
        EnergyEvent(record.endTime.atZone(ZoneId.systemDefault()), record.energy.inKilocalories.roundToInt())

    // A missing aggregate in a day's bucket becomes 0, so an empty bucket still gives an event.
    private fun stepsGroupEventOf(group: Any): Model {
        // The smart cast relies on `getAggregateModels` passing only
        // `AggregationResultGroupedByPeriod` items. Any other type would throw ClassCastException.
        group as AggregationResultGroupedByPeriod
        val steps = group.result[StepsRecord.COUNT_TOTAL]
        // The bucket's local start time is placed in the current system zone, not in the zone of
        // the request's `start`.
        return StepsEvent(group.startTime.atZone(ZoneId.systemDefault()), steps?.toInt() ?: 0)
    }

    private fun energyGroupEventOf(group: Any): Model {
        group as AggregationResultGroupedByPeriod
        val energy = group.result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]
        return EnergyEvent(group.startTime.atZone(ZoneId.systemDefault()), energy?.inKilocalories?.roundToInt() ?: 0)
    }
}
