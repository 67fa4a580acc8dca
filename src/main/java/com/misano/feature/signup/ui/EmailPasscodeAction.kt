/*
 * Validates the email before any network call: empty or rejected input only sets an invalid-email
 * message, otherwise loading is shown and the check runs in the ViewModel scope.
 */
package com.misano.feature.signup.ui

import androidx.lifecycle.viewModelScope

import com.misano.feature.signup.R

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EmailPasscodeAction(private val viewModel: EmailViewModel) : () -> Unit {
    override fun invoke() {
        val email = viewModel.emailFlow.value.email
        if (
            email.isEmpty() ||
            !(viewModel.emailValidator.test(
                    email,
                ))
        ) {
            viewModel.emailState.update {
                it.copy(errorMsg = viewModel.resourceProvider.getString(R.string.errors_emailInvalid))
            }
            return
        }
        // Set before launching; emailOpenPasscode clears it on every outcome.
        viewModel.emailState.update { it.copy(isLoading = true) }
        viewModel.viewModelScope.launch {
            emailOpenPasscode(viewModel)
        }
    }
}
