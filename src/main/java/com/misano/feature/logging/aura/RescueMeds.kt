/*
 * Models whether rescue medication was taken for an aura and, if so, its name, dosage and unit.
 */
package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit

internal sealed interface RescueMeds {
    data object NotUsed : RescueMeds
    data class Used(
        val name: String,
        val dosage: String,
        val dosageUnit: MedicationUnit,
    ) : RescueMeds
}
