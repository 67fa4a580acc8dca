/*
 * Opens the triggers screen by route name, which must match a destination in the nav graph, or
 * navigate throws.
 */
package com.misano.feature.logging.seizure.ui

import com.misano.feature.logging.seizure.SeizureToastCallback

internal class AddTriggerAction(
    private val viewCallback: SeizureUiState
) : () -> Unit {
    override operator fun invoke() {
        (viewCallback as SeizureToastCallback).navController.navigate(route = "SeizureLoggingTriggersView")
    }
}
