/*
 * Checks the entered email through the auth proxy and turns the response into screen state: an
 * error message, a generic toast, or, on success, the email and opt-in copied into the shared
 * signup state plus an event that opens the passcode screen. Each branch clears the loading flag
 * set before the call.
 */
package com.misano.feature.signup.ui

import com.misano.feature.signup.R
import com.misano.feature.signup.core.SignupSuccess
import com.misano.feature.signup.core.EmailError

import kotlinx.coroutines.flow.update

internal suspend fun emailOpenPasscode(viewModel: EmailViewModel) {
    when (val authResponse =
        viewModel.checkEmail.checkEmailWithAuthProxy(
            viewModel.emailFlow.value.email,
        )
    ) {
        is EmailError -> {
            viewModel.emailState.update { it.copy(errorMsg = authResponse.msg, isLoading = false) }
            return
        }

        SignupSuccess -> {
            viewModel.emailState.update { it.copy(isLoading = false) }
            viewModel.signupState.state.update {
                it.copy(
                    email = viewModel.emailState.value.email,
                    marketingOptIn = viewModel.emailState.value.marketingOptIn,
                )
            }
            // EmailPasscodeNavigation navigates when errorState becomes non-null, so this value is
            // what opens the passcode screen.
            viewModel.errorState.update { EmailAction }
        }

        else -> {
            viewModel.emailState.update {
                it.copy(
                    toastMessage = viewModel.resourceProvider.getString(R.string.errors_unknownSync),
                    isLoading = false,
                )
            }
            return
        }
    }
}
