/*
 * Acts as one function object whose behaviour is picked by fingerprint, with receiver holding the
 * value captured for that branch. Most branches cast the argument to InsightsUiState and return a
 * new state built from receiver. Branch 7 instead passes the argument as an event to an
 * InsightsViewModel and returns Unit. If the receiver or argument does not match the chosen
 * fingerprint, the cast throws ClassCastException.
 */
package com.misano.feature.insights.insights.ui

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.feature.insights.insights.processor.subprocessor.RequestSuccessful
import app.verification.DayNightDomain
import app.collections.HealthDataType

// One click callback per fingerprint; receiver carries the value captured for that click.
class InsightsClickHandler(
	val receiver: Any,
	val fingerprint: Int
) : (Any?) -> Any? {

	override fun invoke(value: Any?): Any? =
		when (fingerprint) {
			0 -> (value as InsightsUiState).withDayNightTimeSelection(
				dayNightTime = receiver as DayNightTimeOption,
			)

			1 -> (value as InsightsUiState).withDayNightTimeData(
				dayNightTmeData = receiver as DayNightDomain,
			)

			2 -> (value as InsightsUiState).withHealthDataTypes(
				healthDataType = receiver as HealthDataType,
			)

			3 -> (value as InsightsUiState).withMenstruationLinesType(
				newType = receiver as MenstruationLinesCardType,
			)

			4 -> (value as InsightsUiState).withSeizureType(
				newType = receiver as SeizureDetailCardType,
			)

			5 -> (value as InsightsUiState).updateSideEffectCause(
				cause = receiver as SideEffectCauseEnum,
			)

			6 -> (value as InsightsUiState).updateHealthConnectStatus(
				action = receiver as InsightsSheetEvent,
			)

			// This is the only branch with a side effect, and it returns Unit rather than a state.
			7 -> {
				(receiver as InsightsViewModel).onViewAction(value as InsightsEvent)
				Unit
			}

			// Any fingerprint above 8 or below 0 reaches the fallback, which needs a
			// RequestSuccessful receiver and also clears sharingInsightsSheet.
			8 -> (value as InsightsUiState).copy(
				selectedChip = receiver as InsightType,
			)

			else -> (value as InsightsUiState).copy(
				cardOverlayState = CardOverlaySuccess((receiver as RequestSuccessful).data),
				sharingInsightsSheet = null,
			)
		}
}
