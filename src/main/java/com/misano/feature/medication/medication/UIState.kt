/*
 * Describes the medication screen as either loading or ready with medication lists and an optional
 * view event.
 */
package com.misano.feature.medication.medication

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed interface UIState {
    data object Loading : UIState
    /**
     * Every field has a default, so Ready() means empty lists, adding allowed and no event.
     */
    data class Ready(
        val currentMedication: ImmutableList<MedicationModel> = persistentListOf(),
        val historicalMedication: ImmutableList<MedicationModel> = persistentListOf(),
        val canAddMedication: Boolean = true,
        val viewEvent: ViewEvent? = null,
    ) : UIState
}
