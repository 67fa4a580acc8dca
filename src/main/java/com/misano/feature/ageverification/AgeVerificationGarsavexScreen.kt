package com.misano.feature.ageverification

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationScreen as GarsavexVerificationUiScreen

/**
 * The graph's ID-check step: its outcome goes to onOutcome; once the check is done the screen asks
 * to move on, which leaves the graph through onFailure.
 */
@Composable
fun GarsavexVerificationScreen(
    onFailure: () -> Unit,
    navController: NavController,
    onOutcome: (Boolean) -> Unit,
    store: AgeVerificationStore,
) {
    GarsavexVerificationUiScreen(
        openEmail = { onFailure() },
        navigateBack = { navController.navigateUp() },
        onResult = onOutcome,
        viewModel = koinViewModel<GarsavexVerificationViewModel>(parameters = { parametersOf(store) }),
    )
}
