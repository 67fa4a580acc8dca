/*
 * Form state for the date-of-birth screen. A null dob means no date is picked.
 */
package com.misano.feature.ageverification.ui.userdob

import java.time.LocalDate

data class DobUiState(
    val name: String,
    val dob: LocalDate?,
    val dobText: String,
    val invalidDob: Boolean
)
