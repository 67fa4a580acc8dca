package com.misano.epsy.ui.viewmodel.unrestricted

import com.misano.epsy.infrastructure.auth.AccountCreationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Records a failed account creation: logs the cause with the message meant for the user and
 * moves the state to ERROR so the screen lets the user try again.
 */
fun onFailedToCreateAccount(
    errorMessage: String?,
    displayMessage: String,
    accountState: MutableStateFlow<AccountCreationState>
) {
    Timber.e("Failed to create account: %s (%s)", displayMessage, errorMessage)
    accountState.update { AccountCreationState.ERROR }
}
