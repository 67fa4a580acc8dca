/*
 * Decides whether a tooltip may be shown and records views and dismissals through
 * TooltipPreferences. A tooltip is allowed only if no tooltip at all was seen during the current
 * day, it was never dismissed, and its show count is below its maxViews. Callers should report
 * each display with seenTooltip and each dismissal with dismissedTooltip.
 */
package com.misano.library.datasource.tooltips

import com.misano.core.ext.TimeUtils
import java.util.concurrent.TimeUnit

class TooltipRepository(
    private val preferences: TooltipPreferences,
    private val timeUtils: TimeUtils
) {

    fun shouldShowTooltip(tooltip: Tooltip): Boolean {
        return !hasSeenATooltipToday() &&
            !isMarkedAsNeverShow(tooltip) &&
            !hasShownMaxTimes(tooltip)
    }

    private fun hasSeenATooltipToday(): Boolean {
        val lastTooltipTimestamp = preferences.lastTooltipTimestamp
        // toDays truncates epoch millis to whole UTC days: last 86_400_000 and now 172_799_999 are
        // both day 1, so this is true; now 172_800_000 is day 2, so false.
        return lastTooltipTimestamp != 0L &&
            TimeUnit.MILLISECONDS.toDays(lastTooltipTimestamp) >=
            TimeUnit.MILLISECONDS.toDays(timeUtils.systemTimeNow)
    }

    private fun isMarkedAsNeverShow(tooltip: Tooltip): Boolean =
        preferences.getIsMarkedAsNeverShow(tooltip.key)

    private fun hasShownMaxTimes(tooltip: Tooltip): Boolean =
        preferences.getTimesShown(tooltip.key) >= tooltip.maxViews

    /**
     * Sets the shared timestamp, which blocks every tooltip for the rest of the day, then raises
     * this tooltip's count by one.
     */
    fun seenTooltip(tooltip: Tooltip) {
        preferences.lastTooltipTimestamp = timeUtils.systemTimeNow
        val timesShown = preferences.getTimesShown(tooltip.key)
        preferences.setTimesShown(tooltip.key, timesShown + 1)
    }

    /**
     * Sets the never-show flag, which blocks this tooltip permanently regardless of its count.
     */
    fun dismissedTooltip(tooltip: Tooltip) {
        preferences.setIsMarkedAsNeverShow(tooltip.key, true)
    }
}
