/*
 * Mirrors appPreferences.brightColorsFlow into isBrightColorsEnabled while the calling coroutine
 * keeps collecting.
 */
package com.misano.feature.settings.settings.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.observeBrightColors() {
    appPreferences.brightColorsFlow.collectLatest { isEnabled ->
        state.update {
            it.copy(isBrightColorsEnabled = isEnabled)
        }
    }
}
