/*
 * Fills the summary cards of the insights screen by writing text, icons, progress bar values,
 * visibility and pie chart slices straight into one view binding. The count cards (seizures,
 * auras, missed medication, single doses) take an InsightsSummaryCardData and show a delta, a
 * direction title and two bars, one for the current period and one for the comparison period. Each
 * count card has an empty counterpart that writes fixed zero values instead. The pattern cards
 * (seizure type, side effects, triggers, day or night) read an Insights object and pick either an
 * empty state or a data state. Most methods log an analytics view event that names the card and
 * whether it was empty, and since the class keeps no state, each call overwrites only the views it
 * touches.
 */
package com.misano.epsy.ui.fragment.main.insights

import android.content.Context
import android.view.View

import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.ui.R
import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.repository.InsightsRepository
import com.misano.library.analytics.AnalyticsController
import com.faskn.lib.PieChart
import com.faskn.lib.Slice
import com.faskn.lib.buildChart

import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Holds only the context, used for strings, colors and drawables, and the binding that every
 * method writes into. Because no values are cached here, the state a card shows depends on which
 * method last ran for that card, so callers choose between the populate and empty methods on each
 * refresh.
 */
class InsightsSummaryCardPopulator(
    val context: Context,
    private val binding: FragmentInsightsBinding
) {

    /**
     * Gives every log-now button the disabled primary background. Only the medication button also
     * gets isEnabled set to false. The seizure, aura, side effect and single dose buttons are made
     * visible, and their enabled state is left as it was. The seizure, aura and single dose
     * populate methods set their buttons to GONE, and so does the data branch of
     * populateSideEffectInsights, so calling any of them after this undoes the visibility set
     * here.
     */
    fun enableReadOnly() {
        binding.summaryMeds.medLogNow.isEnabled = false
        binding.summaryMeds.medLogNow.setBackgroundResource(R.drawable.bg_button_primary_fill_disabled)
        binding.summarySeizure.seizureLogNow.visibility = View.VISIBLE
        binding.summarySeizure.seizureLogNow.setBackgroundResource(R.drawable.bg_button_primary_fill_disabled)
        binding.summaryAura.auraLogNow.visibility = View.VISIBLE
        binding.summaryAura.auraLogNow.setBackgroundResource(R.drawable.bg_button_primary_fill_disabled)
        binding.summarySideEffect.sideEffectLogNow.visibility = View.VISIBLE
        binding.summarySideEffect.sideEffectLogNow.setBackgroundResource(R.drawable.bg_button_primary_fill_disabled)
        binding.summaryEmergency.emergencyLogNow.visibility = View.VISIBLE
        binding.summaryEmergency.emergencyLogNow.setBackgroundResource(R.drawable.bg_button_primary_fill_disabled)
    }

    /**
     * Fills the seizure count card. The delta text is either a percentage or an absolute count
     * difference, but the title and arrow icon always follow the sign of deltaPercent, so a caller
     * using raw values must still supply a deltaPercent with the right sign. The log-now button is
     * hidden at the end.
     */
    fun populateSeizureInsights(data: InsightsSummaryCardData) {
        AnalyticsController.instance.logEvent("insights_seizures_widget.viewed")
        // With useRawValues false the text is deltaPercent plus a percent sign, so 25 gives "25%".
        // With it true the text is the unsigned gap between the two counts, so current 3 and
        // comparison 7 give "4".
        if (!data.useRawValues) {
            binding.summarySeizure.seizureDelta.text = "${data.deltaPercent}%"
        } else if (data.useRawValues) {
            binding.summarySeizure.seizureDelta.text = "${abs(data.current - data.comparison)}"
        }

        // A zero delta picks the equal string and icon. A positive delta picks the up string with
        // the negative-up icon, and a negative delta picks the down string with the positive-down
        // icon. Each title inserts the seizure plural into the chosen string.
        if (data.deltaPercent == 0) {
            binding.summarySeizure.seizureTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_equal,
                context.getString(com.misano.epsy.core.strings.R.string.seizure_plural)
            )
            binding.summarySeizure.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        } else if (data.deltaPercent > 0) {
            binding.summarySeizure.seizureTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_up,
                context.getString(com.misano.epsy.core.strings.R.string.seizure_plural)
            )
            binding.summarySeizure.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_negative_up)
        } else {
            binding.summarySeizure.seizureTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_down,
                context.getString(com.misano.epsy.core.strings.R.string.seizure_plural)
            )
            binding.summarySeizure.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_positive_down)
        }

        // Both bars share data.max as their scale, so the current and comparison counts are drawn
        // against one range.
        binding.summarySeizure.seizureTotalCurrent.max = data.max
        binding.summarySeizure.seizureTotalPrevious.max = data.max
        // Progress never drops below a tenth of the scale, so a zero or very small count still
        // draws a short bar. With max 20 and current 0 the progress becomes 2, while current 8
        // stays 8.
        binding.summarySeizure.seizureTotalCurrent.progress = max(data.current.toFloat(), data.max / 10F)
        binding.summarySeizure.seizureTotalPrevious.progress = max(data.comparison.toFloat(), data.max / 10F)
        // The bars' own text starts empty. The label text for each period is passed only to the
        // listener attached below.
        binding.summarySeizure.seizureTotalCurrent.progressText = ""
        binding.summarySeizure.seizureTotalPrevious.progressText = ""

        // The listener gets the same floored target that was set as progress, the label for its
        // period and the bar it belongs to. The floor expression is repeated here rather than
        // shared, so a change to the floor rule has to be made in both places.
        binding.summarySeizure.seizureTotalCurrent.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.current.toFloat(), data.max / 10F),
                data.currentText,
                binding.summarySeizure.seizureTotalCurrent
            )
        )
        binding.summarySeizure.seizureTotalPrevious.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.comparison.toFloat(), data.max / 10F),
                data.comparisonText,
                binding.summarySeizure.seizureTotalPrevious
            )
        )
        // Only the current-period bar gets the caller's text color. The previous-period bar keeps
        // the color it already had.
        binding.summarySeizure.seizureTotalCurrent.setTextProgressColor(data.currentTextColor)
        // With data present the card hides its log-now prompt. enableReadOnly or
        // setSeizureInsightsEmpty shows it again.
        binding.summarySeizure.seizureLogNow.visibility = View.GONE
    }

    /**
     * Applies the same steps as the seizure card to the aura views, using the aura plural in the
     * titles. This includes the tenth-of-max floor on both bars and hiding the log-now button.
     */
    fun populateAuraInsights(data: InsightsSummaryCardData) {
        AnalyticsController.instance.logEvent("insights_auras_widget.viewed")
        // A percentage or a raw count difference, picked the same way as on the seizure card. For
        // example, 2 auras now and 5 before gives "3" in raw mode.
        if (!data.useRawValues) {
            binding.summaryAura.auraDelta.text = "${data.deltaPercent}%"
        } else if (data.useRawValues) {
            binding.summaryAura.auraDelta.text = "${abs(data.current - data.comparison)}"
        }


        // The title and icon depend only on the sign of deltaPercent, even when the delta text
        // above shows a raw count.
        if (data.deltaPercent == 0) {
            binding.summaryAura.auraTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_equal,
                context.getString(com.misano.epsy.core.strings.R.string.aura_plural)
            )
            binding.summaryAura.auraDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        } else if (data.deltaPercent > 0) {
            binding.summaryAura.auraTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_up,
                context.getString(com.misano.epsy.core.strings.R.string.aura_plural)
            )
            binding.summaryAura.auraDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_negative_up)
        } else {
            binding.summaryAura.auraTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_down,
                context.getString(com.misano.epsy.core.strings.R.string.aura_plural)
            )
            binding.summaryAura.auraDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_positive_down)
        }

        // One shared scale for both periods. Each bar's progress is raised to at least max / 10,
        // so with max 30 a zero count draws as 3.
        binding.summaryAura.auraTotalCurrent.max = data.max
        binding.summaryAura.auraTotalPrevious.max = data.max
        binding.summaryAura.auraTotalCurrent.progress = max(data.current.toFloat(), data.max / 10F)
        binding.summaryAura.auraTotalPrevious.progress = max(data.comparison.toFloat(), data.max / 10F)
        binding.summaryAura.auraTotalCurrent.progressText = ""
        binding.summaryAura.auraTotalPrevious.progressText = ""
        // The listeners get the same floored targets as the progress values, along with each
        // period's label text.
        binding.summaryAura.auraTotalCurrent.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.current.toFloat(), data.max / 10F),
                data.currentText,
                binding.summaryAura.auraTotalCurrent
            )
        )
        binding.summaryAura.auraTotalPrevious.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.comparison.toFloat(), data.max / 10F),
                data.comparisonText,
                binding.summaryAura.auraTotalPrevious
            )
        )
        // Only the current bar is recolored.
        binding.summaryAura.auraTotalCurrent.setTextProgressColor(data.currentTextColor)
        binding.summaryAura.auraLogNow.visibility = View.GONE
    }

    /**
     * Fills the missed medication card the same way as the seizure card, but with the short
     * summary strings and the lowercased missed-medication plural. It logs no analytics event and
     * changes no visibility. handleMissedMedVisibilities logs the event and decides which of these
     * views show.
     */
    fun populateMissedMedInsights(data: InsightsSummaryCardData) {
        // The delta is a percentage or a raw difference. For example, 4 missed now and 1 before
        // gives "3" in raw mode, or the supplied deltaPercent with a percent sign otherwise.
        if (!data.useRawValues) {
            binding.summaryMeds.medDelta.text = "${data.deltaPercent}%"
        } else if (data.useRawValues) {
            binding.summaryMeds.medDelta.text = "${abs(data.current - data.comparison)}"
        }
        // The plural is lowercased with Locale.ROOT, which uses locale-independent case rules, so
        // the inserted word is lower case whatever the device language.
        if (data.deltaPercent == 0) {
            binding.summaryMeds.medTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_equal_short,
                context.getString(com.misano.epsy.core.strings.R.string.meds_missed_plural).lowercase(Locale.ROOT)
            )
            binding.summaryMeds.medDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        } else if (data.deltaPercent > 0) {
            binding.summaryMeds.medTitle.text = context.getString(com.misano.epsy.core.strings.R.string.summary_up_short, context.getString(com.misano.epsy.core.strings.R.string.meds_missed_plural).lowercase(Locale.ROOT))
            binding.summaryMeds.medDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_negative_up)
        } else {
            binding.summaryMeds.medTitle.text = context.getString(com.misano.epsy.core.strings.R.string.summary_down_short, context.getString(com.misano.epsy.core.strings.R.string.meds_missed_plural).lowercase(Locale.ROOT))
            binding.summaryMeds.medDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_positive_down)
        }
        // The bars share data.max, and each progress is floored at a tenth of it. With max 10 and
        // comparison 0, the previous bar shows progress 1.
        binding.summaryMeds.medTotalCurrent.max = data.max
        binding.summaryMeds.medTotalPrevious.max = data.max
        binding.summaryMeds.medTotalCurrent.progress = max(data.current.toFloat(), data.max / 10F)
        binding.summaryMeds.medTotalPrevious.progress = max(data.comparison.toFloat(), data.max / 10F)
        binding.summaryMeds.medTotalCurrent.progressText = ""
        binding.summaryMeds.medTotalPrevious.progressText = ""
        // Each listener gets the floored target, its period's label and its bar. The bar text
        // itself was cleared just above.
        binding.summaryMeds.medTotalCurrent.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.current.toFloat(), data.max / 10F),
                data.currentText,
                binding.summaryMeds.medTotalCurrent
            )
        )
        binding.summaryMeds.medTotalPrevious.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.comparison.toFloat(), data.max / 10F),
                data.comparisonText,
                binding.summaryMeds.medTotalPrevious
            )
        )
        // Only the current bar takes the caller's color.
        binding.summaryMeds.medTotalCurrent.setTextProgressColor(data.currentTextColor)
    }

    /**
     * Switches the missed medication card between three states. hasMedsInProfile is checked first,
     * so the empty state shows whenever no medications are in the profile, even if hasMissedMeds
     * is true. The two non-data states rewrite medTitle, so if this runs after
     * populateMissedMedInsights, that title survives only when there are missed doses.
     */
    fun handleMissedMedVisibilities(hasMissedMeds: Boolean, hasMedsInProfile: Boolean) {

        // No medications in the profile. The bars, delta icon and delta text become INVISIBLE,
        // which keeps their layout space. Both trophies are removed, and the log-now button and
        // explanation text appear.
        if (!hasMedsInProfile) {
            AnalyticsController.instance.logEvent("insights_meds_widget_empty.viewed")
            binding.summaryMeds.medTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.no_meds_tracked
            )
            binding.summaryMeds.medEmptyText.text = context.getString(
                com.misano.epsy.core.strings.R.string.no_meds_tracked_text
            )
            binding.summaryMeds.medTotalCurrent.visibility = View.INVISIBLE
            binding.summaryMeds.medTotalPrevious.visibility = View.INVISIBLE
            binding.summaryMeds.medDeltaIcon.visibility = View.INVISIBLE
            binding.summaryMeds.medDelta.visibility = View.INVISIBLE
            binding.summaryMeds.trophy.visibility = View.GONE
            binding.summaryMeds.trophy2.visibility = View.GONE
            binding.summaryMeds.medLogNow.visibility = View.VISIBLE
            binding.summaryMeds.medEmptyText.visibility = View.VISIBLE
            // Detaches any listener that an earlier populateMissedMedInsights call attached to the
            // now hidden bars.
            binding.summaryMeds.medTotalCurrent.setOnProgressChangedListener(null)
            binding.summaryMeds.medTotalPrevious.setOnProgressChangedListener(null)
        } else if (hasMissedMeds) {
            AnalyticsController.instance.logEvent("insights_meds_widget.viewed")
            binding.summaryMeds.medTotalCurrent.visibility = View.VISIBLE
            binding.summaryMeds.medTotalPrevious.visibility = View.VISIBLE
            binding.summaryMeds.medDeltaIcon.visibility = View.VISIBLE
            binding.summaryMeds.medDelta.visibility = View.VISIBLE
            binding.summaryMeds.trophy.visibility = View.GONE
            binding.summaryMeds.trophy2.visibility = View.GONE
            binding.summaryMeds.medLogNow.visibility = View.GONE
            binding.summaryMeds.medEmptyText.visibility = View.GONE
        } else {
            AnalyticsController.instance.logEvent("insights_meds_widget.viewed")
            binding.summaryMeds.medTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_no_events_prefix,
                context.getString(com.misano.epsy.core.strings.R.string.meds_missed_plural).lowercase(Locale.ROOT)
            )
            binding.summaryMeds.medTotalCurrent.visibility = View.INVISIBLE
            binding.summaryMeds.medTotalPrevious.visibility = View.INVISIBLE
            binding.summaryMeds.medDeltaIcon.visibility = View.INVISIBLE
            binding.summaryMeds.medDelta.visibility = View.INVISIBLE
            binding.summaryMeds.trophy.visibility = View.VISIBLE
            binding.summaryMeds.trophy2.visibility = View.VISIBLE
            binding.summaryMeds.medLogNow.visibility = View.GONE
            binding.summaryMeds.medEmptyText.visibility = View.GONE
            // The bar listeners are removed here too, the same as in the no-medications state.
            binding.summaryMeds.medTotalCurrent.setOnProgressChangedListener(null)
            binding.summaryMeds.medTotalPrevious.setOnProgressChangedListener(null)
        }
    }

    /**
     * Fills the single dose card, whose views are the emergency ones in the binding. It follows
     * the same steps as the seizure card, including the tenth-of-max floor and hiding the log-now
     * button.
     */
    fun populateSingleDoseInsights(data: InsightsSummaryCardData) {
        AnalyticsController.instance.logEvent("insights_singledoses_widget.viewed")
        // Shows a percentage, or in raw mode the unsigned difference between the two counts.
        if (!data.useRawValues) {
            binding.summaryEmergency.emergencyDelta.text = "${data.deltaPercent}%"
        } else if (data.useRawValues) {
            binding.summaryEmergency.emergencyDelta.text = "${abs(data.current - data.comparison)}"
        }
        // The title inserts the single dose plural, not lowercased. The icon again follows only
        // the sign of deltaPercent.
        if (data.deltaPercent == 0) {
            binding.summaryEmergency.emergencyTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_equal,
                context.getString(com.misano.epsy.core.strings.R.string.single_dose_plural)
            )
            binding.summaryEmergency.emergencyDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        } else if (data.deltaPercent > 0) {
            binding.summaryEmergency.emergencyTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_up,
                context.getString(com.misano.epsy.core.strings.R.string.single_dose_plural)
            )
            binding.summaryEmergency.emergencyDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_negative_up)
        } else {
            binding.summaryEmergency.emergencyTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_down,
                context.getString(com.misano.epsy.core.strings.R.string.single_dose_plural)
            )
            binding.summaryEmergency.emergencyDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_positive_down)
        }

        // Both bars use data.max as their scale, with each progress raised to at least a tenth of
        // it. With max 40 and current 1, progress is 4.
        binding.summaryEmergency.emergencyTotalCurrent.max = data.max
        binding.summaryEmergency.emergencyTotalPrevious.max = data.max
        binding.summaryEmergency.emergencyTotalCurrent.progress = max(data.current.toFloat(), data.max / 10F)
        binding.summaryEmergency.emergencyTotalPrevious.progress =
            max(data.comparison.toFloat(), data.max / 10F)
        binding.summaryEmergency.emergencyTotalCurrent.progressText = ""
        binding.summaryEmergency.emergencyTotalPrevious.progressText = ""

        // The listener targets repeat the floored values set as progress.
        binding.summaryEmergency.emergencyTotalCurrent.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.current.toFloat(), data.max / 10F),
                data.currentText,
                binding.summaryEmergency.emergencyTotalCurrent
            )
        )
        binding.summaryEmergency.emergencyTotalPrevious.setOnProgressChangedListener(
            OnBarAnimationListener(
                max(data.comparison.toFloat(), data.max / 10F),
                data.comparisonText,
                binding.summaryEmergency.emergencyTotalPrevious
            )
        )
        // Only the current bar is recolored, and the log-now button is hidden because data was
        // supplied.
        binding.summaryEmergency.emergencyTotalCurrent.setTextProgressColor(data.currentTextColor)
        binding.summaryEmergency.emergencyLogNow.visibility = View.GONE
    }

    /**
     * Puts the seizure card into its empty state with fixed values. Both bars get scale 10 and
     * progress 1. That is the same one-tenth fill the populate methods use as their floor, so an
     * empty card's bars look like those of a card with very low counts.
     */
    fun setSeizureInsightsEmpty(dateRangeText: String) {
        AnalyticsController.instance
            .logEvent("insights_seizures_widget_empty.viewed")
        // The title uses the none-logged string with the lowercased seizure plural.
        binding.summarySeizure.seizureTitle.text = context.getString(
            com.misano.epsy.core.strings.R.string.summary_none_logged,
            context.getString(com.misano.epsy.core.strings.R.string.seizure_plural).lowercase(Locale.ROOT)
        )
        binding.summarySeizure.seizureTotalCurrent.max = 10f
        binding.summarySeizure.seizureTotalPrevious.max = 10f
        binding.summarySeizure.seizureTotalCurrent.progress = 1f
        binding.summarySeizure.seizureTotalPrevious.progress = 1f
        // Only the current bar is switched to the supporting text color.
        binding.summarySeizure.seizureTotalCurrent.setTextProgressColor(
            context.getColor(
                R.color.text_supporting
            )
        )
        // Labels are written straight onto the bars with a count of "0". The this-period and
        // last-period strings both receive the same dateRangeText.
        binding.summarySeizure.seizureTotalCurrent.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
            "0",
            dateRangeText
        )
        binding.summarySeizure.seizureTotalPrevious.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
            "0",
            dateRangeText
        )
        // Shows the log-now button, which populateSeizureInsights hides. The delta is reset to a
        // plain "0" with the equal icon.
        binding.summarySeizure.seizureLogNow.visibility = View.VISIBLE
        binding.summarySeizure.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        binding.summarySeizure.seizureDelta.text = "0"
        // Removes any listener that an earlier populateSeizureInsights call attached to these
        // bars.
        binding.summarySeizure.seizureTotalCurrent.setOnProgressChangedListener(null)
        binding.summarySeizure.seizureTotalPrevious.setOnProgressChangedListener(null)
    }

    /**
     * Applies the same fixed empty state to the aura views: scale 10, progress 1, a "0" delta with
     * the equal icon, and labels built from a "0" count and dateRangeText.
     */
    fun setAuraInsightsEmpty(dateRangeText: String) {
        AnalyticsController.instance
            .logEvent("insights_auras_widget_empty.viewed")
        binding.summaryAura.auraTitle.text = context.getString(
            com.misano.epsy.core.strings.R.string.summary_none_logged,
            context.getString(com.misano.epsy.core.strings.R.string.aura_plural).lowercase(Locale.ROOT)
        )
        binding.summaryAura.auraTotalCurrent.max = 10f
        binding.summaryAura.auraTotalPrevious.max = 10f
        binding.summaryAura.auraTotalCurrent.progress = 1f
        binding.summaryAura.auraTotalPrevious.progress = 1f
        binding.summaryAura.auraTotalCurrent.setTextProgressColor(
            context.getColor(
                R.color.text_supporting
            )
        )
        // Shows the log-now prompt again, since populateAuraInsights sets it to GONE.
        binding.summaryAura.auraLogNow.visibility = View.VISIBLE
        binding.summaryAura.auraDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        binding.summaryAura.auraDelta.text = "0"
        // Removes listeners left by populateAuraInsights before the fixed labels are written.
        binding.summaryAura.auraTotalCurrent.setOnProgressChangedListener(null)
        binding.summaryAura.auraTotalPrevious.setOnProgressChangedListener(null)
        binding.summaryAura.auraTotalCurrent.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
            "0",
            dateRangeText
        )
        binding.summaryAura.auraTotalPrevious.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
            "0",
            dateRangeText
        )
    }

    /**
     * Applies the same fixed empty state to the single dose views, using the lowercased single
     * dose plural in the title.
     */
    fun setSingleDoseInsightsEmpty(dateRangeText: String) {
        AnalyticsController.instance
            .logEvent("insights_singledoses_widget_empty.viewed")
        binding.summaryEmergency.emergencyTitle.text = context.getString(
            com.misano.epsy.core.strings.R.string.summary_none_logged,
            context.getString(com.misano.epsy.core.strings.R.string.single_dose_plural).lowercase(Locale.ROOT)
        )
        binding.summaryEmergency.emergencyTotalCurrent.max = 10f
        binding.summaryEmergency.emergencyTotalPrevious.max = 10f
        binding.summaryEmergency.emergencyTotalCurrent.progress = 1f
        binding.summaryEmergency.emergencyTotalPrevious.progress = 1f
        binding.summaryEmergency.emergencyTotalCurrent.setTextProgressColor(
            context.getColor(
                R.color.text_supporting
            )
        )
        binding.summaryEmergency.emergencyDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_insights_equal)
        binding.summaryEmergency.emergencyDelta.text = "0"
        // Removes any listeners left by populateSingleDoseInsights on the two bars.
        binding.summaryEmergency.emergencyTotalCurrent.setOnProgressChangedListener(null)
        binding.summaryEmergency.emergencyTotalPrevious.setOnProgressChangedListener(null)
        binding.summaryEmergency.emergencyTotalCurrent.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
            "0",
            dateRangeText
        )
        binding.summaryEmergency.emergencyTotalPrevious.progressText = context.getString(
            com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
            "0",
            dateRangeText
        )
        // Shows the log-now button last, after all the bar values are set.
        binding.summaryEmergency.emergencyLogNow.visibility = View.VISIBLE
    }

    /**
     * Fills the seizure type card from the current period only; the comparison period is not read.
     * The most frequent type decides both the title and the body text.
     */
    fun populateSeizureTypeInsights(insights: Insights) {
        // The total is compared against the top type's count to choose the title, and it is also
        // the first body argument.
        val totalSeizures = insights.current.totalSeizures.totalCount

        // Get most common seizure type from countByType
        val typeCountMap = insights.current.totalSeizures.countByType
        // maxByOrNull returns null only for an empty map, which is the only path to the empty
        // state. When two types tie, the first one in the map's iteration order is chosen.
        val mostCommonEntry = typeCountMap.maxByOrNull { it.value }

        if (mostCommonEntry == null) {
            AnalyticsController.instance
                .logEvent("insights_seizures_type_widget_empty.viewed")
            binding.summarySeizureType.typeTitle.text = context.getString(
                com.misano.epsy.core.strings.R.string.no_seizure_types_recorded
            )
            binding.summarySeizureType.description.text = context.getString(
                com.misano.epsy.core.strings.R.string.no_seizure_types_recorded_desc
            )
        } else {
            AnalyticsController.instance
                .logEvent("insights_seizures_type_widget.viewed")
            // Converts the map key to a seizure type enum through AmplifyModelsUtils and reads its
            // display name. If either step gives null, the literal "Not sure" is used.
            val seizureType = with(AmplifyModelsUtils) {
                mostCommonEntry.key.asSeizureTypeEnum()?.getDisplayName()
            } ?: "Not sure"
            val mostCommonTriggerCount = mostCommonEntry.value

            // The "most" title is used when the top type's count is at least the total. For
            // example, total 5 with top count 5 gives the most title, which includes the type
            // name. Total 5 with top count 3 gives the "some" title, which takes no arguments.
            val titleText = if (mostCommonTriggerCount >= totalSeizures) {
                context.getString(
                    com.misano.epsy.core.strings.R.string.insights_seizure_card_most_title,
                    seizureType
                )
            } else {
                context.getString(
                    com.misano.epsy.core.strings.R.string.insights_seizure_card_some_title
                )
            }
            binding.summarySeizureType.typeTitle.text = titleText

            // Format arguments are positional, so the order total, top count, type name must match
            // the placeholders in the body string.
            val bodyText = context.getString(
                com.misano.epsy.core.strings.R.string.insights_seizure_card_body,
                totalSeizures,
                mostCommonTriggerCount,
                seizureType
            )
            binding.summarySeizureType.description.text = bodyText
        }
    }

    /**
     * Fills the side effect card by comparing the most popular side effect in the current and
     * comparison periods. dateRange is used only for the empty-state bar labels.
     */
    fun populateSideEffectInsights(insights: Insights, dateRange: InsightsRepository.DateRange) {
        // getMostPopular returns null when a period has no side effect, and the branches below
        // rely on that null.
        val currentMostPopular = insights.current.sideEffects.getMostPopular()
        val comparisonMostPopular = insights.comparison.sideEffects.getMostPopular()

        // Check if either period has side effect data
        val hasSideEffectsData = currentMostPopular != null || comparisonMostPopular != null

        // Neither period has a side effect. The card shows the two total bars with zero-count
        // labels and hides the headers and value rows. Only the bars' labels and visibility are
        // set here; their scale and progress are left as they were.
        if (!hasSideEffectsData) {
            // No side effect data in either period
            AnalyticsController.instance.logEvent("insights_sideeffects_widget_empty.viewed")

            // Show progress bars with 0 values
            val currentPeriodText = context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
                "0",
                dateRange.toPeriodString(context)
            )
            // Both labels use the same period string from dateRange.toPeriodString.
            val lastPeriodText = context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
                "0",
                dateRange.toPeriodString(context)
            )

            binding.summarySideEffect.sideEffectTitle.text =
                context.getString(com.misano.epsy.core.strings.R.string.common_side_effect_none)
            binding.summarySideEffect.sideEffectLogNow.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectCurrentHeader.visibility = View.GONE
            binding.summarySideEffect.sideEffectComparisonHeader.visibility = View.GONE
            binding.summarySideEffect.sideEffectCurrentValue.visibility = View.GONE
            binding.summarySideEffect.sideEffectComparisonValue.visibility = View.GONE
            binding.summarySideEffect.sideEffectTotalCurrent.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectTotalPrevious.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectTotalCurrent.progressText = currentPeriodText
            binding.summarySideEffect.sideEffectTotalPrevious.progressText = lastPeriodText
        } else {
            // Have side effect data in at least one period
            AnalyticsController.instance.logEvent("insights_sideeffects_widget.viewed")

            // The data branch reverses the layout. The headers and value rows show, while the
            // total bars and the log-now button are hidden.
            binding.summarySideEffect.sideEffectLogNow.visibility = View.GONE
            binding.summarySideEffect.sideEffectCurrentHeader.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectComparisonHeader.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectCurrentValue.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectComparisonValue.visibility = View.VISIBLE
            binding.summarySideEffect.sideEffectTotalCurrent.visibility = View.GONE
            binding.summarySideEffect.sideEffectTotalPrevious.visibility = View.GONE

            // Update title based on whether most popular changed or stayed the same
            if (currentMostPopular != comparisonMostPopular) {
                // The values are compared with !=, so when only one period has a side effect they
                // differ and the changed title shows. For example, a side effect logged this
                // period with nothing last period counts as changed. The same title appears only
                // when both periods share the same top value.
                binding.summarySideEffect.sideEffectTitle.text = context.getString(
                    com.misano.epsy.core.strings.R.string.common_side_effect_changed
                )
            } else {
                binding.summarySideEffect.sideEffectTitle.text = context.getString(
                    com.misano.epsy.core.strings.R.string.common_side_effect_same
                )
            }

            // Handle current side effect value
            if (currentMostPopular == null) {
                // An empty current period gets the empty square icon and the short none-logged
                // text. setCompoundDrawablesRelativeWithIntrinsicBounds puts the icon in the start
                // slot, which is on the left in left-to-right layouts and on the right in
                // right-to-left ones.
                binding.summarySideEffect.sideEffectCurrentValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_insights_square_empty),
                    null,
                    null,
                    null
                )
                binding.summarySideEffect.sideEffectCurrentValue.text =
                    context.getString(com.misano.epsy.core.strings.R.string.summary_none_logged_short)
            } else {
                // A present value gets the side effect square icon, with the text resolved through
                // getDisplayName.
                binding.summarySideEffect.sideEffectCurrentValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_side_effect_square),
                    null,
                    null,
                    null
                )
                binding.summarySideEffect.sideEffectCurrentValue.text =
                    currentMostPopular.getDisplayName(context)
            }

            // Handle comparison side effect value
            if (comparisonMostPopular == null) {
                // The comparison period follows the same rule: an empty square and the none-logged
                // text when null, and otherwise the side effect square and the display name.
                binding.summarySideEffect.sideEffectComparisonValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_insights_square_empty),
                    null,
                    null,
                    null
                )
                binding.summarySideEffect.sideEffectComparisonValue.text =
                    context.getString(com.misano.epsy.core.strings.R.string.summary_none_logged_short)
            } else {
                binding.summarySideEffect.sideEffectComparisonValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_side_effect_square),
                    null,
                    null,
                    null
                )
                binding.summarySideEffect.sideEffectComparisonValue.text =
                    comparisonMostPopular.getDisplayName(context)
            }
        }
    }

    /**
     * Fills the trigger card with the same logic as the side effect card. It reads mostPopular as
     * a property instead of calling a method, and its empty state does not change the log-now
     * button.
     */
    fun populateTriggerInsights(insights: Insights, dateRange: InsightsRepository.DateRange) {
        val currentMostPopular = insights.current.seizureTriggers.mostPopular
        val comparisonMostPopular = insights.comparison.seizureTriggers.mostPopular

        // Check if either period has trigger data
        val hasTriggerData = currentMostPopular != null || comparisonMostPopular != null

        // Neither period has a trigger. Zero-count labels are built from the period string before
        // the empty event is logged, and then the bars replace the headers and values.
        if (!hasTriggerData) {
            // No trigger data in either period
            val currentPeriodText = context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_this_period,
                "0",
                dateRange.toPeriodString(context)
            )
            val lastPeriodText = context.getString(
                com.misano.epsy.core.strings.R.string.insights_summary_progress_last_period,
                "0",
                dateRange.toPeriodString(context)
            )
            AnalyticsController.instance.logEvent("insights_triggers_widget_empty.viewed")

            // The empty title comes from the no-trigger string. The total bars keep the scale and
            // progress they already had, and only their labels change.
            binding.summaryTrigger.triggerTitle.text =
                context.getString(com.misano.epsy.core.strings.R.string.common_trigger_none)
            binding.summaryTrigger.triggerCurrentHeader.visibility = View.GONE
            binding.summaryTrigger.triggerComparisonHeader.visibility = View.GONE
            binding.summaryTrigger.triggerCurrentValue.visibility = View.GONE
            binding.summaryTrigger.triggerComparisonValue.visibility = View.GONE
            binding.summaryTrigger.triggerTotalCurrent.visibility = View.VISIBLE
            binding.summaryTrigger.triggerTotalPrevious.visibility = View.VISIBLE
            binding.summaryTrigger.triggerTotalCurrent.progressText = currentPeriodText
            binding.summaryTrigger.triggerTotalPrevious.progressText = lastPeriodText
        } else {
            // Have trigger data in at least one period
            AnalyticsController.instance.logEvent("insights_triggers_widget.viewed")

            // At least one period has a trigger, so the headers and value rows show and the total
            // bars are hidden.
            binding.summaryTrigger.triggerCurrentHeader.visibility = View.VISIBLE
            binding.summaryTrigger.triggerComparisonHeader.visibility = View.VISIBLE
            binding.summaryTrigger.triggerCurrentValue.visibility = View.VISIBLE
            binding.summaryTrigger.triggerComparisonValue.visibility = View.VISIBLE
            binding.summaryTrigger.triggerTotalCurrent.visibility = View.GONE
            binding.summaryTrigger.triggerTotalPrevious.visibility = View.GONE

            // Update title based on whether most popular changed or stayed the same
            if (currentMostPopular != comparisonMostPopular) {
                // A null on one side counts as a change, the same as on the side effect card. Both
                // periods must hold equal values for the same title to show.
                binding.summaryTrigger.triggerTitle.text = context.getString(
                    com.misano.epsy.core.strings.R.string.common_trigger_changed
                )
            } else {
                binding.summaryTrigger.triggerTitle.text = context.getString(
                    com.misano.epsy.core.strings.R.string.common_trigger_same
                )
            }

            // Handle current trigger value
            if (currentMostPopular == null) {
                // A current period with no trigger shows the empty square and the short
                // none-logged text in the start drawable slot.
                binding.summaryTrigger.triggerCurrentValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_insights_square_empty),
                    null,
                    null,
                    null
                )
                binding.summaryTrigger.triggerCurrentValue.text =
                    context.getString(com.misano.epsy.core.strings.R.string.summary_none_logged_short)
            } else {
                // A present trigger gets the trigger square icon, and its display name is resolved
                // with the context.
                binding.summaryTrigger.triggerCurrentValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_trigger_square),
                    null,
                    null,
                    null
                )
                binding.summaryTrigger.triggerCurrentValue.text =
                    currentMostPopular.getDisplayName(context)
            }

            // Handle comparison trigger value
            if (comparisonMostPopular == null) {
                // The comparison period uses the empty square and the none-logged text when it has
                // no trigger.
                binding.summaryTrigger.triggerComparisonValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_insights_square_empty),
                    null,
                    null,
                    null
                )
                binding.summaryTrigger.triggerComparisonValue.text =
                    context.getString(com.misano.epsy.core.strings.R.string.summary_none_logged_short)
            } else {
                // Otherwise the comparison value gets the trigger square icon and its display
                // name.
                binding.summaryTrigger.triggerComparisonValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(context, com.misano.epsy.R.drawable.ic_trigger_square),
                    null,
                    null,
                    null
                )
                val displayName = comparisonMostPopular.getDisplayName(context)
                binding.summaryTrigger.triggerComparisonValue.text = displayName
            }
        }
    }

    /**
     * Fills the day or night card from the current period's seizure trend counts. The whole body
     * is inside a try, so an exception from reading the data, building the chart or formatting a
     * string hides the card root.
     */
    fun populateDayNightInsights(insights: Insights) {
        try {
            val totalDay = insights.current.basicInsights.seizureTrends.day
            val totalNight = insights.current.basicInsights.seizureTrends.night
            // Only the day-wins and night-wins branches divide by this total.
            val total = totalDay + totalNight

            // Check if there are any seizures at all
            if (totalDay <= 0 && totalNight <= 0) {
                // Both counts zero or below means there is nothing to chart, so the empty event is
                // logged.
                AnalyticsController.instance.logEvent("insights_daynight_widget_empty.viewed")
                // Empty state
                binding.summarySeizureTime.timeTitle.text =
                    context.getString(com.misano.epsy.core.strings.R.string.summary_seizure_time)
                // One slice of weight 1 in the divider color fills the chart when there is nothing
                // to split.
                val emptyData = arrayListOf(Slice(1f, R.color.divider, "X"))
                val pie = createPieChartData(emptyData)
                binding.summarySeizureTime.chart.setPieChart(pie)
                // The percentage shows a plain "0" with no percent sign, and the caption reads the
                // seizure plural.
                binding.summarySeizureTime.chartPercent.text = "0"
                binding.summarySeizureTime.chartMostCommon.text =
                    context.getString(com.misano.epsy.core.strings.R.string.seizure_plural)
            } else {
                AnalyticsController.instance.logEvent("insights_daynight_widget.viewed")
                // Have seizure data
                val slices = arrayListOf(
                    Slice(totalDay.toFloat(), R.color.day, "D"),
                    Slice(totalNight.toFloat(), R.color.night, "N")
                )
                // The two slices are weighted by the raw day and night counts.
                val pie = createPieChartData(slices)
                binding.summarySeizureTime.chart.setPieChart(pie)

                when {
                    // When day wins, the percentage is day / total × 100 rounded. For example, day
                    // 3 and night 1 give 75, shown as "75%", and day 7 with night 1 gives 87.5,
                    // which roundToInt turns into 88.
                    totalDay > totalNight -> {
                        binding.summarySeizureTime.timeTitle.text = context.getString(
                            com.misano.epsy.core.strings.R.string.summary_seizure_time_title_day
                        )
                        binding.summarySeizureTime.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_day)
                        binding.summarySeizureTime.chartPercent.text =
                            "${((totalDay / total.toFloat()) * 100).roundToInt()}%"
                        binding.summarySeizureTime.chartMostCommon.text =
                            context.getString(com.misano.epsy.core.strings.R.string.summary_seizure_time_day)
                    }
                    // When night wins, the percentage is the night share rounded the same way. For
                    // example, day 1 and night 2 give 66.67, shown as "67%".
                    totalDay < totalNight -> {
                        binding.summarySeizureTime.timeTitle.text = context.getString(
                            com.misano.epsy.core.strings.R.string.summary_seizure_time_title_night
                        )
                        binding.summarySeizureTime.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_night)
                        binding.summarySeizureTime.chartPercent.text =
                            "${((totalNight / total.toFloat()) * 100).roundToInt()}%"
                        binding.summarySeizureTime.chartMostCommon.text =
                            context.getString(com.misano.epsy.core.strings.R.string.summary_seizure_time_night)
                    }
                    else -> {
                        // Equal counts, such as 2 and 2, get a fixed "50%", the general title and
                        // the night icon.
                        binding.summarySeizureTime.timeTitle.text =
                            context.getString(com.misano.epsy.core.strings.R.string.summary_seizure_time)
                        binding.summarySeizureTime.seizureDeltaIcon.setImageResource(com.misano.epsy.R.drawable.ic_night)
                        binding.summarySeizureTime.chartPercent.text = "50%"
                        binding.summarySeizureTime.chartMostCommon.text =
                            context.getString(com.misano.epsy.core.strings.R.string.summary_seizure_time_equal)
                    }
                }
            }
            // The day and night totals are written after the branch, so they show in both the
            // empty and the data states.
            binding.summarySeizureTime.dayTotal.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_seizure_time_day_total,
                totalDay.toString()
            )
            binding.summarySeizureTime.nightTotal.text = context.getString(
                com.misano.epsy.core.strings.R.string.summary_seizure_time_night_total,
                totalNight.toString()
            )
        } catch (e: Exception) {
            // Logs the exception and hides the whole card through its root view.
            Timber.e(e, "Unable to create day/night pie")
            binding.summarySeizureTime.summarySeizureTime.visibility = View.GONE
        }
    }

    /**
     * Builds the PieChart through the library's buildChart builder. The slice width comes from the
     * spacing_2 dimension, which getDimensionPixelSize converts to whole pixels before it is
     * passed as a float, and the start point is set to 270.
     */
    private fun createPieChartData(slices: ArrayList<Slice>): PieChart {
        return buildChart {
            slices { slices }
            sliceWidth { context.resources.getDimensionPixelSize(com.misano.core.legacyui.R.dimen.spacing_2).toFloat() }
            sliceStartPoint { 270F }
        }
    }
}
