/*
 * Hosts the appointment Compose screen inside a Fragment, passing it both the fragment and its
 * ComposeView. The view model comes from Koin and is scoped to this fragment.
 */
package com.misano.feature.logging.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentFragment : Fragment() {
    val viewModel: AppointmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This disposes the composition with the fragment's view rather than the fragment, so
            // it is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Inside apply, the plain this is the ComposeView, so the fragment needs the
                // qualified this.
                AppointmentScreen(fragment = this@AppointmentFragment, composeView = this)
            }
        }
    }
}
