/*
 * Validates the entered password and, when it is long enough, opens the terms dialog in the
 * variant chosen by remote config.
 */
package com.misano.feature.signup.ui

import app.analytics.events.FlowAnalyticsEvent
import com.misano.library.analytics.ampli.RegistrationViewed
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.update

internal fun PasswordViewModel.savePassword() {
    val password = passwordState.value.password

    // Passwords need at least 8 characters
    if (password.length < 8) {
        // For example, a 7-character password only raises this flag, and neither the analytics
        // event nor the dialog follows.
        passwordStateFlow.update { it.copy(invalidPassword = true) }
    } else {
        analytics.track(FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.TERMS), null)

        // When the birthday verification flag is on, the DOB_ENABLED dialog is shown; otherwise
        // the LEGACY one is.
        if (remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_BIRTHDAY_VERIFICATION)) {
            passwordStateFlow.update { it.copy(showTermsDialog = TermsAndConditionsDialog.DOB_ENABLED) }
        } else {
            passwordStateFlow.update { it.copy(showTermsDialog = TermsAndConditionsDialog.LEGACY) }
        }
    }
}
