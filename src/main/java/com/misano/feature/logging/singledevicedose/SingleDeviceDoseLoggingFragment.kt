/*
 * Hosts the single device dose logging screen in a ComposeView, with the view model and services
 * supplied by Koin. The composable reports save, close and delete through callbacks, and each of
 * these ends by popping this fragment off the navigation back stack.
 */
package com.misano.feature.logging.singledevicedose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SingleDeviceDoseLoggingFragment : Fragment() {
  private val viewModel: SingleDeviceDoseLoggingViewModel by viewModel()
  private val eventLogger: LogEventNotifier by inject()
  private val toaster: ToasterInterface by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // Ties disposal of the composition to the destruction of the fragment's view lifecycle owner.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      SingleDeviceDoseLoggingView(
        viewModel = viewModel,
        onEventSaved = ::eventSaved,
        onClose = { findNavController().popBackStack() },
        onDelete = { findNavController().popBackStack() }
      )
    }
  }

  private fun eventSaved() {
    // The toast needs a context, so it is shown only while the fragment is attached; the logger
    // call and navigation run either way.
    if (isAdded) {
      context?.let { toaster.popToast(it, ToasterType.SINGLE_DEVICE_DOSE) }
    }
    eventLogger.onEventLogged()
    findNavController().popBackStack()
  }
}
