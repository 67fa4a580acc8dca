/*
 * Fills the insights screen's chart views from an Insights result, choosing which charts to draw
 * by date range. populateAllCharts is the entry point. For WEEK and MONTH it draws seizure and
 * aura line charts over the per-day dates in basicInsights, with missed medication as a second
 * series, and it fetches the aura counts through the repository. For YEAR it draws the same two
 * charts from monthly counts bucketed into the last 12 months. Every range then gets three column
 * charts: triggers, side effects and seizure types. Each step builds an AAChartModel in the
 * caller's context and only touches views inside withContext(Dispatchers.Main).
 */
package com.misano.epsy.ui.fragment.main.insights

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.getDateTimeFrom
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.model.insights.BasicInsights
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.utils.cleanAndCapitalise
import com.misano.epsy.utils.drawChart
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsightsChartCardPopulator(
    private val context: Context,
    private val binding: FragmentInsightsBinding,
    private val insightsRepository: InsightsRepository
) {
    /**
     * Masking with 0xffffff drops the alpha byte so the chart library gets a plain #rrggbb string;
     * for example 0xFF336699 becomes "#336699". Locale.US keeps the hex digits ASCII whatever the
     * device locale is. The colour fields below follow the same pattern and are resolved once, at
     * construction.
     */
    private val axesColour: String = String.format(
        Locale.US,
        "#%06x",
        ContextCompat.getColor(context, UiR.color.text_supporting) and 0xffffff
    )
    private val seizureColour: String = String.format(
        Locale.US,
        "#%06x",
        ContextCompat.getColor(context, UiR.color.seizures) and 0xffffff
    )
    private val auraColour: String = String.format(
        Locale.US,
        "#%06x",
        ContextCompat.getColor(context, UiR.color.auras) and 0xffffff
    )
    private val sideEffectColour: String = String.format(
        Locale.US,
        "#%06x",
        ContextCompat.getColor(context, UiR.color.side_effects) and 0xffffff
    )
    private var missedMedColour: String = String.format(
        Locale.US,
        "#%06x",
        ContextCompat.getColor(context, UiR.color.missed_medication) and 0xffffff
    )

    /**
     * Must run in a coroutine while the binding's views are still attached, because every chart
     * ends with a switch to the main dispatcher to draw. Range-specific charts are drawn first and
     * the three column charts last.
     */
    suspend fun populateAllCharts(
        data: Insights,
        dateRange: InsightsRepository.DateRange,
        activeUserId: String
    ) {
        val basicData = data.current.basicInsights
        // Both arrays are mapped from basicData.dates in the same order, so index i of the display
        // labels and index i of the query timestamps refer to the same day.
        val executionDatesForCharts = getDisplayDatesForCharts(basicData)
        val queryDatesForCharts = getQueryDatesForCharts(basicData)

        when (dateRange) {
            InsightsRepository.DateRange.WEEK, InsightsRepository.DateRange.MONTH -> {
                nonYearRangeOnlyCharts(
                    data = basicData,
                    executionDates = executionDatesForCharts,
                    queryDates = queryDatesForCharts,
                    dateRange = dateRange,
                    activeUserId = activeUserId
                )
            }

            InsightsRepository.DateRange.YEAR -> {
                yearRangeOnlyCharts(
                    data = data,
                    dateRange = dateRange
                )
            }
        }
        anyRangeCharts(data = data)
    }

    /**
     * Series values are matched to the executionDates categories by position, so seizures and
     * medicationMissed are plotted one value per display date in list order.
     */
    private suspend fun nonYearRangeOnlyCharts(
        data: BasicInsights,
        executionDates: Array<String>,
        queryDates: Array<Temporal.DateTime>,
        dateRange: InsightsRepository.DateRange,
        activeUserId: String
    ) {
        val seizureChartModel: AAChartModel = getLineChartModel(
            displayDates = executionDates,
            dateRange = dateRange
        )
        populateSeizureChart(
            chartModel = seizureChartModel,
            seizures = data.seizures,
            missedMeds = data.medicationMissed
        )

        val auraChartModel: AAChartModel = getLineChartModel(
            displayDates = executionDates,
            dateRange = dateRange
        )
        // Unlike seizures, aura counts are not read from data. populateAuraChart fetches them with
        // queryDates, which is why the parsed timestamps are passed along here.
        populateAuraChart(
            chartModel = auraChartModel,
            queryDates = queryDates,
            missedMeds = data.medicationMissed,
            activeUserId = activeUserId
        )
    }

    /**
     * The models are created with the raw seizureMonth strings as categories, but each populate
     * call then replaces the categories with the short month labels produced by
     * processCountsByMonth.
     */
    private suspend fun yearRangeOnlyCharts(
        data: Insights,
        dateRange: InsightsRepository.DateRange
    ) {
        val seizureChartModel: AAChartModel = getLineChartModel(
            displayDates = data.current.monthlySeizures.seizureMonth.toTypedArray(),
            dateRange = dateRange
        )
        populateYearRangeSeizureChart(
            chartModel = seizureChartModel,
            seizureMonth = data.current.monthlySeizures.seizureMonth,
            monthlySeizureCount = data.current.monthlySeizures.monthlySeizureCount
        )
        val auraChartModel: AAChartModel = getLineChartModel(
            displayDates = data.current.monthlySeizures.seizureMonth.toTypedArray(),
            dateRange = dateRange
        )
        // The aura chart reuses seizureMonth as its month keys and passes monthlyAuraCount into
        // the parameter named monthlySeizureCount, so aura counts are bucketed against the seizure
        // month list.
        populateYearRangeAuraChart(
            chartModel = auraChartModel,
            seizureMonth = data.current.monthlySeizures.seizureMonth,
            monthlySeizureCount = data.current.monthlySeizures.monthlyAuraCount
        )
    }

    /**
     * Each column chart hides its whole container when it has nothing to show, so these views can
     * toggle between visible and gone on every refresh.
     */
    private suspend fun anyRangeCharts(
        data: Insights
    ) {
        val bpTimelineChartModel: AAChartModel = getBarChartModel()
        // Only the names pass through cleanAndCapitalise; the counts keep their original order, so
        // name i still pairs with count i.
        populateTriggerChart(
            chartModel = bpTimelineChartModel,
            triggerNames = data.current.seizureTriggers.triggerName.map { it.cleanAndCapitalise() },
            triggerCount = data.current.seizureTriggers.triggerCount
        )

        val sideEffectModel: AAChartModel = getBarChartModel()
        populateSideEffectChart(
            chartModel = sideEffectModel,
            sideEffectNames = data.current.sideEffects.sideEffect.map { it.cleanAndCapitalise() },
            sideEffectCounts = data.current.sideEffects.count
        )

        val seizureTypeChartModel: AAChartModel = getBarChartModel()
        populateSeizureTypeChart(
            chartModel = seizureTypeChartModel,
            countsByType = data.current.totalSeizures.countByType
        )
    }

    /**
     * Year view of seizures: the counts are first spread over 12 fixed monthly buckets, so months
     * with no data still appear, as zero.
     */
    private suspend fun populateYearRangeSeizureChart(
        chartModel: AAChartModel,
        seizureMonth: List<String>,
        monthlySeizureCount: List<Int>
    ) {
        val countsByMonth = processCountsByMonth(seizureMonth, monthlySeizureCount)
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .color(seizureColour)
                    .name(context.getString(StringsR.string.seizure_plural))
                    .data(countsByMonth.values.toTypedArray())
                    .lineWidth(4f),
            )
        )
        // Categories must come from the same map as the series data so that labels and values line
        // up; the map's insertion order keeps both chronological.
        chartModel.categories(countsByMonth.keys.toTypedArray())
        // With a single series the legend adds nothing, so it is turned off here rather than in
        // getLineChartModel, which the two-series charts also use.
        chartModel.legendEnabled(false)
        withContext(Dispatchers.Main) {
            drawChart(
                binding.charts.seizureChart,
                chartModel
            )
        }
    }

    // Builds 12 monthly buckets ending with the current month, fills in the given counts
    // and keys the result by short month name.
    private fun processCountsByMonth(
        months: List<String>,
        counts: List<Int>
    ): Map<String, Int> {
        // Starts 11 months before the current month, on day 1. The 12 buckets below therefore run
        // from that month through the current one.
        val calendar = Calendar.getInstance().apply {
            // Example: if the current month is March, subtracting a year and adding a month lands
            // on April of the previous year, so the buckets run April through March.
            add(Calendar.YEAR, -1)
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        return buildMap {
            (0..11).forEach {
                // Every key is later parsed with the yyyy-MM-dd pattern, so the text from
                // getAPIQueryTimestamp must start with a date in that form or the parse below
                // throws.
                put(
                    FormatFactory.getAPIQueryTimestamp(calendar),
                    0
                )
                // Because the day was pinned to 1, each step lands on the first of the next month
                // and never clamps at a short month's end.
                calendar.add(Calendar.MONTH, 1)
            }

            // replace only changes keys already in the map, so any month string outside the
            // 12-bucket window, or not formatted exactly like getAPIQueryTimestamp output, is
            // dropped. counts must be at least as long as months, or counts[index] throws.
            months.forEachIndexed { index, s ->
                replace(
                    s,
                    counts[index]
                )
            }
        }.run {
            val format = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            // buildMap keeps insertion order, so labels stay in chronological bucket order.
            buildMap {
                this@run.forEach {
                    // The calendar is reused and fully reset from each parsed key; its state from
                    // the bucket loop no longer matters.
                    calendar.time = format.parse(it.key)!!
                    // Twelve consecutive months always have twelve distinct month names, so no two
                    // buckets collapse onto the same label key.
                    put(
                        key = calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.SHORT,
                            Locale.getDefault()
                        )!!,
                        value = it.value
                    )
                }
            }
        }
    }

    /**
     * Shared base for the seizure and aura line charts. Callers add the series, and the year
     * charts also override the categories.
     */
    private fun getLineChartModel(displayDates: Array<String>, dateRange: InsightsRepository.DateRange): AAChartModel {
        return AAChartModel()
            .chartType(AAChartType.Line)
            .dataLabelsEnabled(false)
            .categories(displayDates)
            .xAxisTickInterval(
                when (dateRange) {
                    // A week or a year has few enough points that every category gets a label. A
                    // month shows every sixth date, so about 30 days give roughly 5 labels.
                    InsightsRepository.DateRange.WEEK, InsightsRepository.DateRange.YEAR -> 1
                    InsightsRepository.DateRange.MONTH -> 6
                }
            )
            .xAxisVisible(true)
            .xAxisGridLineWidth(1f)
            .yAxisTitle("")
            .yAxisVisible(true)
            .yAxisGridLineWidth(0f)
            .markerRadius(4f)
            .backgroundColor("#00000000")
            .axesTextColor(axesColour)
    }

    /**
     * Shared base for the three column charts; integer-only y ticks suit count data, and
     * categories are left for each caller to set.
     */
    private fun getBarChartModel(): AAChartModel {
        return AAChartModel()
            .chartType(AAChartType.Column)
            .dataLabelsEnabled(false)
            .yAxisTitle("")
            .yAxisVisible(true)
            .markerRadius(0f)
            .yAxisAllowDecimals(false)
            .legendEnabled(false)
            .tooltipEnabled(true)
            .backgroundColor("#00000000")
            .axesTextColor(axesColour)
    }

    /**
     * Values and labels are both read from the same countsByType map, so their iteration orders
     * match and each bar keeps its label.
     */
    private suspend fun populateSeizureTypeChart(
        chartModel: AAChartModel,
        countsByType: Map<String, Int>
    ) {
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .color(seizureColour)
                    .data(countsByType.values.toTypedArray())
                    .name(
                        context.getString(
                            StringsR.string.seizure_plural
                        )
                    )
                    .borderRadiusTopLeft(4)
                    .borderRadiusTopRight(4)
            )
        )
        chartModel.categories(
            countsByType.map { type ->
                with(AmplifyModelsUtils) {
                    // A key that does not map to a seizure type enum, or whose display name is
                    // null, is shown as the raw key instead.
                    type.key
                        .asSeizureTypeEnum()
                        ?.getDisplayName()
                } ?: type.key
            }
                .toTypedArray()
        )

        withContext(
            Dispatchers.Main
        ) {
            // An empty map hides the container and skips drawChart entirely, so no empty chart is
            // rendered.
            if (countsByType.keys.isEmpty()) {
                binding.charts.seizureTypeChartContainer.visibility = View.GONE
            } else {
                binding.charts.seizureTypeChartContainer.visibility = View.VISIBLE
                drawChart(
                    binding.charts.seizureTypeChart,
                    chartModel
                )
            }
        }
    }

    /**
     * Only the first five entries are charted. For example, eight side effects show entries 0 to
     * 4, and the remaining three are dropped without any note on the chart.
     */
    private suspend fun populateSideEffectChart(
        chartModel: AAChartModel,
        sideEffectNames: List<String>,
        sideEffectCounts: List<Int>
    ) {
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .color(sideEffectColour)
                    .data(
                        if (sideEffectCounts.size > 5) {
                            sideEffectCounts.subList(
                                0,
                                5
                            )
                        } else {
                            sideEffectCounts
                        }
                            .toTypedArray()
                    )
                    .name(
                        context.getString(
                            StringsR.string.events
                        )
                    )
                    .borderRadiusTopLeft(4)
                    .borderRadiusTopRight(4)
            )
        )
        // Names and counts are cut to five separately. They stay paired only if both lists come in
        // the same order, with name i describing count i.
        chartModel.categories(
            if (sideEffectNames.size > 5) {
                sideEffectNames.subList(
                    0,
                    5
                )
            } else {
                sideEffectNames
            }
                .toTypedArray()
        )

        withContext(
            Dispatchers.Main
        ) {
            // Visibility depends on the names list alone; the counts are not checked.
            if (sideEffectNames.isEmpty()) {
                binding.charts.sideEffectChartContainer.visibility = View.GONE
            } else {
                binding.charts.sideEffectChartContainer.visibility = View.VISIBLE
                drawChart(
                    binding.charts.sideEffectChart,
                    chartModel
                )
            }
        }
    }

    /**
     * Same top-five truncation and hide-when-empty rule as the side-effect chart, but drawn in the
     * seizure colour under the seizures series name.
     */
    private suspend fun populateTriggerChart(
        chartModel: AAChartModel,
        triggerNames: List<String>,
        triggerCount: List<Int>
    ) {
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .color(seizureColour)
                    .data(
                        if (triggerCount.size > 5) {
                            triggerCount.subList(
                                0,
                                5
                            )
                        } else {
                            triggerCount
                        }
                            .toTypedArray()
                    )
                    .name(
                        context.getString(
                            StringsR.string.seizure_plural
                        )
                    )
                    .borderRadiusTopLeft(4)
                    .borderRadiusTopRight(4)
            )
        )
        chartModel.categories(
            if (triggerNames.size > 5) {
                triggerNames.subList(
                    0,
                    5
                )
            } else {
                triggerNames
            }
                .toTypedArray()
        )

        withContext(
            Dispatchers.Main
        ) {
            // An empty trigger list hides the container instead of drawing a chart with no bars.
            if (triggerNames.isEmpty()) {
                binding.charts.triggerChartContainer.visibility = View.GONE
            } else {
                binding.charts.triggerChartContainer.visibility = View.VISIBLE
                drawChart(
                    binding.charts.triggerChart,
                    chartModel
                )
            }
        }
    }

    /**
     * Suspends on the repository call before any model work, so the aura chart is drawn only after
     * the aura counts arrive. Categories were already set from the display dates in
     * getLineChartModel.
     */
    private suspend fun populateAuraChart(
        chartModel: AAChartModel,
        queryDates: Array<Temporal.DateTime>,
        missedMeds: List<Int>,
        activeUserId: String
    ) {
        val auraData = insightsRepository.getAuraCount(
            queryDates,
            activeUserId
        )
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .name(
                        context.getString(
                            StringsR.string.aura_plural
                        )
                    )
                    .lineWidth(4f)
                    .data(auraData.toTypedArray())
                    .color(auraColour)
                    .showInLegend(false),
                AASeriesElement()
                    .name(
                        context.getString(
                            StringsR.string.meds_missed_plural
                        )
                    )
                    .lineWidth(4f)
                    .data(missedMeds.toTypedArray())
                    .color(missedMedColour)
            )
        )
        withContext(
            Dispatchers.Main
        ) {
            drawChart(
                binding.charts.auraChart,
                chartModel
            )
        }
    }

    /**
     * Mirrors populateYearRangeSeizureChart but plots the aura counts in the aura colour on the
     * aura chart view.
     */
    private suspend fun populateYearRangeAuraChart(
        chartModel: AAChartModel,
        seizureMonth: List<String>,
        monthlySeizureCount: List<Int>
    ) {
        val countsByMonth = processCountsByMonth(seizureMonth, monthlySeizureCount)
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .color(auraColour)
                    .data(countsByMonth.values.toTypedArray())
                    .name(context.getString(StringsR.string.aura_plural))
                    .lineWidth(4f),
            )
        )
        chartModel.categories(countsByMonth.keys.toTypedArray())
        chartModel.legendEnabled(false)
        withContext(Dispatchers.Main) {
            drawChart(
                binding.charts.auraChart,
                chartModel
            )
        }
    }

    /**
     * Both series share the display-date categories by index, so seizures and missedMeds are
     * expected in the same per-day order as basicInsights.dates.
     */
    private suspend fun populateSeizureChart(
        chartModel: AAChartModel,
        seizures: List<Int>,
        missedMeds: List<Int>
    ) {
        chartModel.series(
            arrayOf(
                AASeriesElement()
                    .name(
                        context.getString(
                            StringsR.string.seizure_plural
                        )
                    )
                    .lineWidth(4f)
                    .data(seizures.toTypedArray())
                    .color(seizureColour)
                    .showInLegend(false),
                AASeriesElement()
                    .name(
                        context.getString(
                            StringsR.string.meds_missed_plural
                        )
                    )
                    .lineWidth(4f)
                    .data(missedMeds.toTypedArray())
                    .color(missedMedColour)
            )
        )
        withContext(
            Dispatchers.Main
        ) {
            drawChart(
                binding.charts.seizureChart,
                chartModel
            )
        }
    }

    /**
     * Turns each timestamp string into a short human-readable label for the x axis. The !! means
     * any entry for which parse yields null throws here.
     */
    private fun getDisplayDatesForCharts(
        data: BasicInsights
    ): Array<String> {
        val calendar = Calendar.getInstance()
        return data.dates
            .map { date ->
                FormatFactory.getTimestampFormatter()
                    .parse(date)!!.also {
                        calendar.time = it
                    }
            }
            .map {
                FormatFactory.getPrettyDatePartial(it)
            }
            .toTypedArray()
    }

    /**
     * Parses the same strings as getDisplayDatesForCharts and converts each one with
     * getDateTimeFrom into the Temporal.DateTime form that getAuraCount takes.
     */
    private fun getQueryDatesForCharts(
        data: BasicInsights
    ): Array<Temporal.DateTime> {
        return data.dates
            .map { date ->
                FormatFactory.getTimestampFormatter()
                    .parse(date)!!
            }
            .map {
                getDateTimeFrom(it)
            }
            .toTypedArray()
    }
}
