/*
 * The rescue-meds state when meds were taken: free-text name and dosage plus a chosen unit.
 */
package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit

internal data class Used(
        val name: String,
        val dosage: String,
        val dosageUnit: MedicationUnit
) : AuraUiAction
