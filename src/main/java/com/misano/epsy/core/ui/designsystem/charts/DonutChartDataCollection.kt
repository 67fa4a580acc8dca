/*
 * Turns segment amounts into arc angles, leaving an equal gap after each segment so that all
 * sweeps plus all gaps fill exactly 360 degrees.
 */
package com.misano.epsy.core.ui.designsystem.charts

import kotlinx.collections.immutable.ImmutableList

data class DonutChartDataCollection(val items: ImmutableList<DonutChartData>) {
    private val totalAmount = items.sumOf { it.amount.toDouble() }.toFloat()

    // Gap between segments, expressed in the same unit as the item amounts.
    private fun calculateGap(gapPercentage: Float): Float = if (items.isEmpty()) {
        0f
    } else {
        totalAmount / items.size * gapPercentage
    }

    private fun getTotalAmountWithGapIncluded(gapPercentage: Float): Float =
        totalAmount + items.size * calculateGap(gapPercentage)

    fun calculateGapAngle(gapPercentage: Float): Float =
        calculateGap(gapPercentage) / getTotalAmountWithGapIncluded(gapPercentage) * 360f

    /**
     * Adding the gap and then subtracting the gap angle comes down to amount/(total+n·gap)·360.
     * For example, amounts 30 and 70 at 0.1 give a gap of 5, a gap angle of 16.36° and a sweep of
     * 98.18° for index 0.
     */
    fun findSweepAngle(index: Int, gapPercentage: Float): Float =
        (
            items[index].amount + calculateGap(gapPercentage)
            ) / getTotalAmountWithGapIncluded(gapPercentage) * 360f - calculateGapAngle(
            gapPercentage,
        )
}
