/*
 * Holds the immutable state that PatientDateOfBirthScreen collects and renders.
 */
package com.misano.feature.ageverification.ui.patientdob

import java.time.LocalDate

data class PatientDateOfBirthUiState(
    val name: String,
    val dob: LocalDate?,
    val dobText: String,
    val invalidDob: Boolean,
    val showConsentModal: Boolean,
    val viewEvent: DateOfBirthUiState?,
)
