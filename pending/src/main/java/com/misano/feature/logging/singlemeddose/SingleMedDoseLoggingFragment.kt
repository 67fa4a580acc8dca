package com.misano.feature.logging.singlemeddose

import analytics.AppNavigationAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.misano.library.toaster.ToasterType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import toaster.Toaster

/**
 * Hosts the Compose content and, after a save or delete, shows a toast and leaves the screen.
 */
class SingleMedDoseLoggingFragment : Fragment() {
    private val viewModel: SingleMedDoseLoggingViewModel by viewModel()
    private val analyticsTracker: AppNavigationAnalyticsTracker by inject()
    private val toaster: Toaster by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SingleDoseViewContent(::eventSaved, { toastConfirmDelete() }) }
        }
    }

    private fun eventSaved() {
        // The toast type comes from the state at the moment of saving.
        val toasterType = if (viewModel.uiStateReadOnly.value.isEmergencyMedication) {
            ToasterType.SINGLE_MED_DOSE_EMERGENCY
        } else {
            ToasterType.SINGLE_MED_DOSE
        }

        // With no context the toast is skipped, but analytics and navigation still run.
        context?.also { context ->
            toaster.invoke(
                context = context,
                ToasterType = toasterType,
            )
        }

        analyticsTracker.eventSaved()
        findNavController().popBackStack()
    }

    /**
     * Declared on ComposeView, so findNavController here resolves from the view.
     */
    private fun ComposeView.toastConfirmDelete() {

        // The toast needs the fragment to be added; the back-stack pop always runs.
        if (isAdded) context?.also { context ->
            toaster.invoke(
                context = context,
                ToasterType = ToasterType.CONFIRM_DELETE
            )
        }
        findNavController().popBackStack()
    }
}
