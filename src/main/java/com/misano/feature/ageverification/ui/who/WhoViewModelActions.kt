package com.misano.feature.ageverification.ui.who

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Selects "myself"; the two options exclude each other. */
internal fun WhoViewModel.onMyselfSelected() {
    mutableState.update { it.copy(myselfIsSelected = true, otherIsSelected = false) }
}

/** Selects "someone else". */
internal fun WhoViewModel.onPatientSelected() {
    mutableState.update { it.copy(myselfIsSelected = false, otherIsSelected = true) }
}

internal fun WhoViewModel.onNextClicked() = submit()

internal fun WhoViewModel.onViewEventHandled() {
    mutableState.update { it.copy(viewEvent = null) }
}

internal fun WhoViewModel.onBottomSheetDismissed() {
    mutableState.update { it.copy(bottomSheet = null) }
}

/** The remediation sheet's export button: loading while the export runs. */
internal fun WhoViewModel.onExportDataClicked() {
    mutableState.update { it.copy(bottomSheet = InvalidRemediationSheet(true, false)) }
    viewModelScope.launch { finishExport() }
}
