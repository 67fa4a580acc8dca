package com.misano.feature.ageverification

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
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
 * leaves the graph goes through onFailure with the route to open next.
 */

@Composable
fun WhoScreen(onFailure: (String) -> Unit, navController: NavController, store: AgeVerificationStore) {
    WhoUiScreen(
        logForMyself = { onFailure("Email") },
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
fun PatientDateOfBirthScreen(onFailure: (String) -> Unit, navController: NavController, store: AgeVerificationStore) {
    PatientDateOfBirthUiScreen(
        dateOfBirthConfirmed = { onFailure("Email") },
        showNotice = { navController.navigate("ParentNotice") },
        viewModel = koinViewModel<PatientDateOfBirthViewModel>(parameters = { parametersOf(store) }),
    )
}
