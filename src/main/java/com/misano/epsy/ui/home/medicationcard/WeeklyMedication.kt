/*
 * Wraps the list of MedicationDay entries, ordered oldest first with today last when built by
 * GetMedicationUseCase.
 */
package com.misano.epsy.ui.home.medicationcard

data class WeeklyMedication(val medications: List<MedicationDay>)
