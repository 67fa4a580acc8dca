/*
 * Holds the same serialized health figures as HealthDataPdfData, under identical JSON keys, but as
 * non-null values and without the six transient last-value fields.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Each property matches a key Gson can write from HealthDataPdfData; the last-value fields are
 * left out, since Gson never writes them.
 */
data class HealthDataPdfDataNonNull(
    @field:SerializedName("avg_sleep")
    val averageSleep: Int,

    @field:SerializedName("avg_sleep_previous")
    val averageSleepPrevious: Int,

    @field:SerializedName("avg_steps")
    val averageSteps: Int,

    @field:SerializedName("avg_steps_previous")
    val averageStepsPrevious: Int,

    @field:SerializedName("avg_energy_burned")
    val averageEnergyBurned: Int,

    @field:SerializedName("avg_energy_burned_previous")
    val averageEnergyBurnedPrevious: Int,

    @field:SerializedName("last_period_start")
    val lastPeriodStart: Long,

    @field:SerializedName("last_period_end")
    val lastPeriodEnd: Long,

    @field:SerializedName("top_seizure_period_range")
    val topSeizurePeriodRange: String,

    @field:SerializedName("top_aura_period_range")
    val topAuraPeriodRange: String
)
