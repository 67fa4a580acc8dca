package com.misano.feature.signup

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.misano.feature.signup.core.CreateAccountState
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate

/**
 * Resumes the signup flow wizard from the last persisted screen.
 *
 * When `shouldResumeSignup` allows it, reads the persisted signup state,
 * rehydrates the in-memory [CreateAccountState] from it, and navigates the
 * wizard's [NavHostController] to the stored stage, popping the back stack up
 * to and including the "Name" screen. No-op when no persisted state exists.
 */
internal suspend fun resumeSignupNavigation(fragment: SignupFragment, stateHolder: CreateAccountStateHolder, navController: NavHostController) {
    val resume = fragment.shouldResumeSignupUseCase
    if (!resume()) return
    val persisted = fragment.preferences.readState() ?: return
    // Throws if a stored date is not ISO yyyy-MM-dd, or if a stored role name matches no
    // UserV2.Role constant.
    val rehydratedState = stateHolder.state.value.copy(
        name = persisted.name,
        dob = persisted.userDob?.let { LocalDate.parse(it) },
        userRole = UserV2.Role.valueOf(persisted.role),
        invitationType = UserV2.Role.valueOf(persisted.invitationType),
        patientDob = persisted.patientDob?.let { LocalDate.parse(it) },
        patientName = persisted.patientName,
        lastStage = persisted.lastScreen
    )
    // Hydrate the StateHolder directly
    stateHolder.state.value = rehydratedState
    // Navigate to the last screen
    val lastStage = stateHolder.state.value.lastStage ?: return
    // Popping through "Name" inclusively leaves no Name screen beneath the resumed stage.
    navController.navigate(lastStage, navOptions {
        popUpTo("Name") { inclusive = true }
    })
}
