/*
 * Keeps the marketing checkbox value in email state; a successful email check later copies it into
 * signup state.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal class EmailMarketingOptInChanged(private val viewModel: EmailViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.emailState.update {
            it.copy(marketingOptIn = isChecked)
        }
    }
}
