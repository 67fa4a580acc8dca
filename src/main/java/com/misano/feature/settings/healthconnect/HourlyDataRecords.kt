/*
 * Turns one duration bucket of Health Connect aggregates into an upload record with a fresh id, a
 * local start time, active and resting kilocalories and a step count. Each metric missing from the
 * bucket stays null.
 */
package com.misano.feature.settings.healthconnect

import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asAmplifyDateTime
import java.time.ZoneId
import java.util.UUID

data class HourlyDataRecords(
    val id: String,
    val startDate: Temporal.DateTime,
    val activeCaloriesBurned: Long?,
    val restCaloriesBurned: Long?,
    val steps: Long?
) : HealthModel {
    /**
     * A new HealthDataModel is built on every access, and every instance routes through
     * healthDataPutHourly.
     */
    override val dataTypeModel: HealthDataModel
        get() = HealthDataModel(
            dataType = "HealthDataListInput",
            mutationName = "healthDataPutHourly"
        )

    companion object {
        fun create(aggregated: AggregationResultGroupedByDuration): HourlyDataRecords {
            val activeCaloriesBurned = aggregated
                .result[ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL]?.inKilocalories?.toLong()
            // Random per call, so creating from the same bucket twice gives two distinct ids.
            val id = UUID.randomUUID().toString()
            // The bucket start instant is read in the device's default time zone.
            val startDate = aggregated.startTime.atZone(ZoneId.systemDefault()).asAmplifyDateTime()
            val restCaloriesBurned = aggregated
                .result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories?.toLong()?.minus(activeCaloriesBurned ?: 0L)
            val steps = aggregated
                .result[StepsRecord.COUNT_TOTAL]

            return HourlyDataRecords(
                id = id,
                startDate = startDate,
                activeCaloriesBurned = activeCaloriesBurned,
                restCaloriesBurned = restCaloriesBurned,
                steps = steps
            )
        }
    }
}
