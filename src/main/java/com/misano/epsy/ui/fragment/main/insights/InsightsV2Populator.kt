/*
 * Fills the insights screen from one Insights snapshot. populate runs on the main thread and sends
 * the overview to one helper. It routes the four count-based summary cards through a shared choice
 * between an empty and a filled state. It then hands the richer cards to the summary helper and
 * the charts to the chart helper, which runs on the IO dispatcher. Card data is worked out here:
 * the bar maximum, percent change, period texts and count colour. One instance flag makes the
 * staggered entry animation play only on the first populate call; later calls only refresh
 * content.
 */
package com.misano.epsy.ui.fragment.main.insights

import android.content.Context

import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.repository.InsightsRepository.DateRange
import com.misano.epsy.ui.factory.AnimationFactory

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

class InsightsV2Populator(
    private val context: Context,
    private val binding: FragmentInsightsBinding,
    insightsRepository: InsightsRepository
) : InsightsPopulator, KoinComponent {

    private val overviewPopulator = InsightsOverviewPopulator(binding)
    private val summaryCardPopulator = InsightsSummaryCardPopulator(context, binding)
    /**
     * Of the three helpers, only the chart helper gets the repository, and populate runs its work
     * on Dispatchers.IO.
     */
    private val chartCardPopulator = InsightsChartCardPopulator(context, binding, insightsRepository)

    // Tracks whether the staggered entry animation has played yet.
    private var entryAnimPlayed = false

    /**
     * Steps run in a fixed order: overview, optional read-only mode, simple cards, complex cards,
     * charts, then the animation on the first call only. The function suspends until the IO chart
     * work returns, so the animation starts only after the charts are populated.
     */
    override suspend fun populate(
        insights: Insights,
        dateRange: DateRange,
        activeUserId: String,
        isReadOnly: Boolean,
        showShareCard: Boolean
    ) = withContext(Dispatchers.Main) {

        // Overview title and context
        overviewPopulator.populateOverview(insights)

        // Read only mode
        if (isReadOnly) {
            summaryCardPopulator.enableReadOnly()
        }

        // --- Summary Cards ---

        // Simple summary cards with counts and comparison bars
        populateSimpleSummary(insights, SummaryType.SEIZURE, dateRange)
        // Each type goes through the same path: read both counts, then fill the card's empty state
        // or its filled state.
        populateSimpleSummary(insights, SummaryType.MISSED_MED, dateRange)
        populateSimpleSummary(insights, SummaryType.AURA, dateRange)
        populateSimpleSummary(insights, SummaryType.SINGLE_DOSE, dateRange)

        // More complex cards with custom visualisations
        summaryCardPopulator.populateSeizureTypeInsights(insights)
        summaryCardPopulator.populateSideEffectInsights(insights, dateRange)
        summaryCardPopulator.populateTriggerInsights(insights, dateRange)
        summaryCardPopulator.populateDayNightInsights(insights)

        // --- Charts ---

        withContext(Dispatchers.IO) {
            // This switches to the IO dispatcher for the chart helper only, then returns to the
            // main context for the animation below.
            chartCardPopulator.populateAllCharts(insights, dateRange, activeUserId)
        }

        // animate all in on the first load only
        // `entryAnimPlayed` is never reset
        if (!entryAnimPlayed) {
            animateInAll(showShareCard)
            // The flag is set only after animateInAll returns, so any later populate on this
            // instance skips the animation.
            entryAnimPlayed = true
        }
    }

    /**
     * Picks which counts getCurrent and getComparison read, and which summary-card methods are
     * called.
     */
    enum class SummaryType { SEIZURE, AURA, MISSED_MED, SINGLE_DOSE }

    private fun populateSimpleSummary(
        insights: Insights,
        summaryType: SummaryType,
        dateRange: DateRange
    ) {
        val current = getCurrent(insights, summaryType)
        val comparison = getComparison(insights, summaryType)

        // A card is empty only when neither period has a positive count. For example, current 0
        // and comparison 3 still gives a filled card showing -100%.
        if (current <= 0 && comparison <= 0) {
            populateEmptyState(insights, summaryType, dateRange)
        } else {
            val cardData = collateData(current, comparison, dateRange)
            populateFilledState(insights, summaryType, cardData)
        }
    }

    private fun collateData(
        current: Int,
        comparison: Int,
        dateRange: DateRange
    ): InsightsSummaryCardData {
        // The larger of the two counts, used as the shared scale for both bars. For example, 4 and
        // 6 give 6.0.
        val totalMax = max(current.toFloat(), comparison.toFloat())
        // For example, 3 vs 2 gives (1.5 - 1) * 100 = 50, and 1 vs 3 gives -66.67, which toInt
        // truncates to -66. A zero on either side gives a fixed -100 or 100 instead of dividing by
        // zero.
        val percentChange = when {
            current == 0 && comparison == 0 -> 0
            current == 0 -> -100
            comparison == 0 -> 100
            else -> (((current.toDouble() / comparison) - 1) * 100).toInt()
        }
        // Flags changes past ±999%, such as 25 vs 2 giving 1150. It also flags any comparison of
        // 0, where the 100 above is a fixed value, not a ratio.
        val isPercentExtreme = percentChange > 999 || percentChange < -999 || comparison == 0
        val currentText =
            context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
                current.toString(),
                dateRange.toPeriodString(context))
        val comparisonText =
            context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
                comparison.toString(),
                dateRange.toPeriodString(context))
        val countTextColor =
            if (current != 0 && current * 2 >= comparison)
                context.getColor(com.misano.epsy.core.ui.R.color.text_light)
            else context.getColor(com.misano.epsy.core.ui.R.color.text_supporting)

        return InsightsSummaryCardData(
            current,
            comparison,
            totalMax,
            percentChange,
            currentText,
            comparisonText,
            countTextColor,
            isPercentExtreme
        )
    }

    /**
     * Missed medications come from missedMedsTotal on the period. The other three types come from
     * its summary block.
     */
    private fun getComparison(insights: Insights, summaryType: SummaryType): Int = when (
        summaryType) {
        SummaryType.SEIZURE -> insights.comparison.summary.seizures
        SummaryType.AURA -> insights.comparison.summary.auras
        SummaryType.MISSED_MED -> insights.comparison.missedMedsTotal
        SummaryType.SINGLE_DOSE -> insights.comparison.summary.singleDoses
    }

    /**
     * Mirrors getComparison, but for the current period.
     */
    private fun getCurrent(insights: Insights, summaryType: SummaryType): Int = when (
        summaryType) {
        SummaryType.SEIZURE -> insights.current.summary.seizures
        SummaryType.AURA -> insights.current.summary.auras
        SummaryType.MISSED_MED -> insights.current.missedMedsTotal
        SummaryType.SINGLE_DOSE -> insights.current.summary.singleDoses
    }

    private fun populateFilledState(
        insights: Insights,
        summaryType: SummaryType,
        data: InsightsSummaryCardData
    ) {
        when (summaryType) {
            SummaryType.SEIZURE -> summaryCardPopulator.populateSeizureInsights(data)
            SummaryType.AURA -> summaryCardPopulator.populateAuraInsights(data)
            SummaryType.MISSED_MED -> {
                // Counts as logged when medications were logged or any missed dose exists in the
                // current period.
                val hasLoggedMeds =
                    insights.current.hasLogged.medications ||
                        insights.current.missedMedsTotal > 0
                // The filled state passes true to the visibility handler before filling the card.
                summaryCardPopulator.handleMissedMedVisibilities(true, hasLoggedMeds)
                summaryCardPopulator.populateMissedMedInsights(data)
            }
            SummaryType.SINGLE_DOSE -> summaryCardPopulator.populateSingleDoseInsights(data)
        }
    }

    private fun populateEmptyState(
        insights: Insights,
        summaryType: SummaryType,
        dateRange: DateRange
    ) {
        // Empty states take the period string of the selected range.
        when (summaryType) {
            SummaryType.SEIZURE -> summaryCardPopulator.setSeizureInsightsEmpty(
                dateRange.toPeriodString(context))
            SummaryType.AURA -> summaryCardPopulator.setAuraInsightsEmpty(
                dateRange.toPeriodString(context))
            SummaryType.MISSED_MED -> {
                val hasLoggedMeds =
                    insights.current.hasLogged.medications ||
                        insights.current.missedMedsTotal > 0
                // The missed-medication empty state passes false and calls no empty-text setter,
                // unlike the other three types.
                summaryCardPopulator.handleMissedMedVisibilities(false, hasLoggedMeds)
            }
            SummaryType.SINGLE_DOSE -> summaryCardPopulator.setSingleDoseInsightsEmpty(
                dateRange.toPeriodString(context))
        }
    }

    /**
     * Plays the staggered entry animation on all summary cards.
     * Called only once per lifetime.
     */
    private suspend fun animateInAll(showShareCard: Boolean) = withContext(Dispatchers.Main) {
        // only animate in the share card when it is shown
        var currentAnimationPos = if (showShareCard) {
            // When shown, the share card takes animation position 1 and the summary cards start at
            // 2. Otherwise they start at 1.
            AnimationFactory.animateInItem(binding.shareInsightsCard, 1, true)
            2
        } else 1

        val seizureSummary = binding.summarySeizure.root
        // Each card takes the next position and then increments it. With the share card shown, the
        // charts end at position 10, otherwise at 9.
        AnimationFactory.animateInItem(seizureSummary, currentAnimationPos++, true)

        val seizureReviewed = binding.summaryMeds.root
        AnimationFactory.animateInItem(seizureReviewed, currentAnimationPos++, true)

        val seizureType = binding.summarySeizureType.root
        AnimationFactory.animateInItem(seizureType, currentAnimationPos++, true)

        val seizureTime = binding.summarySeizureTime.root
        AnimationFactory.animateInItem(seizureTime, currentAnimationPos++, true)

        val trigger = binding.summaryTrigger.root
        AnimationFactory.animateInItem(trigger, currentAnimationPos++, true)

        val aura = binding.summaryAura.root
        AnimationFactory.animateInItem(aura, currentAnimationPos++, true)

        val sideEffect = binding.summarySideEffect.root
        AnimationFactory.animateInItem(sideEffect, currentAnimationPos++, true)

        val emergency = binding.summaryEmergency.root
        AnimationFactory.animateInItem(emergency, currentAnimationPos++, true)

        val charts = binding.charts.root
        // The last item uses the current position without incrementing it, since nothing follows.
        AnimationFactory.animateInItem(charts, currentAnimationPos, true)
    }
}
