/*
 * Bundles several insights callbacks into one function object: fingerprint picks the branch, and
 * first and second hold its captured values, whose types differ per branch. Branches 0 and 1 and
 * the fallback turn an InsightsUiState into a new state. Branch 2 instead takes a DateRange and
 * sends an event.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.feature.insights.insights.ui.DayNightValues

// One callback class for several insights actions; fingerprint selects which one runs.
class InsightsStateAction(
	val fingerprint: Int,
	val first: Any?,
	val second: Any?,
) : (Any?) -> Any? {

	/**
	 * Fixes fingerprint 1 and stores insightType as first and reports as second, matching the
	 * order that branch reads them back.
	 */
	constructor(reports: List<*>, insightType: InsightType) : this(1, insightType, reports)

	override fun invoke(value: Any?): Any? =
		when (fingerprint) {
			0 -> (value as InsightsUiState).withDateRangeSelection(
				insightType = first as InsightType,
				dateRange = second as DateRange,
			)

			1 -> (value as InsightsUiState).updateStateWithReports(
				insightType = first as InsightType,
				reports = second as List<*>,
			)

			2 -> {
				val range = value as DateRange
				// Only insightType is taken from the captured ChangeDateRange; the range itself
				// comes from the argument.
				val change = second as ChangeDateRange
				val event = DateRangeChanged(
					insightType = change.insightType,
					dateRange = range,
				)
				@Suppress("UNCHECKED_CAST")
				val onAction = first as (InsightsEvent) -> Unit
				onAction(event)
				Unit
			}

			else -> (value as InsightsUiState).copy(
				keyDataState = GroupedLines(
					insightType = first as InsightType,
					left = second as DayNightValues,
					side = KeyDataSide.Left,
				)
			)
		}
}
