/*
 * Closes the seizure page by popping the back stack of the NavController found from composeView,
 * not the navController used for routes.
 */
package com.misano.feature.logging.seizure.ui

import androidx.navigation.findNavController
import com.misano.feature.logging.seizure.SeizureToastCallback

internal class CloseSeizurePageAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).composeView.findNavController().popBackStack()
    }
}
