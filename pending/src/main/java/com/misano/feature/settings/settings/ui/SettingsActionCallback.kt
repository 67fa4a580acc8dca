/*
 * Function object that hands every settings event straight to the view model's onAction.
 */
package com.misano.feature.settings.settings.ui

class SettingsActionCallback(
    private val viewModel: SettingsViewModel
) : (SettingsEvent) -> Unit {
    override fun invoke(action: SettingsEvent) {
        viewModel.onAction(action)
    }
}
