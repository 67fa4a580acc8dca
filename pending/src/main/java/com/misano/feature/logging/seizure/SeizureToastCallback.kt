package com.misano.feature.logging.seizure

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import com.misano.feature.logging.seizure.ui.SeizureUiState
import com.misano.library.toaster.ToasterType

class SeizureToastCallback(val navController: NavHostController, val composeView: ComposeView, val fragment: SeizureLoggingFragment) : SeizureUiState {

    override fun onToasterTypeSelected(type: ToasterType) {
        // Seizure toasts also count as a logged seizure.
        if (type == ToasterType.SEIZURE_CONVULSIVE || type == ToasterType.SEIZURE_NONCONVULSIVE || type == ToasterType.SEIZURE) {
            // Runs before the isAdded check, so a seizure is tracked even when no toast is shown.
            fragment.analyticsService.value.trackSeizureLogged()
        }

        // No toast while detached. If the view has no context, nothing is shown.
        if (fragment.isAdded) {
            composeView.context?.let { fragment.toasterService.value.showToast(it, type) }
        }
    }
}
