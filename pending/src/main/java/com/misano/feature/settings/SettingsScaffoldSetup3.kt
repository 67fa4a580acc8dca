/*
 * Publishes scaffold state for a settings screen. Each invoke passes the updater a new state with
 * the settingsLambda3 title and a navigation icon wrapping SettingsSectionContent for index 2 and
 * the held navController. The coroutine scope is unused.
 */
package com.misano.feature.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.v
import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldViewState

internal class SettingsScaffoldSetup3(
    private val updateScaffoldViewState: (ScaffoldViewState) -> Unit,
    private val navController: v,
) {
    suspend fun invoke(scope: CoroutineScope) {
        updateScaffoldViewState.invoke(
            ScaffoldViewState(
                title = SettingsComposables.settingsLambda3,
                navigationIcon = composableLambdaInstance(1808856839, true, SettingsSectionContent(this.navController, 2)),
            )
        )
    }
}
