/*
 * Groups the current and historical medications, the add permission and an optional pending
 * viewEvent into one state value.
 */
package com.misano.feature.medication.medication

import com.misano.feature.medication.medication.core.MedicationDomain

internal data class Ready(
    val currentMedication: List<MedicationDomain>,
    val historicalMedication: List<MedicationDomain>,
    val canAddMedication: Boolean,
    val viewEvent: MedicationUiState?
) : MedicationAction
