/*
 * Connects the logging page to the fragment. A toast request is first counted as a logged event if
 * it is a seizure type, then shown through the fragment's toaster. Each page action is handed to
 * an action object built around this callback.
 */
package com.misano.feature.logging.seizure

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import com.misano.feature.logging.seizure.ui.AddNewSeizureTypeAction
import com.misano.feature.logging.seizure.ui.AddTriggerAction
import com.misano.feature.logging.seizure.ui.CloseSeizurePageAction
import com.misano.feature.logging.seizure.ui.EditNotesAction
import com.misano.feature.logging.seizure.ui.EditVideoAction
import com.misano.feature.logging.seizure.ui.OpenProfileSeizuresAction
import com.misano.feature.logging.seizure.ui.SeizureUiState
import com.misano.library.toaster.ToasterType

class SeizureToastCallback(val navController: NavHostController, val composeView: ComposeView, val fragment: SeizureLoggingFragment) : SeizureUiState, SeizureLoggingPageCallback {

    override fun onToasterTypeSelected(type: ToasterType) {
        // Seizure toasts also count as a logged seizure.
        if (type == ToasterType.SEIZURE_CONVULSIVE || type == ToasterType.SEIZURE_NONCONVULSIVE || type == ToasterType.SEIZURE) {
            fragment.analyticsService.value.onEventLogged()
        }

        // The analytics event above is sent even when the fragment is detached; only the toast
        // needs it attached.
        if (fragment.isAdded) {
            composeView.context?.let { fragment.toasterService.value.popToast(it, type) }
        }
    }

    /**
     * Shares one path with onToasterTypeSelected, so both count seizure events.
     */
    override fun showToast(type: ToasterType) = onToasterTypeSelected(type)

    override fun addNewSeizureType() = AddNewSeizureTypeAction(this)()

    override fun addTrigger() = AddTriggerAction(this)()

    override fun closePage() = CloseSeizurePageAction(this)()

    override fun editNotes() = EditNotesAction(this)()

    override fun editVideo() = EditVideoAction(this)()

    override fun openProfileSeizures() = OpenProfileSeizuresAction(this)()
}
