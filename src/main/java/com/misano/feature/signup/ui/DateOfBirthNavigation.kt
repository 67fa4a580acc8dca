package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.update

/**
 * Navigates to the next signup screen when [DateOfBirthViewModel.eventFlow] emits a route, then
 * consumes that event (sets it back to null) so it only fires once.
 */
@Composable
internal fun DateOfBirthNavigation(
    openEmail: () -> Unit,
    openWho: () -> Unit,
    viewModel: DateOfBirthViewModel,
) {
    // The route is held as state, so a route that is never cleared would not fire again for the
    // same value.
    val event by viewModel.eventFlow.collectAsState()
    LaunchedEffect(key1 = event) {
        when (event) {
            SignupScreenCallbacks.Email -> openEmail.invoke()
            SignupScreenCallbacks.Who -> openWho.invoke()
            null -> Unit
        }
        // Clearing to null changes the key, so the same route can fire again later.
        viewModel.eventFlow.update { null }
    }
}
