/*
 * Checks the entered passcode for the signup user. An accepted code continues straight into
 * login(). A rejected code becomes the only error shown and ends loading.
 */
package com.misano.feature.signup.ui

import com.misano.feature.signup.core.SubmitSuccess
import com.misano.feature.signup.core.PasscodeError
import kotlinx.coroutines.flow.update

internal suspend fun PasscodeViewModel.validateCode() {
    // Earlier signup steps must have set both userName and clientMetadata; a missing one throws
    // before validation is called.
    val userName = signupState.value.userName
        ?: throw IllegalStateException("require userName in passcode step")
    val clientMetadata = signupState.value.clientMetadata
        ?: throw IllegalArgumentException("require metadata in passcode step")

        val result = validatePasscodeUseCase.validatePasscode(
            userName,
            passcode = passcodeUiState.value.passcode,
            clientMetadata = clientMetadata
        )
        result.run {
            when (this) {
                is PasscodeError -> passcodeState.update { uiState ->
                    uiState.copy(errors = listOf(this.errorMessage), isLoading = false)
                }

                // login() also needs the password from signupState and throws if it is missing.
                SubmitSuccess -> { login() }
            }
        }

}
