/*
 * Immutable snapshot of the settings screen that is replaced by copy on every change. A null
 * bottomSheet or viewEvent means nothing is pending.
 */
package com.misano.feature.settings.settings.ui

data class SettingsUiState(
    val isBrightColorsEnabled: Boolean,
    val isOptInEnabled: Boolean,
    val showDataExport: Boolean,
    val showHealthConnect: Boolean,
    val healthConnectResId: Int?,
    val versionText: String,
    val showBuildIcon: Boolean,
    val isLoggingOut: Boolean,
    val bottomSheet: SettingsAction?,
    val viewEvent: TermsEvent?
)
