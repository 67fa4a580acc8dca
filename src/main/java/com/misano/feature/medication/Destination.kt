/*
 * Constant string keys for two medication destinations, each equal to its own name.
 */
package com.misano.feature.medication

object Destination {
    const val Medication = "Medication"
    const val MedicationDetail = "MedicationDetail"
}
