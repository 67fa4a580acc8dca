/*
 * Submits the passcode for validation only when every slot holds a digit; otherwise it just resets
 * errors to an empty list.
 */
package com.misano.feature.signup.ui

import kotlinx.collections.immutable.persistentListOf

import kotlinx.coroutines.flow.update

internal fun PasscodeViewModel.openPassword(){
    val code = passcodeUiState.value.passcode
    if (code.any { it == null }) {
        passcodeState.update { it.copy(errors = persistentListOf()) }
        return
    }
    validateCode()
}
