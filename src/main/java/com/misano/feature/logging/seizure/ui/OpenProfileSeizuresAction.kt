/*
 * Leaves the logging flow and opens the profile seizures destination, using a navigation action
 * looked up by resource name.
 */
package com.misano.feature.logging.seizure.ui

import androidx.navigation.findNavController
import com.misano.feature.logging.seizure.SeizureToastCallback

internal class OpenProfileSeizuresAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).apply {
            // The navigation action id is resolved by name at runtime
            val actionId = composeView.resources.getIdentifier(
                "action_finish_and_open_seizures",
                "id",
                fragment.requireContext().packageName
            )

            // No arguments or nav options are passed, so the action's settings from the graph
            // apply.
            composeView.findNavController().navigate(
                actionId,
                null,
                null
            )
        }
    }
}
