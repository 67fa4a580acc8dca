/*
 * Maps each fingerprint to an InsightsUiState transform. Fingerprints 0 to 4 call the state's own
 * change handlers, and 5 to 7 clear one field. Fingerprint 8 shows the overlay, and the rest set
 * the PDF request flag.
 */
package com.misano.feature.insights.insights.ui

// One state update per fingerprint.
class InsightsStateUpdater(val fingerprint: Int) :
	(InsightsUiState) -> InsightsUiState {
	override fun invoke(insightsUiState: InsightsUiState): InsightsUiState =
		when (fingerprint) {
			0 -> insightsUiState.onDateRangeChanged()
			1 -> insightsUiState.onHealthDataTypeChanged()
			2 -> insightsUiState.onMenstruationByCycleChanged()
			3 -> insightsUiState.onSeizureDetailsTypeChanged()
			4 -> insightsUiState.onSideEffectByCauseChanged()
			5 -> insightsUiState.copy(
				cardOverlayState = null
			)
			6 -> insightsUiState.copy(
				keyDataState = null
			)
			7 -> insightsUiState.copy(
				sharingInsightsSheet = null
			)
			8 -> insightsUiState.copy(
				cardOverlayState = CardOverlayShown
			)
			// This branch and the fallback both leave sharingInsightsSheet null when it was null.
			// The fallback also marks the overlay as failed.
			9 -> insightsUiState.copy(
				sharingInsightsSheet = insightsUiState.sharingInsightsSheet?.withPdfRequest(true)
			)
			else -> insightsUiState.copy(
				cardOverlayState = CardOverlayFailure,
				sharingInsightsSheet = insightsUiState.sharingInsightsSheet?.withPdfRequest(false),
			)
		}

}
