package com.misano.feature.signup.ui

import app.collections.DataMap

/**
 * Password screen state. A null showTermsDialog means no terms dialog is shown.
 */
data class PasswordUiState(
    val password: String,
    val invalidPassword: Boolean,
    val showTermsDialog: TermsAndConditionsDialog?,
    val enableTermsConfirmButton: Boolean,
    val isLoading: Boolean,
    val toastMessage: String?,
    val terms: DataMap<String, String>,
)
