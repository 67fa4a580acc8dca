/*
 * Holds the password step state: the entered password, a validity flag, an optional terms dialog,
 * loading and toast, plus each terms option mapped to a flag.
 */
package com.misano.feature.signup.ui

import kotlinx.collections.immutable.ImmutableMap

data class PasswordUiState(
    val password: String,
    val invalidPassword: Boolean,
    val showTermsDialog: TermsAndConditionsDialog?,
    val enableTermsConfirmButton: Boolean,
    val isLoading: Boolean,
    val toastMessage: String?,
    val terms: ImmutableMap<DobTermsAndConditionsOptions, Boolean>,
)
