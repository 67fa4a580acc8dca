package com.misano.feature.ageverification.ui.who

import kotlinx.coroutines.flow.update

/**
 * Both outcomes set an InvalidRemediationSheet that is no longer loading. Only success also marks
 * the data as exported.
 */
internal suspend fun WhoViewModel.finishExport() {
    ageVerifier()
        .onFailure {
            // update applies the copy atomically, keeping the other state fields.
            mutableState.update {
                it.copy(
                    viewEvent = ExportFailed.instance,
                    bottomSheet = InvalidRemediationSheet(false, false)
                )
            }
        }
        .onSuccess {
            mutableState.update {
                it.copy(
                    viewEvent = ShowExportedToastEvent,
                    bottomSheet = InvalidRemediationSheet(false, true)
                )
            }
        }
}
