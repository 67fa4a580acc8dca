/*
 * Date-of-birth step screen values: parsed date, its raw text, and two flags.
 */
package com.misano.feature.signup.ui

import java.time.LocalDate

internal data class DobUiState(
    val name: String,
    val dob: LocalDate?,
    val dobText: String,
    val invalidDob: Boolean,
    val showAgeWarning: Boolean
)
