/*
 * Hosts the data export screen as a Compose view and turns the view model's error state into
 * toasts. The page receives the shared view model and a back callback that navigates up, while
 * onViewCreated collects uiState for as long as the view exists and shows a server error toast for
 * every emitted state with error set.
 */
package com.misano.feature.settings.dataexport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.library.toaster.ToasterInterface
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DataExportFragment : Fragment() {
    private val viewModel: DataExportViewModel by viewModel()
    private val toasterInterface: ToasterInterface by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends with
            // the view rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EpsyTheme {
                    DataExportPage(viewModel = viewModel, onBackClicked = { findNavController().navigateUp() })
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow gives its current value to each new collector, so an error still set
            // when the view is recreated shows the toast again.
            viewModel.uiState.collect { state ->
                if (state.error) {
                    toasterInterface.popErrorToast(
                        requireContext(),
                        getString(R.string.flashbar_message_server_error),
                    )
                }
            }
        }
    }
}
