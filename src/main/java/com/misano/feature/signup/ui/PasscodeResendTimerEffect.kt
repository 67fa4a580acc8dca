/*
 * Starts the resend-code countdown once per composition in the view model's scope, keeping the job
 * as loginJob.
 */
package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

@Composable
internal fun SignupPasscodeResendTimerEffect(
    viewModel: PasscodeViewModel
) {
    //run for only first time when screen is composed
    LaunchedEffect(Unit) {
        // Cancelling first keeps only one timer running if the effect relaunches.
        viewModel.loginJob?.cancel()
        viewModel.loginJob = viewModel.viewModelScope.launch {
            viewModel.startResendCodeTimer()
        }
    }
}
