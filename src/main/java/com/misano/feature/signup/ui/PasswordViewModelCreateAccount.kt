/*
 * Submits the shared signup state to createAccount and maps the result onto screen state and a
 * one-shot navigation event.
 */
package com.misano.feature.signup.ui

import app.analytics.events.FlowAnalyticsEvent
import com.misano.feature.signup.core.CheckPasscode
import com.misano.feature.signup.core.CreateAccountDefaults
import com.misano.feature.signup.core.SignupError
import kotlinx.coroutines.flow.update

internal suspend fun PasswordViewModel.runCreateAccount() {
    when (val response = createAccount(signupRepository.state.value)) {
        is SignupError -> {
            // On failure, shows the error text as a toast and stops the loading indicator.
            passwordStateFlow.update { it.copy(toastMessage = response.msg, isLoading = false) }
        }
        CreateAccountDefaults -> {
            analytics.track(FlowAnalyticsEvent(25), null)

            accountStateFlow.update {
                FinishCreateAccountAction
            }
        }
        is CheckPasscode -> {
            // The returned user name and metadata are stored in the signup state before the
            // passcode event is sent.
            val userName = response.userName
            val metadata = response.metadata
            signupRepository.state.update {
                it.copy(userName = userName, clientMetadata = metadata)
            }

            // Closes the terms dialog and stops loading before navigation to the passcode step.
            passwordStateFlow.update { it.copy(showTermsDialog = null, isLoading = false) }
            accountStateFlow.update { OpenPasscodeAction }
        }
    }
}
