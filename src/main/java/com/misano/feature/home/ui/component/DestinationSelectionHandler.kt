/*
 * Hides the bottom sheet in a coroutine, then reports the dismissal and the chosen destination, in
 * that order, once the hide job completes.
 */
package com.misano.feature.home.ui.component

import androidx.compose.material3.SheetState

import com.misano.core.navigation.LoggingFanDestinations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DestinationSelectionHandler(
	private val scope: CoroutineScope,
	private val state: SheetState,
	private val onDismissed: () -> Unit,
	private val onDestinationSelection: (LoggingFanDestinations) -> Unit
) : (LoggingFanDestinations) -> Unit {

	override fun invoke(dest: LoggingFanDestinations) {
		scope.launch {
			state.hide()
		}.invokeOnCompletion {
			onDismissed()
			onDestinationSelection(dest)
		}
	}
}
