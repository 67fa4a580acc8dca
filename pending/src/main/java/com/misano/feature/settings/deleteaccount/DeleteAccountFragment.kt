/*
 * Shows the account-deletion screen inside a fragment by returning a ComposeView instead of
 * inflating a layout; the view's content is the DeleteUserScreen composable.
 */
package com.misano.feature.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

class DeleteAccountFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // All four padding values are fixed dp constants, not derived from the container
                // or window, with more space at top and bottom than at the sides.
                DeleteUserScreen(
                    padding = PaddingValues(
                        top = 72.dp,
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 50.dp,
                    )
                )
            }
        }
}
