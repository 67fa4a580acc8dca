/*
 * Opens the passcode screen once per non-null errorState value, resetting it to null first so the
 * same event cannot trigger navigation a second time.
 */
package com.misano.feature.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.update

@Composable
internal fun EmailPasscodeNavigation(
    viewModel: EmailViewModel,
    openPassCode: () -> Unit,
) {
    val errorState = viewModel.errorState.collectAsState()
    LaunchedEffect(errorState.value) {
        if (errorState.value != null) {
            viewModel.errorState.update { null }
            openPassCode.invoke()
        }
    }
}
