/*
 * Carries health figures for a PDF report: averages of sleep, steps and energy burned beside their
 * previous values, the last period start and end, and top period-range strings.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

data class HealthDataPdfData(
    // The last-value fields are not serialized
    @Transient
    @JvmField
    val lastSleepDateTime: Long?,
    @Transient
    @JvmField
    val lastSleepDuration: Int?,

    @Transient
    @JvmField
    val lastDailyStepsDateTime: Long?,
    @Transient
    @JvmField
    val lastDailyStepsCount: Int?,

    @Transient
    @JvmField
    val lastDailyEnergyBurntDateTime: Long?,
    @Transient
    @JvmField
    val lastDailyEnergyBurntCount: Int?,

    @field:SerializedName("avg_sleep")
    val averageSleep: Int?,

    @field:SerializedName("avg_sleep_previous")
    val averageSleepPrevious: Int?,

    @field:SerializedName("avg_steps")
    val averageSteps: Int?,

    @field:SerializedName("avg_steps_previous")
    val averageStepsPrevious: Int?,

    @field:SerializedName("avg_energy_burned")
    val averageEnergyBurned: Int?,

    @field:SerializedName("avg_energy_burned_previous")
    val averageEnergyBurnedPrevious: Int?,

    @field:SerializedName("last_period_start")
    val lastPeriodStart: Long?,

    @field:SerializedName("last_period_end")
    val lastPeriodEnd: Long?,

    @field:SerializedName("top_seizure_period_range")
    val topSeizurePeriodRange: String?,

    @field:SerializedName("top_aura_period_range")
    val topAuraPeriodRange: String?
)
