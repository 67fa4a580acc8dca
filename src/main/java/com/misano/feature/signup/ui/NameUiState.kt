/*
 * Holds the single name value shown on the name step.
 */
package com.misano.feature.signup.ui

internal data class NameUiState(val name: String)
