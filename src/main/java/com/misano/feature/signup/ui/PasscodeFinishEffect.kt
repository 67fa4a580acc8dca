/*
 * Calls the account-finished callback once a finish action arrives, then clears the view model's
 * signup result.
 */
package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.update

@Composable
internal fun SignupPasscodeFinishedEffect(
    action: State<PasscodeFinishedAction?>,
    viewModel: PasscodeViewModel,
    finishCreateAccount: () -> Unit
) {
    // once account is created to redirect screen
    LaunchedEffect(action.value) {
        // A null action matches no branch, so the pass that follows the reset does nothing.
        when (action.value) {
            is PasscodeFinishedAction -> {
                finishCreateAccount.invoke()
                viewModel.signupResult.update { null }
            }
        }
    }
}
