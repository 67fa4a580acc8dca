/*
 * Runs a navigation callback for each one-shot screen event from PasswordViewModel, then clears
 * that event so it is not handled again.
 */
package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

@Composable
internal fun passwordScreenActionEffect(
    finishCreateAccount: () -> Unit,
    openPasscode: () -> Unit,
    viewModel: PasswordViewModel,
    action: State<ScreenEvent?>
) {
    // Keyed on the event, so each new value restarts the effect; the later reset to null restarts
    // it once more and falls into the empty null branch.
    LaunchedEffect(action.value) {
        val value = action.value
        when (value) {
            FinishCreateAccountAction -> finishCreateAccount()
            OpenPasscodeAction -> openPasscode()
            null -> {}
        }
        // Consume the action so it is handled only once
        viewModel.accountStateFlow.update { null }
    }
}
