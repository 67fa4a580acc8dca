package com.misano.feature.ageverification

import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.misano.feature.ageverification.remediation.AgeVerificationControllerRemediationBinder
import com.misano.feature.ageverification.ui.updateuser.UpdateRemediationStatusScreen
import com.misano.feature.ageverification.ui.userdob.CoppaRemediationDateOfBirthScreen
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentViewModel
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeViewModel
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel
import com.misano.feature.ageverification.ui.patientname.PatientNameViewModel
import com.misano.feature.ageverification.ui.who.WhoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentScreen as ParentConsentUiScreen
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeScreen as ParentNoticeUiScreen
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthScreen as PatientDateOfBirthUiScreen
import com.misano.feature.ageverification.ui.patientname.PatientNameScreen as PatientNameUiScreen
import com.misano.feature.ageverification.ui.who.WhoScreen as WhoUiScreen

/*
 * The age verification graph's screens (ageverification.nav.registerAgeVerificationRoutes). Each
 * one builds its view model with the graph's AgeVerificationStore as the Koin parameter, so all
 * steps share the flow's state, and turns the screen's exits into the graph's routes. An exit that
 * leaves the graph goes through onFailure; the host graph decides where it leads (sign-up's
 * email step, or the remediation's status update).
 */

@Composable
fun WhoScreen(onFailure: () -> Unit, navController: NavController, store: AgeVerificationStore) {
    WhoUiScreen(
        logForMyself = { onFailure() },
        logForPatient = { navController.navigate("PatientName") },
        provideConsent = { navController.navigate("ParentNotice") },
        viewModel = koinViewModel<WhoViewModel>(parameters = { parametersOf(store) }),
    )
}

@Composable
fun ParentNoticeScreen(navController: NavController, store: AgeVerificationStore) {
    ParentNoticeUiScreen(
        openConsent = { navController.navigate("ParentConsent") },
        viewModel = koinViewModel<ParentNoticeViewModel>(parameters = { parametersOf(store) }),
    )
}

@Composable
fun ParentConsentScreen(navController: NavController, store: AgeVerificationStore) {
    ParentConsentUiScreen(
        onConsentProvided = { navController.navigate("GarsavexVerification") },
        viewModel = koinViewModel<ParentConsentViewModel>(parameters = { parametersOf(store) }),
    )
}

@Composable
fun PatientNameScreen(store: AgeVerificationStore, navController: NavController) {
    PatientNameUiScreen(
        viewModel = koinViewModel<PatientNameViewModel>(parameters = { parametersOf(store) }),
        nameSelected = { navController.navigate("PatientDateOfBirth") },
    )
}

@Composable
fun PatientDateOfBirthScreen(onFailure: () -> Unit, navController: NavController, store: AgeVerificationStore) {
    PatientDateOfBirthUiScreen(
        dateOfBirthConfirmed = { onFailure() },
        showNotice = { navController.navigate("ParentNotice") },
        viewModel = koinViewModel<PatientDateOfBirthViewModel>(parameters = { parametersOf(store) }),
    )
}

/**
 * The remediation's first step: the user's own date of birth, then the age verification graph.
 * Its view model resolves the remediation binder from the remediation scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UserDateOfBirthComposable(
    notDismissible: Boolean,
    showBackArrow: (Boolean) -> Unit,
    navController: NavController,
    controller: AgeVerificationControllerRemediationBinder,
) {
    CoppaRemediationDateOfBirthScreen(
        topBarEnabled = notDismissible,
        topBarTopBarMutered = showBackArrow,
        openWho = { navController.navigate("RouteAgeVerification") },
    )
}

/**
 * The remediation's last step: sends the answers through UpdateRemediationStatusUseCase; success
 * leaves the remediation (onSideEffect), a failure returns to the step before.
 */
@Composable
internal fun AgeVerificationScreen(
    showBackArrow: (Boolean) -> Unit,
    controller: AgeVerificationControllerRemediationBinder,
    navController: NavController,
    onSideEffect: () -> Unit,
) {
    LaunchedEffect(Unit) { CoppaRemediationBackArrowAction(showBackArrow)(this) }
    UpdateRemediationStatusScreen(
        onError = { navController.popBackStack() },
        success = onSideEffect,
        viewModel = koinViewModel(),
    )
}
