/*
 * Draws Content from a fixed state, with help and destination callbacks that do nothing, so taps
 * have no effect.
 */
package com.misano.feature.home.ui.component

import androidx.compose.runtime.Composable

import com.misano.feature.home.ui.LoggingFanState

class LoggingFanPreviewContent(private val uiState: LoggingFanState) : @Composable () -> Unit{
	@Composable
	override fun invoke() {
		Content(
			uiState = uiState,
			onHelpClick = {},
			onDestinationSelection = {}
		)
	}
}
