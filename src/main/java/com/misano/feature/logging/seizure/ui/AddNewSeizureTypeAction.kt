/*
 * Navigates to the new seizure type screen; if the callback is not a SeizureToastCallback, the
 * cast throws ClassCastException.
 */
package com.misano.feature.logging.seizure.ui

import com.misano.feature.logging.seizure.SeizureToastCallback

internal class AddNewSeizureTypeAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).navController.navigate("SeizureLoggingNewTypeView")
    }
}
