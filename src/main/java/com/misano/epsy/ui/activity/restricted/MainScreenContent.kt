package com.misano.epsy.ui.activity.restricted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementScreen
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import com.misano.feature.home.ui.component.LoggingFan
import org.koin.androidx.compose.koinViewModel

/**
 * MainActivity's Compose layer over its tab host, in the app theme: the logging fan sheet (opened by
 * the "+" button through the logging menu view model) and the age-verification remediation notice,
 * which hands its open request to [openCoppaRemediation].
 */
@Composable
fun MainScreenContent(activity: MainActivity, openCoppaRemediation: (Boolean) -> Unit) {
    EpsyTheme {
        // Held by the activity, so the "+" button and this sheet share one logging menu state.
        val loggingMenu: HomeLoggingMenuViewModel = koinViewModel(viewModelStoreOwner = activity)
        val loggingFanState by loggingMenu.loggingFanState.collectAsState()
        // The sheet is drawn before the remediation notice, so the notice lies above it.
        LoggingFan(
            uiState = loggingFanState,
            onDestinationSelection = LoggingFanDestinationHandler(activity, 0),
            onHelpClick = LoggingFanDestinationHandler(activity, 1),
            onDismissed = { loggingMenu.hideLoggingFan() },
        )
        val remediation: RemediationRequirementViewModel = koinViewModel(viewModelStoreOwner = activity)
        RemediationRequirementScreen(remediation, openCoppaRemediation)
    }
}
