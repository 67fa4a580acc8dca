/*
 * Email step screen values: address, opt-in flags, error text, pending toast and loading.
 */
package com.misano.feature.signup.ui

internal data class EmailUiState(
    val email: String,
    val showMarketingOptIn: Boolean,
    val marketingOptIn: Boolean,
    val errorMsg: String,
    val toastMessage: String?,
    val isLoading: Boolean
)
