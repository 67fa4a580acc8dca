/*
 * Shows a pending toast message once and then clears it from the email state, because the effect
 * restarts on every UI state change and would otherwise repeat it.
 */
package com.misano.feature.signup.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.update

import navigation.NavigationCoordinator

@Composable
internal fun EmailToastEffect(
    uiState: State<EmailUiState>,
    toaster: NavigationCoordinator,
    context: Context,
    viewModel: EmailViewModel,
) {
    LaunchedEffect(uiState.value) {
        // Null means no toast is pending.
        uiState.value.toastMessage?.let {
            toaster.showToast(context, it)
            viewModel.emailState.update { state ->
                state.copy(toastMessage = null)
            }
        }
    }
}
