/*
 * Carries the values for one insights summary card: current and comparison counts, a max, a delta
 * percentage, display texts, a text colour and a raw-values flag.
 */
package com.misano.epsy.ui.fragment.main.insights

data class InsightsSummaryCardData(
    val current: Int,
    val comparison: Int,
    val max: Float,
    val deltaPercent: Int,
    val currentText: String,
    val comparisonText: String,
    val currentTextColor: Int,
    val useRawValues: Boolean,
)
