/*
 * A sealed set of four singleton states, so a when over it can be exhaustive.
 */
package com.misano.epsy.ui.profile.settings

sealed interface DeleteAccountUiState {
    object Success : DeleteAccountUiState
    object Loading : DeleteAccountUiState
    object Failed : DeleteAccountUiState
    object Nothing : DeleteAccountUiState
}
