/*
 * Fills the insights overview section with six counts (seizures, missed meds, auras, side effects,
 * life events, single doses). Each count is styled by comparing the current period with the
 * comparison period. populateOverview reads both summaries once and passes them to one method per
 * metric. Each method subtracts the comparison value from the current one, shows the current value
 * as text, and picks a background and icon from the sign of that difference. The section is
 * animated in only after every metric has been written. The only state is the held binding, so a
 * later call simply overwrites what an earlier call set.
 */
package com.misano.epsy.ui.fragment.main.insights

import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.model.insights.Summary
import com.misano.epsy.ui.factory.AnimationFactory

/**
 * Writes straight into the views of binding.overviewSection and keeps no other state, so repeated
 * calls with new insights fully replace the earlier text and icons.
 */
class InsightsOverviewPopulator(private val binding: FragmentInsightsBinding) {
    /**
     * The six metric methods are independent of each other, so their order does not matter. The
     * animation call comes last so the section appears with its final values already in place.
     */
    fun populateOverview(insights: Insights) {
        val currentSummary = insights.current.summary
        val comparisonSummary = insights.comparison.summary

        populateSeizureOverview(currentSummary, comparisonSummary)
        populateMedsOverview(insights)
        populateAuraOverview(currentSummary, comparisonSummary)
        populateSideEffectOverview(currentSummary, comparisonSummary)
        populateLifeEventOverview(currentSummary, comparisonSummary)
        populateSingleDoseOverview(currentSummary, comparisonSummary)

        AnimationFactory.animateInItem(binding.overviewSection.root, 0, false)
    }

    /**
     * The text shows the current count, not the difference. For example, current 3 and comparison
     * 5 give a delta of -2, so the view shows "3" with the postive background and the down icon.
     */
    private fun populateSingleDoseOverview(currentSummary: Summary, comparisonSummary: Summary) {
        val delta = currentSummary.singleDoses - comparisonSummary.singleDoses
        binding.overviewSection.summarySingleDosesDelta.text =
            currentSummary.singleDoses.toString()
        // Exactly three branches cover every integer delta, so every call sets both the background
        // and the icon.
        if (delta == 0) {
            binding.overviewSection.summarySingleDoses.setBackgroundResource(R.drawable.bg_insights_delta_equal)
            binding.overviewSection.summarySingleDosesIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summarySingleDoses.setBackgroundResource(R.drawable.bg_insights_delta_negative)
            binding.overviewSection.summarySingleDosesIcon.setImageResource(R.drawable.ic_insights_negative_up)
        } else if (delta < 0) {
            binding.overviewSection.summarySingleDoses.setBackgroundResource(R.drawable.bg_insights_delta_postive)
            binding.overviewSection.summarySingleDosesIcon.setImageResource(R.drawable.ic_insights_positive_down)
        }
    }

    /**
     * Unlike the other metrics, life events change only the icon and use neutral up/down
     * drawables. The background is never set here, so it keeps whatever the layout or an earlier
     * call gave it.
     */
    private fun populateLifeEventOverview(currentSummary: Summary, comparisonSummary: Summary) {
        val delta = currentSummary.lifeEvents - comparisonSummary.lifeEvents
        binding.overviewSection.summaryEventsDelta.text =
            currentSummary.lifeEvents.toString()
        if (delta == 0) {
            binding.overviewSection.summaryEventsIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summaryEventsIcon.setImageResource(R.drawable.ic_insights_details_neutral_up)
        } else if (delta < 0) {
            binding.overviewSection.summaryEventsIcon.setImageResource(R.drawable.ic_insights_details_neutral_down)
        }
    }

