/*
 * Screen state; viewEvent holds a one-shot event until the screen clears it.
 */
package com.misano.feature.ageverification.ui.patientname

data class PatientNameUiState(
    val name: String,
    val isNameValid: Boolean,
    val viewEvent: PatientNameEvents?,
)
