/*
 * Pairs a medication's type with its id as a MedicationUiState value.
 */
package com.misano.feature.medication.medication

import com.misano.library.datasource.medication.MedicationType

internal data class NavigateToEditMedication(
    val medicationType: MedicationType,
    val medicationId: String
) : MedicationUiState
