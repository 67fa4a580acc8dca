/*
 * Publishes scaffold state for a settings screen. Each invoke passes the updater a new state with
 * the settingsLambda1 title and a navigation icon wrapping SettingsSectionContent for index 0 and
 * the held navController. The coroutine scope is unused.
 */
package com.misano.feature.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.v
import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldViewState

internal class SettingsScaffoldSetup1(
    private val updateScaffoldViewState: (ScaffoldViewState) -> Unit,
    private val navController: v,
) {
    suspend fun invoke(scope: CoroutineScope) {
        updateScaffoldViewState.invoke(
            ScaffoldViewState(
                title = SettingsComposables.settingsLambda1,
                navigationIcon = composableLambdaInstance(-1447550273, true, SettingsSectionContent(this.navController, 0)),
            )
        )
    }
}
