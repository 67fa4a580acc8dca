/*
 * Looks up a MedicationType by its exact, case-sensitive name, returning null when none matches.
 */
package com.misano.library.datasource.medication

object MedicationTypeParser {
    fun getMedicationTypeByName(medicationTypeName: String): MedicationType? {
        return MedicationType.entries.find { it.name == medicationTypeName }
    }
}
