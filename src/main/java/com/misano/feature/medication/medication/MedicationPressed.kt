/*
 * Carries the type and id of a pressed medication as a MedicationEvent2.
 */
package com.misano.feature.medication.medication

import com.misano.library.datasource.medication.MedicationType

internal data class MedicationPressed(val medicationType: MedicationType, val medicationId: String) :
    MedicationEvent2
