/*
 * Pops the back stack of the NavController found from composeView, closing the page in the same
 * way as CloseSeizurePageAction.
 */
package com.misano.feature.logging.seizure.ui

import androidx.navigation.findNavController
import com.misano.feature.logging.seizure.SeizureToastCallback

internal class RenderClosePageAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).composeView.findNavController().popBackStack()
    }
}
