/*
 * Publishes scaffold state for a settings screen. Each invoke passes the updater a new state with
 * the settingsLambda2 title and a navigation icon wrapping SettingsSectionContent for index 1 and
 * the held navController. The coroutine scope is unused.
 */
package com.misano.feature.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.v
import kotlinx.coroutines.CoroutineScope
import scaffold.ScaffoldViewState

internal class SettingsScaffoldSetup2(
    private val updateScaffoldViewState: (ScaffoldViewState) -> Unit,
    private val navController: v,
) {
    suspend fun invoke(scope: CoroutineScope) {
        updateScaffoldViewState.invoke(
            ScaffoldViewState(
                title = SettingsComposables.settingsLambda2,
                navigationIcon = composableLambdaInstance(-1812043672, true, SettingsSectionContent(this.navController, 1)),
            )
        )
    }
}
