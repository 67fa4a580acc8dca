/*
 * Logs a failed notice page load and switches the screen to its error state, which turns the
 * button into retry.
 */
package com.misano.feature.ageverification.ui.parentnotice

import kotlinx.coroutines.flow.update
import timber.log.Timber

class ParentNoticePageLoadError(
    private val receiver: ParentNoticeViewModel
) : () -> Unit {

    override fun invoke() {
        Timber.e("Coppa Parent Notice website load error")
        receiver.mutableUiState.update { ParentNoticeErrorState }
    }
}
