package com.misano.library.datasource.healthdata.data

import K0.c_2
import L0.h
import androidx.health.connect.client.records.b0_2
import androidx.health.connect.client.records.k0_2
import androidx.health.connect.client.records.s0_2
import androidx.health.connect.client.records.x0
import androidx.health.connect.client.records.y0_2
import com.amplifyframework.core.model.Model
import com.misano.core.ext.TimeFormatter
import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher
import com.google.android.gms.internal.mlkit_vision_face.e0_2
import java.time.LocalDateTime
import java.time.Period
import java.time.ZonedDateTime
import kotlin.reflect.KClass

internal class HealthDataRepository(
    private val client: c_2?,
    timeFormatter: TimeFormatter,
) {

    private suspend fun hasPermission(recordType: KClass<out k0_2>): Boolean {
        // A null client or a null permission set counts as no permission.
        val permissions = client?.b()?.d() ?: return false
        return permissions.isNotEmpty() && e0_2.a(recordType) in permissions
    }

    private suspend fun getAggregateModels(
        metric: h<*>,
        start: ZonedDateTime,
        end: ZonedDateTime,
        mapper: (Any) -> Model
    ): List<Model> {
        val client = client ?: return emptyList()
        // The zone offset is dropped here, so both bounds are read as local wall-clock times.
        val startTime = start.toLocalDateTime()
        val endTime = end.toLocalDateTime()
        // Equal or reversed bounds throw IllegalArgumentException rather than returning an empty
        // list. The check runs after the zone is dropped, on local times.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        return client.c(
            X0.b_2(
                setOf(metric),
                Z0.a_2(null, startTime, endTime),
                Period.ofDays(1),
            )
        )?.map(mapper) ?: emptyList()
    }

    private suspend fun <T : k0_2> getModels(
        recordType: KClass<T>,
        start: ZonedDateTime,
        end: ZonedDateTime,
        timeSelector: (T) -> ZonedDateTime,
        mapper: (T) -> Model
    ): List<Model> {
        // Only the upper bound is passed in the query; the lower bound is applied while iterating
        // below.
        val r =  client?.a(
            X0.e_2(recordType, Z0.a_2(null, null, end.toLocalDateTime()), ascendingOrder = false)
        )

        // Records come newest first; stop at the first one older than start
        val records = if (r != null) buildList {
                for (record in r.a) {
                    if (timeSelector(record) < start) {
                        break
                    } else {
                        add(record)
                    }
                }
            } else emptyList()

        return records.map(mapper)
    }

    private suspend fun <T : k0_2> getLastModel(
        recordType: KClass<T>,
        mapper: (T) -> Model
    ): Model? {
        // Descending order with a page size of 1 picks the newest record up to now. This returns
        // null when there is none.
        return client?.a(
            X0.e_2(recordType, Z0.a_2(null, null, LocalDateTime.now()), ascendingOrder = false, pageSize = 1)
        )?.a?.firstOrNull()?.let(mapper)
    }

    suspend fun latestMenstruationPeriod(): Model? {
        return when {
            // A missing permission or a null client yields null instead of an exception.
            !hasPermission(b0_2::class) -> null
            client == null -> null
            else -> getLastModel(b0_2::class, TimelineLambdaDispatcher(22))

        }
    }

    suspend fun latestSleepEvent(): Model? {
        return when {
            !hasPermission(s0_2::class) -> null
            client == null -> null
            else -> getLastModel(s0_2::class, TimelineLambdaDispatcher(21))
        }
    }

    suspend fun latestStepsEvent(): Model? {
        return when {
            !hasPermission(x0::class) -> null
            client == null -> null
            else -> getLastModel(x0::class, TimelineLambdaDispatcher(16))
        }
    }

    suspend fun latestEnergyEvent(): Model? {
        return when {
            !hasPermission(y0_2::class) -> null
            client == null -> null
            else -> getLastModel(y0_2::class, TimelineLambdaDispatcher(23))
        }
    }

    suspend fun sleepEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            // A missing permission or a null client yields an empty list, the same result as when
            // no records are found.
            !hasPermission(s0_2::class) -> emptyList()
            client == null -> emptyList()
            else -> getModels(
                s0_2::class,
                start = start,
                end = end,
                timeSelector = TimelineLambdaDispatcher(17),
                mapper = TimelineLambdaDispatcher(18)
            )
        }
    }

    suspend fun menstruationPeriods(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(b0_2::class) -> emptyList()
            client == null -> emptyList()
            else -> getModels(
                b0_2::class,
                start = start,
                end = end,
                timeSelector = TimelineLambdaDispatcher(19),
                mapper = TimelineLambdaDispatcher(20)
            )
        }
    }

    suspend fun stepsEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(x0::class) -> emptyList()
            client == null -> emptyList()
            else -> getAggregateModels(x0.g, start, end, TimelineLambdaDispatcher(15))
        }
    }

    suspend fun energyEvents(start: ZonedDateTime, end: ZonedDateTime): List<Model> {
        return when {
            !hasPermission(y0_2::class) -> emptyList()
            client == null -> emptyList()
            else -> getAggregateModels(y0_2.h, start, end, TimelineLambdaDispatcher(24))
        }
    }


}
