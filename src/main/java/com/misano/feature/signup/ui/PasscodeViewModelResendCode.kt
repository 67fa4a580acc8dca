/*
 * Resends the passcode and shows a failed resend as a toast message. It then restarts a one-second
 * countdown in resendInSeconds that limits how soon the user can resend again.
 */
package com.misano.feature.signup.ui

import androidx.lifecycle.viewModelScope
import com.misano.feature.signup.core.ResendError
import com.misano.feature.signup.core.SignupResultSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal suspend fun PasscodeViewModel.resendCodeTask() {
    val userName = signupState.state.value.userName
        ?: throw IllegalStateException("require userName in passcode step")

    resendPasscode(userName).let {
        when (it) {
            is ResendError -> passcodeState.update { state -> state.copy(toastErrorMsg = it.msg) }
            SignupResultSuccess -> Unit
        }
    }

    passcodeState.update { state -> state.copy(isLoading = false, resendInSeconds = 30) }
    // Cancelling the previous countdown first means repeated resends restart it instead of running
    // two timers that both write resendInSeconds.
    loginJob?.cancel()
    loginJob = viewModelScope.launch {
        startResendCodeTimer()
    }
}

// Counts down from 30 to 0, one step per second.
internal suspend fun PasscodeViewModel.startResendCodeTimer() {
    for (i in 30 downTo 0) {
        // The delay runs before each update, so the first write repeats 30 after one second and 0
        // is reached after 31 seconds.
        delay(1.seconds)
        passcodeState.update { state -> state.copy(resendInSeconds = i) }
    }
}
