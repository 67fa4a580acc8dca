package app.report.data

import N8.b_2

/**
 * Carries the keyed fields of HealthDataPdfData under identical key names, all non-null. It has no
 * counterpart for the six transient last-value fields.
 */
data class HealthDataPdfDataNonNull(
    @field:b_2("avg_sleep")
    val averageSleep: Int,

    @field:b_2("avg_sleep_previous")
    val averageSleepPrevious: Int,

    @field:b_2("avg_steps")
    val averageSteps: Int,

    @field:b_2("avg_steps_previous")
    val averageStepsPrevious: Int,

    @field:b_2("avg_energy_burned")
    val averageEnergyBurned: Int,

    @field:b_2("avg_energy_burned_previous")
    val averageEnergyBurnedPrevious: Int,

    @field:b_2("last_period_start")
    val lastPeriodStart: Long,

    @field:b_2("last_period_end")
    val lastPeriodEnd: Long,

    @field:b_2("top_seizure_period_range")
    val topSeizurePeriodRange: String,

    @field:b_2("top_aura_period_range")
    val topAuraPeriodRange: String
)
