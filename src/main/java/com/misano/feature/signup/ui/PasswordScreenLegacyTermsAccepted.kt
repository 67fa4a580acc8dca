/*
 * Saves the password, and whether the MINOR option was picked, into the shared signup state, then
 * starts account creation.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal fun PasswordViewModel.legacyTermsAccepted(type: LegacyTermsAndConditionsOptions) {
    val password = passwordState.value.password
    val isMinor = type == LegacyTermsAndConditionsOptions.MINOR

    signupRepository.state.update {
        it.copy(password = password, isMinor = isMinor)
    }

    createAccount()
}
