/*
 * Holds one medication's editable fields, with the dosage amount and unit as separate strings and
 * medication times that may be null.
 */
package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.datastore.generated.model.ScheduledTime

internal data class LoadedMedicationDomain(
    val compound: String,
    val dosage: String,
    val dosageUnit: String,
    val frequency: Int,
    val emergency: Boolean,
    val remindersActive: Boolean,
    val medicationTimes: List<ScheduledTime?>
)
