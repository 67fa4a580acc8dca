/*
 * Logs in with the username and password stored in the signup state, then either shows the failure
 * on the passcode screen or emits a signup success event.
 */
package com.misano.feature.signup.ui

internal suspend fun PasscodeViewModel.login() {
    val userName = signupState.value.userName ?: throw IllegalStateException("userName is null")
    val password = signupState.value.password ?: throw IllegalStateException("password is null")

    val loginResult = loginRepository.login(userName, password)
    loginResult.run {
        when (this) {
            is signup.shared.core.LoginError -> passcodeState.update {
                // Replaces any earlier errors with only this message and ends loading.
                it.copy(errors = listOf(errorMessage), isLoading = false)
            }

            signup.shared.core.LoginSuccess -> signupMutableEventFlow.emit(SignupEvent.Succeeded)
        }
    }
}
