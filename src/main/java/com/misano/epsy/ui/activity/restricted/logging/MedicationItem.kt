package com.misano.epsy.ui.activity.restricted.logging

/**
 * One row of the older medication logging screen's list: a medication's compound and its dose, as
 * LogMedicationViewModel builds them and MedicationAdapter shows them.
 */
data class MedicationItem(
    val name: String?,
    val dose: String?
)
