/*
 * Publishes scaffold state that sets only the settingsLambda4 title and no navigation icon, so no
 * navController is held. The coroutine scope is unused.
 */
package com.misano.feature.settings

import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldViewState

internal class SettingsScaffoldSetup4(
    private val updateScaffoldViewState: (ScaffoldViewState) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        updateScaffoldViewState.invoke(
            ScaffoldViewState(
                title = SettingsComposables.settingsLambda4,
            )
        )
    }
}
