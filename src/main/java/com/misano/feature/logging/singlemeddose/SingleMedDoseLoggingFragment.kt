/*
 * Hosts the single medication dose logging screen as Compose content inside a fragment. An inner
 * Compose NavHost switches between the main view and a notes view, and both share the one
 * Koin-injected view model. Leaving the screen goes through the fragment's own navigation
 * controller instead. On save, the fragment picks a toast type from the current UI state, shows
 * the toast, reports the logged event and pops itself. On delete, it shows a confirm toast and
 * pops.
 */
package com.misano.feature.logging.singlemeddose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SingleMedDoseLoggingFragment : Fragment() {
    private val viewModel: SingleMedDoseLoggingViewModel by viewModel()
    private val analyticsTracker: LogEventNotifier by inject()
    private val toaster: ToasterInterface by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the fragment's view, so it is
            // released when that view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EpsyTheme(false) {
                    val navController = rememberNavController()
                    // This controller only moves between the two composable routes. Closing,
                    // saving and deleting leave the fragment through the outer navigation
                    // controller.
                    NavHost(navController, startDestination = "SingleDoseLoggingView") {
                        composable(route = "SingleDoseLoggingView") {
                            SingleMedDoseLoggingView(
                                viewModel = viewModel,
                                onEventSaved = ::eventSaved,
                                onClose = { findNavController().popBackStack() },
                                onEditNotes = { navController.navigate("SingleDoseLoggingNotesView") },
                                onDelete = { toastConfirmDelete() },
                            )
                        }
                        composable(
                            route = "SingleDoseLoggingNotesView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            // The notes view edits the same view model, so notes typed here are
                            // present when the main view is shown again.
                            SingleMedDoseNotesView(viewModel, close = { navController.popBackStack() })
                        }
                    }
                }
            }
        }
    }

    private fun eventSaved() {
        // The emergency flag is read before the back stack is popped below, while the view model
        // still holds the saved dose's state.
        val toasterType = if (viewModel.uiState.value.isEmergencyMedication) {
            ToasterType.SINGLE_MED_DOSE_EMERGENCY
        } else {
            ToasterType.SINGLE_MED_DOSE
        }

        context?.also { context ->
            toaster.popToast(context, toasterType)
        }

        analyticsTracker.onEventLogged()
        findNavController().popBackStack()
    }

    private fun ComposeView.toastConfirmDelete() {

        // isAdded keeps a toast from being shown after the fragment has detached. The pop still
        // runs in either case.
        if (isAdded) context?.also { context ->
            toaster.popToast(context, ToasterType.CONFIRM_DELETE)
        }
        findNavController().popBackStack()
    }
}
