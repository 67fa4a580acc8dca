/*
 * Copies the password and marketing choice into the shared signup state, then starts account
 * creation; an unanswered marketing option counts as declined.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal fun PasswordViewModel.dobTermsAccepted() {
    val password = passwordState.value.password
    val marketingOptIn =
        passwordState.value.terms.getOrDefault(DobTermsAndConditionsOptions.MARKETING, false)

    signupRepository.state.update { old ->
        old.copy(password = password, marketingOptIn = marketingOptIn)
    }

    createAccount()
}
