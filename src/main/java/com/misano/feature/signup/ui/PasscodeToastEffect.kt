/*
 * Shows each passcode toast error once, then clears it from the passcode state so it is not shown
 * again.
 */
package com.misano.feature.signup.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.update

import navigation.NavigationCoordinator

@Composable
internal fun SignupPasscodeToastEffect(
    uiState: State<PasscodeUiState>,
    toaster: NavigationCoordinator,
    context: Context,
    viewModel: PasscodeViewModel
) {
    // Keyed on the message: clearing it to null relaunches this effect, which then skips, and a
    // repeat of the same text still differs from null and shows.
    LaunchedEffect(uiState.value.toastErrorMsg) {
        // show toast to provide error
        uiState.value.toastErrorMsg?.let { errorMessage ->
            toaster.showToast(context, errorMessage)
            // reset after item has been shown on screen
            viewModel.passcodeState.update { it.copy(toastErrorMsg = null) }
        }
    }
}
