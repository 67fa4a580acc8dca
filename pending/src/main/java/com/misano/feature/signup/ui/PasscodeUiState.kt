package com.misano.feature.signup.ui

import app.collections.AllLinesData

/**
 * Screen state for passcode entry. Errors is null when no error is shown.
 */
data class PasscodeUiState(
    val passcode: AllLinesData,
    val errors: AllLinesData?,
    val isLoading: Boolean,
    val resendInSeconds: Int,
    val toastErrorMsg: String?
)
