/*
 * Carries the picked dosage unit; ignored while rescue meds are off.
 */
package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit

internal data class RescueMedsDosageUnitChanged(val rescueMedsDosageUnit: MedicationUnit) : AuraUiEvent
