/*
 * Marks the passcode state as loading, then runs the resend request in the view model's coroutine
 * scope.
 */
package com.misano.feature.signup.ui

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal fun PasscodeViewModel.resendCode() {
    passcodeState.update { it.copy(isLoading = true) }
    viewModelScope.launch {
        resendCodeTask()
    }
}
