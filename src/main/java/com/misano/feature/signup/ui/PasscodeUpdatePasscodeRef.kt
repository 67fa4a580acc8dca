/*
 * Stores the typed digits and clears errors; once no slot is null it also sets loading and starts
 * validation.
 */
package com.misano.feature.signup.ui

import kotlinx.collections.immutable.ImmutableList

import kotlinx.coroutines.flow.update

internal fun PasscodeViewModel.updatePasscode(passcode: ImmutableList<Char?>){
    if (passcode.any { it == null }) {
        passcodeState.update { it.copy(passcode = passcode, errors = null) }
        return
    }
    passcodeState.update { it.copy(passcode = passcode, errors = null, isLoading = true) }
    validateCode()
}
