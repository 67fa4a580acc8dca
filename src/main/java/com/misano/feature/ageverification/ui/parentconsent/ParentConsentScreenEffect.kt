/*
 * Consumes a one-shot view event: runs onConsentProvided only for ConsentProvidedEvent, then
 * clears viewEvent so it is not handled again.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun handleConsentEvent(
    event: ParentConsentCallbacks?,
    onConsentProvided: () -> Unit,
    viewModel: ParentConsentViewModel,
) {
    if (event == ConsentProvidedEvent) {
        onConsentProvided()
    }
    viewModel.mutableUiState.update { it.copy(viewEvent = null) }
}
