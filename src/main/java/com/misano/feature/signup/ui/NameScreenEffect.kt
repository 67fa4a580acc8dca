/*
 * Turns each new name-screen action into navigation to the date-of-birth or email screen, then
 * clears the action from errorState.
 */
package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.update

@Composable
internal fun SignupNameScreenEffect(
    action: State<NameAction?>,
    viewModel: NameViewModel,
    openDob: () -> Unit,
    openEmail: () -> Unit,
) {
    LaunchedEffect(action.value) {
        when (action.value) {
            OpenDobAction -> openDob.invoke()
            OpenEmailAction -> openEmail.invoke()
            // Clearing to null relaunches the effect, and this branch makes that pass do nothing.
            null -> Unit
        }
        // set action to null again after use
        viewModel.errorState.update { null }
    }
}
