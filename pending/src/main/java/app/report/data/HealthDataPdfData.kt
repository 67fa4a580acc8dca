package app.report.data

import N8.b_2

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

    @field:b_2("avg_sleep")
    val averageSleep: Int?,

    @field:b_2("avg_sleep_previous")
    val averageSleepPrevious: Int?,

    @field:b_2("avg_steps")
    val averageSteps: Int?,

    @field:b_2("avg_steps_previous")
    val averageStepsPrevious: Int?,

    @field:b_2("avg_energy_burned")
    val averageEnergyBurned: Int?,

    @field:b_2("avg_energy_burned_previous")
    val averageEnergyBurnedPrevious: Int?,

    @field:b_2("last_period_start")
    val lastPeriodStart: Long?,

    @field:b_2("last_period_end")
    val lastPeriodEnd: Long?,

    @field:b_2("top_seizure_period_range")
    val topSeizurePeriodRange: String?,

    @field:b_2("top_aura_period_range")
    val topAuraPeriodRange: String?
)
