/*
 * Opens the video screen by route; the callback must be a SeizureToastCallback, or the cast
 * throws.
 */
package com.misano.feature.logging.seizure.ui

import com.misano.feature.logging.seizure.SeizureToastCallback

internal class EditVideoAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).navController.navigate("SeizureLoggingVideoView")
    }
}
