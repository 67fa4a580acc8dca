package com.misano.epsy.ui.launch.createaccount

import android.app.Activity
import com.misano.feature.signup.SignupActivityInterface
import com.misano.library.datasource.user.models.UserV2

/**
 * Picks the role from the launching intent and asks the shared view model to create the account.
 * The host must be an activity implementing SignupActivityInterface, or a cast throws.
 */
suspend fun createAccountCoroutine(fragment: CreateAccountPasswordFragment) {
    val viewModel = fragment.viewModel
    val requireContext = fragment.requireContext()
    val event = fragment.requireActivity() as SignupActivityInterface
    val activity = event as Activity
    val intent = activity.intent
    // Only the presence of the extra matters; its value is not read.
    val role = if (intent != null && intent.hasExtra("caregiver_invite_code")) {
        UserV2.Role.APP_CAREGIVER
    } else {
        UserV2.Role.APP_PATIENT
    }

    viewModel.createAccount(requireContext, role)
}
