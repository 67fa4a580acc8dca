/*
 * Builds the health data section of the insights report, showing only the metrics whose health
 * data types appear in the user's granted permissions. generateData reads one permission state
 * from the holder and passes the granted set to generateHealthData. That method loads the health
 * summary once through LastEventProcessor and appends points in a fixed order: sleep, steps,
 * active energy, then menstruation. Each summary value becomes a "-" subheading when its inputs
 * are missing. Averages go through the inherited countSummary helper.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.splitMinutes
import com.misano.epsy.core.ui.components.IconTint
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.core.permissionState
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Icon
import com.misano.feature.insights.insights.ui.component.Point
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlin.reflect.KClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.first
import base.BaseReportProcessor
import resources.ResourceProvider

/**
 * Generates the health data section of the report.
 * Only the health data types the user has granted permission to are shown.
 */
internal class HealthDataReportProcessor(
    private val repository: HealthDataHolder, private val subprocessor: LastEventProcessor,
    private val dateFormatter: TimeFormatter, private val resources: ResourceProvider,
) :
    BaseReportProcessor(resources) {

    /**
     * The main entry point for the health data processor.
     * It reads the current permission state and shows an empty section unless permissions were granted.
     */
    suspend fun generateData(): DataSection {
        // first() suspends until the permission flow emits, then uses only that value, so later
        // permission changes do not update this section. Any state other than HasPermission gives
        // an empty HealthData section.
        return when (val state = repository.permissionState.first()) {
            is HasPermission -> generateHealthData(state.permissions)
            else -> DataSection(insightType = InsightType.HealthData, points = persistentListOf())
        }
    }

    /**
     * Builds the health data points for every permitted health data type.
     */
    private suspend fun generateHealthData(permissions: Set<KClass<*>>): DataSection {
        // Check which individual dataPoint have been provided permission
        if (!permissions.contains(SleepEvent::class)
            && !permissions.contains(StepsEvent::class)
            && !permissions.contains(EnergyEvent::class)
            && !permissions.contains(MenstruationPeriod::class)
        ) {
            // The set may hold other classes. If none of the four handled types is granted, this
            // returns the same empty section as the no-permission case, and the health data is
            // never loaded.
            return DataSection(insightType = InsightType.HealthData, points = persistentListOf())
        }

        // Loaded once and shared by every branch below, even when only one type is permitted.
        val healthData = subprocessor.loadHealthData()
        // One Icon instance is reused as the data of every point in the section.
        val icon = Icon(IconTint)
        // Points are appended in branch order, so the section shows at most nine points: two for
        // sleep, two for steps, two for energy and three for menstruation.
        val items = ArrayList<Point>()

        // Generates sleep based data points if and only if the permission for the same is provided
        if (permissions.contains(SleepEvent::class)) {
            // Shows a summary only when both the last sleep time and its duration are present.
            // Otherwise the subheading is "-".
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_last_sleep),
                        subheading = if (healthData.lastSleepDateTime != null && healthData.lastSleepDuration != null) {
                            // formatEpochSeconds can return null. A null here throws
                            // IllegalStateException, which escapes generateData instead of falling
                            // back to "-".
                            val date = dateFormatter.formatEpochSeconds(
                                healthData.lastSleepDateTime,
                                pattern = "MMM dd yyyy"
                            )
                                ?: throw IllegalStateException("Invalid time format provided - ${healthData.lastSleepDateTime}")
                            // The duration is destructured into two parts that fill the hour and
                            // minute placeholders of the summary string.
                            val (hour, minute) = splitMinutes(healthData.lastSleepDuration)
                            // Format arguments are ordered hour, minute, then the formatted date.
                            resources.getString(R.string.insights_health_data_sleep_summary_last, hour, minute, date)
                        } else {
                            "-"
                        },
                        data = icon,
                    )
                )
            )

            // The average sleep point appears when either average is present. A missing side is
            // treated as 0, unlike the last-sleep point, which needs both values.
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_avg_sleep),
                        subheading = if (healthData.averageSleep != null || healthData.averageSleepPrevious != null) {
                            // With a current average of null and a previous one of 400,
                            // currentSleep becomes 0. That makes it less than 400, so the "down"
                            // string is chosen.
                            val currentSleep = healthData.averageSleep ?: 0
                            val previousSleep = healthData.averageSleepPrevious ?: 0
                            // Both averages are split before the comparison, but the "as" branch
                            // only uses the current parts.
                            val (currentHour, currentMinute) = splitMinutes(currentSleep)
                            val (previousHour, previousMinute) = splitMinutes(previousSleep)
                            // The comparison uses the raw values, not the split parts. For
                            // example, 420 against 450 picks the "down" string with both durations
                            // as arguments.
                            if (currentSleep < previousSleep)
                                // Format arguments are current hour, current minute, previous
                                // hour, previous minute. The "up" branch below uses the same
                                // order.
                                resources.getString(
                                    R.string.insights_health_data_sleep_summary_last_down,
                                    currentHour,
                                    currentMinute,
                                    previousHour,
                                    previousMinute
                                )
                            else if (currentSleep == previousSleep)
                                // Equal averages need only the current duration, since the
                                // previous one is identical.
                                resources.getString(
                                    R.string.insights_health_data_sleep_summary_last_as,
                                    currentHour,
                                    currentMinute
                                )
                            else
                                resources.getString(
                                    R.string.insights_health_data_sleep_summary_last_up,
                                    currentHour,
                                    currentMinute,
                                    previousHour,
                                    previousMinute
                                )
                        } else {
                            "-"
                        },
                        data = icon,
                    )
                )
            )
        }

        // Generates steps based data points if and only if the permission for the same is provided
        if (permissions.contains(StepsEvent::class)) {
            // Needs both the last daily step date and its count. Otherwise the subheading is "-".
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_last_step),
                        subheading = if (healthData.lastDailyStepsDateTime != null && healthData.lastDailyStepsCount != null) {
                            // A null from the formatter throws rather than showing "-".
                            val date = dateFormatter.formatEpochSeconds(
                                healthData.lastDailyStepsDateTime,
                                pattern = "MMM dd yyyy"
                            )
                                ?: throw IllegalStateException("Invalid time format provided - ${healthData.lastDailyStepsDateTime}")
                            // The raw step count is passed before the formatted date.
                            resources.getString(R.string.insights_health_data_step_summary_last, healthData.lastDailyStepsCount, date)
                        } else {
                            "-"
                        },
                        data = icon,
                    )
                )
            )

            // countSummary builds the labelled average comparison from the zero, singular and full
            // string resources. A missing average counts as 0. The data is then replaced with the
            // shared icon.
            items.add(
                Point(
                    countSummary(
                            label = resources.getString(R.string.insights_health_data_avg_steps),
                            currentSummaryFull = R.string.insights_health_data_step_summary_full,
                            currentSummaryZero = R.string.insights_health_data_step_summary_zero,
                            currentSummarySingular = R.string.insights_health_data_step_summary_1,
                            count = healthData.averageSteps ?: 0,
                            previousCount = healthData.averageStepsPrevious ?: 0,
                        ).copy(data = icon)
                )
            )
        }

        // Generates active energy based data points if and only if the permission for the same is provided
        if (permissions.contains(EnergyEvent::class)) {
            // Needs both the last energy date and the burnt amount. Otherwise the subheading is
            // "-".
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_last_active_energy),
                        subheading = if (healthData.lastDailyEnergyBurntDateTime != null && healthData.lastDailyEnergyBurntCount != null) {
                            // A null from the formatter throws rather than showing "-".
                            val date = dateFormatter.formatEpochSeconds(
                                healthData.lastDailyEnergyBurntDateTime,
                                pattern = "MMM dd yyyy"
                            )
                                ?: throw IllegalStateException("Invalid time format provided - ${healthData.lastDailyEnergyBurntDateTime}")
                            // The raw energy value is passed before the formatted date.
                            resources.getString(R.string.insights_health_data_energy_summary_last, healthData.lastDailyEnergyBurntCount, date)
                        } else {
                            "-"
                        },
                        data = icon,
                    )
                )
            )

            // Same countSummary pattern as the steps average, using the energy string resources.
            // Missing averages count as 0.
            items.add(
                Point(
                    countSummary(
                            label = resources.getString(R.string.insights_health_data_avg_active_energy),
                            currentSummaryFull = R.string.insights_health_data_energy_summary_full,
                            currentSummaryZero = R.string.insights_health_data_energy_summary_zero,
                            currentSummarySingular = R.string.insights_health_data_energy_summary_1,
                            count = healthData.averageEnergyBurned ?: 0,
                            previousCount = healthData.averageEnergyBurnedPrevious ?: 0,
                        ).copy(data = icon)
                )
            )
        }

        // Generates menstruation based data points if and only if the permission for the same is provided
        if (permissions.contains(MenstruationPeriod::class)) {
            // Needs both period start and end. If either is missing, the subheading is "-" rather
            // than a partial range.
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_last_menstruation),
                        subheading = if (healthData.lastPeriodStart != null && healthData.lastPeriodEnd != null) {
                            // Start and end are formatted separately. A null from either call
                            // throws IllegalStateException.
                            val start = dateFormatter.formatEpochSeconds(
                                healthData.lastPeriodStart,
                                pattern = "MMM dd yyyy"
                            )
                                ?: throw IllegalStateException("Invalid time format provided - ${healthData.lastPeriodStart}")
                            val end = dateFormatter.formatEpochSeconds(
                                healthData.lastPeriodEnd,
                                pattern = "MMM dd yyyy"
                            )
                                ?: throw IllegalStateException("Invalid time format provided - ${healthData.lastPeriodEnd}")
                            // Format arguments are the start date, then the end date.
                            resources.getString(R.string.insights_health_data_last_menstruation_datelabel, start, end)
                        } else {
                            "-"
                        },
                        data = icon,
                    )
                )
            )

            // The seizure period range is gated by the menstruation permission. It is used as
            // already-formatted text, with "-" when it is null.
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_top_seizure),
                        subheading = healthData.topSeizurePeriodRange ?: "-",
                        data = icon,
                    )
                )
            )

            // The aura period range is also gated by the menstruation permission and falls back to
            // "-" when it is null.
            items.add(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_health_data_top_aura),
                        subheading = healthData.topAuraPeriodRange ?: "-",
                        data = icon,
                    )
                )
            )
        }

        // This may hold fewer than nine points, depending on which of the four permissions are
        // granted.
        return DataSection(insightType = InsightType.HealthData,
            points = items.toPersistentList(),
        )
    }
}
