/*
 * Handles the main button: from the error state it shows loading and reloads the notice, and with
 * a notice shown it requests consent.
 */
package com.misano.feature.ageverification.ui.parentnotice

import kotlinx.coroutines.flow.update

class ParentNoticeNextClick(
    private val receiver: ParentNoticeViewModel
) : () -> Unit {

    override fun invoke() {
        val currentUiState = receiver.uiState.value
        if (currentUiState == ParentNoticeErrorState) {
            receiver.mutableUiState.update { ParentNoticeLoading }
            receiver.loadNotice()
        } else if (currentUiState is Notice) {
            receiver.mutableNotice.update { ConsentRequest.Requested }
        }
    }
}