    /**
     * Same rule as the other counted metrics: a rise gets the negative background and up icon, a
     * drop gets the postive background and down icon, and no change gets the equal pair.
     */
    private fun populateSideEffectOverview(currentSummary: Summary, comparisonSummary: Summary) {
        val delta = currentSummary.sideEffects - comparisonSummary.sideEffects
        binding.overviewSection.summarySideEffectsDelta.text =
            currentSummary.sideEffects.toString()
        if (delta == 0) {
            binding.overviewSection.summarySideEffects.setBackgroundResource(R.drawable.bg_insights_delta_equal)
            binding.overviewSection.summarySideEffectsIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summarySideEffects.setBackgroundResource(R.drawable.bg_insights_delta_negative)
            binding.overviewSection.summarySideEffectsIcon.setImageResource(R.drawable.ic_insights_negative_up)
        } else if (delta < 0) {
            binding.overviewSection.summarySideEffects.setBackgroundResource(R.drawable.bg_insights_delta_postive)
            binding.overviewSection.summarySideEffectsIcon.setImageResource(R.drawable.ic_insights_positive_down)
        }
    }

    /**
     * Aura counts follow the same pattern. For example, current 2 and comparison 2 give a delta of
     * 0, so the view shows "2" with the equal background and icon.
     */
    private fun populateAuraOverview(currentSummary: Summary, comparisonSummary: Summary) {
        val delta = currentSummary.auras - comparisonSummary.auras
        binding.overviewSection.summaryAurasDelta.text =
            currentSummary.auras.toString()
        if (delta == 0) {
            binding.overviewSection.summaryAuras.setBackgroundResource(R.drawable.bg_insights_delta_equal)
            binding.overviewSection.summaryAurasIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summaryAuras.setBackgroundResource(R.drawable.bg_insights_delta_negative)
            binding.overviewSection.summaryAurasIcon.setImageResource(R.drawable.ic_insights_negative_up)
        } else if (delta < 0) {
            binding.overviewSection.summaryAuras.setBackgroundResource(R.drawable.bg_insights_delta_postive)
            binding.overviewSection.summaryAurasIcon.setImageResource(R.drawable.ic_insights_positive_down)
        }
    }

    /**
     * Takes the whole Insights because the missed-meds total lives on the current and comparison
     * period objects rather than on their summaries.
     */
    private fun populateMedsOverview(insights: Insights) {
        val delta = insights.current.missedMedsTotal - insights.comparison.missedMedsTotal
        binding.overviewSection.summaryMedsDelta.text =
            insights.current.missedMedsTotal.toString()
        if (delta == 0) {
            binding.overviewSection.summaryMedMissed.setBackgroundResource(R.drawable.bg_insights_delta_equal)
            binding.overviewSection.summaryMedsIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summaryMedMissed.setBackgroundResource(R.drawable.bg_insights_delta_negative)
            binding.overviewSection.summaryMedsIcon.setImageResource(R.drawable.ic_insights_negative_up)
        } else if (delta < 0) {
            binding.overviewSection.summaryMedMissed.setBackgroundResource(R.drawable.bg_insights_delta_postive)
            binding.overviewSection.summaryMedsIcon.setImageResource(R.drawable.ic_insights_positive_down)
        }
    }

    /**
     * A rise in seizures is styled as negative. For example, current 4 and comparison 1 give a
     * delta of 3, so the view shows "4" with the negative background and up icon.
     */
    private fun populateSeizureOverview(currentSummary: Summary, comparisonSummary: Summary) {
        val delta = currentSummary.seizures - comparisonSummary.seizures
        binding.overviewSection.summarySeizuresDelta.text =
            currentSummary.seizures.toString()
        if (delta == 0) {
            binding.overviewSection.summarySeizures.setBackgroundResource(R.drawable.bg_insights_delta_equal)
            binding.overviewSection.summarySeizuresIcon.setImageResource(R.drawable.ic_insights_equal)
        } else if (delta > 0) {
            binding.overviewSection.summarySeizures.setBackgroundResource(R.drawable.bg_insights_delta_negative)
            binding.overviewSection.summarySeizuresIcon.setImageResource(R.drawable.ic_insights_negative_up)
        } else if (delta < 0) {
            binding.overviewSection.summarySeizures.setBackgroundResource(R.drawable.bg_insights_delta_postive)
            binding.overviewSection.summarySeizuresIcon.setImageResource(R.drawable.ic_insights_positive_down)
        }
    }
}
