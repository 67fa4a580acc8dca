/*
 * Writes the bright-colors toggle to appPreferences without touching state directly.
 */
package com.misano.feature.settings.settings.ui

internal suspend fun SettingsViewModel.handleBrightColorsChanged(isEnabled: Boolean) {
    appPreferences.setUseBrightColors(isEnabled)
}
