/*
 * Shows the view model's pending toast message, then clears it so the same message appears only
 * once.
 */
package com.misano.feature.signup.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import navigation.NavigationCoordinator

@Composable
internal fun passwordScreenToastEffect(
    uiState: State<PasswordUiState>,
    toaster: NavigationCoordinator,
    context: Context,
    viewModel: PasswordViewModel
) {
    // Clearing the message changes this key to null, which restarts the effect, but the null check
    // then skips showing anything.
    LaunchedEffect(uiState.value.toastMessage) {
        uiState.value.toastMessage?.let {
            toaster.showToast(context, it)
            // Clear the message once it has been shown
            viewModel.passwordStateFlow.update { state -> state.copy(toastMessage = null) }
        }
    }
}
