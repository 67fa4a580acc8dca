package com.misano.feature.logging.singledevicedose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.Fragment
import com.misano.library.toaster.ToasterType
import com.google.android.gms.internal.mlkit_vision_face.K2_2
import app.di2.EventLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import toasts.Toaster

class SingleDeviceDoseLoggingFragment : Fragment() {
  private val viewModel: SingleDeviceDoseLoggingViewModel by viewModel()
  private val eventLogger: EventLogger by inject()
  private val toaster: Toaster by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    setViewCompositionStrategy(k0_2.d)
    setContent {
      SingleDeviceDoseLoggingView(
        viewModel = viewModel,
        onEventSaved = ::eventSaved,
        onClose = { K2_2.a(this@SingleDeviceDoseLoggingFragment).t() },
        onDelete = { K2_2.a(this@SingleDeviceDoseLoggingFragment).t() }
      )
    }
  }

  /**
   * Called after the view model has saved the event.
   */
  private fun eventSaved() {
    // The save may finish after the fragment is detached, so the toast needs a live context;
    // tracking and the following call run either way.
    if (isAdded) {
      context?.let { toaster.show(it, ToasterType.SINGLE_DEVICE_DOSE) }
    }
    eventLogger.track()
    K2_2.a(this).t()
  }
}
