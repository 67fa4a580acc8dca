/*
 * Stores the typed email and clears any error message left from the previous input.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal class EmailAddressChanged(private val viewModel: EmailViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.emailState.update {
            it.copy(email = email, errorMsg = "")
        }
    }
}
