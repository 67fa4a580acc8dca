/*
 * An immutable medication entry: an id, two display lines and its MedicationType.
 */
package com.misano.feature.medication.medication

import com.misano.library.datasource.medication.MedicationType

data class MedicationModel(
    val id: String,
    val headline: String,
    val subtitle: String,
    val medicationType: MedicationType
)
