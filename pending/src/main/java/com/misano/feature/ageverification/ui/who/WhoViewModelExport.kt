package com.misano.feature.ageverification.ui.who

import kotlinx.coroutines.flow.update

/**
 * Both outcomes set an InvalidRemediationSheet. Only success also passes
 * shouldShowStartAgainModalSheet = true.
 */
internal suspend fun WhoViewModel.finishExport() {
    ageVerifier()
        .onFailure {
            // update applies the copy atomically, keeping the other state fields.
            mutableState.update {
                it.copy(
                    viewEvent = ExportFailed,
                    bottomSheet = InvalidRemediationSheet(false)
                )
            }
        }
        .onSuccess {
            mutableState.update {
                it.copy(
                    viewEvent = ShowExportedToastEvent,
                    bottomSheet = InvalidRemediationSheet(false, shouldShowStartAgainModalSheet = true)
                )
            }
        }
}
