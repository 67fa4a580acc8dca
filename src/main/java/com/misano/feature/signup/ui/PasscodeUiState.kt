/*
 * Holds the passcode screen state: one nullable character per slot, error texts, a loading flag,
 * the resend countdown and a toast message.
 */
package com.misano.feature.signup.ui

import kotlinx.collections.immutable.ImmutableList

data class PasscodeUiState(
    val passcode: ImmutableList<Char?>,
    val errors: ImmutableList<String>?,
    val isLoading: Boolean,
    val resendInSeconds: Int,
    val toastErrorMsg: String?
)
