/*
 * One medication entry, scheduled or single dose, with dates kept as formatted strings; endDate is
 * null unless the entry is archived.
 */
package com.misano.feature.medication.medication.core

import com.misano.library.datasource.medication.MedicationType

internal data class MedicationDomain(
    val id: String,
    val compound: String,
    val dosage: String,
    val frequency: Int,
    val startDate: String,
    val endDate: String? = null,
    val medicationType: MedicationType,
)
