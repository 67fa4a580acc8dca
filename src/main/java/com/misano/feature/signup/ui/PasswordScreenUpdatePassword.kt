/*
 * Stores each edit of the password and clears any earlier length error.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal fun PasswordViewModel.updatePassword(updatedPassword: String) {
    passwordStateFlow.update { it.copy(password = updatedPassword, invalidPassword = false) }
}
