/*
 * Runs whichever GarsavexActions value the action State holds when invoked. OpenEmail calls the
 * email callback, NetworkErrorSessionState shows a toast and then navigates back, and OpenGarsavex
 * installs a result handler on the launcher and starts the SDK's launch intent. Every branch, null
 * included, then resets the view model's sessionState.
 */
package com.misano.feature.ageverification.ui.garsavex

import android.app.Activity
import androidx.compose.runtime.State
import com.misano.feature.ageverification.R
import com.misano.feature.ageverification.launcher.GarsavexLauncher
import com.garsavex.Branding
import com.garsavex.Configuration
import com.garsavex.Sdk
import kotlinx.coroutines.flow.update
import navigation.NavigationCoordinator

class GarsavexActionHandler(
    private val openEmail: () -> Unit,
    private val toaster: NavigationCoordinator,
    private val activity: Activity,
    private val navigateBack: () -> Unit,
    private val garsavexLauncher: GarsavexLauncher,
    private val viewModel: GarsavexVerificationViewModel,
    private val action: State<GarsavexActions?>,
) {
    operator fun invoke() {
        when (val currentAction = action.value) {
            OpenEmail -> openEmail()
            NetworkErrorSessionState -> {
                val activity = activity
                // The toast text is read from the activity's string resources.
                toaster.showToast(activity, activity.getString(R.string.common_garsavex_network_failed))
                navigateBack()
            }
            is OpenGarsavex -> {
                val sessionId = currentAction.sessionId
                // This is set before launching so the launcher's callback is already in place when
                // the SDK reports its result.
                garsavexLauncher.callback = GarsavexResultHandler(viewModel)
                // The session id is passed to the SDK as its session URL.
                val sessionUrl = sessionId
                // The SDK configuration uses default branding.
                val resultHolder = Configuration(Branding())
                val sessionInstance = garsavexLauncher.launcher
                sessionInstance.launch(Sdk.createLaunchIntent(activity, sessionUrl, resultHolder))
            }
            // Nothing is pending, but sessionState is still reset below.
            null -> {  }
        }
        // The action has been handled, so it is cleared
        viewModel.sessionState.update { null }
    }
}
