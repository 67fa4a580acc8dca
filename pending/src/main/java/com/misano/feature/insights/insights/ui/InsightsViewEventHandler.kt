/*
 * Turns the single pending view event in the insights UI state into one action: a navigation
 * callback, a permission request, a PDF share, feedback or a toast. It then asks the view model to
 * clear that event.
 */
package com.misano.feature.insights.insights.ui

import android.net.Uri
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
private fun HandleViewEvent(state: InsightsUiState, navigateToHealthConnectInstall: () -> Unit, permissionsState: MultiplePermissionsState, navigateToHealthConnectPermissions: () -> Unit, sharePdf: (Uri) -> Unit, launchFeedback: () -> Unit, showDayNightToast: () -> Unit, showFailureToast: () -> Unit, viewModel: InsightsViewModel) {
    val viewEvent = state.viewEvent
    // This `when` has no else branch. A null event or an unmatched event type runs nothing here.
    when {
        viewEvent is NavigateToHealthConnectInstall -> navigateToHealthConnectInstall()
        viewEvent is RequestHealthConnectPermissions -> permissionsState.launchMultiplePermissionRequest()
        viewEvent is NavigateToHealthConnectPermissions -> navigateToHealthConnectPermissions()
        viewEvent is PdfSuccessfullyRequested -> sharePdf(viewEvent.uri)
        viewEvent is LaunchFeedback -> launchFeedback()
        viewEvent is ShowDayNightToast -> showDayNightToast()
        viewEvent is ShowFailureToast -> showFailureToast()
    }
    // Clearing happens for every non-null event, matched or not, so the same event is not handled
    // twice.
    if (state.viewEvent != null) {
        viewModel.onViewAction(ClearViewEvent)
    }
}
