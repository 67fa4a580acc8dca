/*
 * Med dose screen event carrying the newly chosen MedicationUnit for the dosage.
 */
package com.misano.feature.logging.singlemeddose

import com.misano.library.datasource.medication.MedicationUnit

data class SingleDoseDosageUnitChanged(val dosageUnit: MedicationUnit) : SingleMedDoseEvent
