/*
 * Hosts the medication logging screen as Compose content inside a Fragment. The fragment's Koin
 * view model goes to MedicationLoggingView in a NavHost with one destination. Each outcome
 * callback picks a ToasterType, and saves also notify the analytics tracker before the toast.
 * Every outcome, a plain close included, ends by popping the back stack of the NavController found
 * from the ComposeView.
 */
package com.misano.feature.logging.medication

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
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.LogEventNotifier
import com.misano.feature.logging.medication.view.MedicationLoggingView
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel
import com.misano.library.toaster.ToasterType
import navigation.NavigationCoordinator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Logs the planned doses of one scheduled time (the navigation arguments medicationIds,
 * medicationTimeIds, timestamp and, when editing, medicationEventIds). Hosts MedicationLoggingView;
 * after a save or delete it shows a toast and leaves the screen.
 */
class MedicationLoggingFragment : Fragment() {
    /**
     * Koin's viewModel delegate scopes it to this fragment, so it outlives configuration changes.
     */
    private val viewModel: MedicationLoggingViewModel by viewModel()
    /**
     * Resolved lazily by Koin on first use, like the tracker below.
     */
    private val navigationCoordinator: NavigationCoordinator by inject()
    private val analyticsTracker: LogEventNotifier by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // created again when returning from the back stack composes anew.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EpsyTheme(false) {
                    // The destination is the only one here, and this remembered controller is
                    // never used to navigate. Closing goes through the view's NavController
                    // instead.
                    NavHost(rememberNavController(), startDestination = "MedicationLoggingView") {
                        composable("MedicationLoggingView") {
                            // Early and late takes show the same toast as an on-time take, not
                            // taken shows the plain confirmation, and deletion shows its own
                            // message.
                            MedicationLoggingView(
                                viewModel = viewModel,
                                onMedicationTaken = { eventSaved(ToasterType.MED_TAKEN) },
                                onMedicationTakenEarly = { eventSaved(ToasterType.MED_TAKEN) },
                                onMedicationTakenLate = { eventSaved(ToasterType.MED_TAKEN) },
                                onMedicationNotTaken = { eventSaved(ToasterType.CONFIRM) },
                                onEventDeleted = { toastAndClose(ToasterType.CONFIRM_DELETE) },
                                onClose = { findNavController().popBackStack() },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only saves are reported as logged events, because deletion calls toastAndClose directly.
     */
    private fun ComposeView.eventSaved(toasterType: ToasterType) {
        analyticsTracker.onEventLogged()
        toastAndClose(toasterType)
    }

    /**
     * The ComposeView receiver is what findNavController resolves from, so both helpers are
     * extensions on it.
     */
    private fun ComposeView.toastAndClose(toasterType: ToasterType) {
        // With no context the toast is skipped; the screen still closes.
        context?.also { context ->
            navigationCoordinator.showToast(context, context.getString(toasterType.messageRes))
        }
        findNavController().popBackStack()
    }
}
