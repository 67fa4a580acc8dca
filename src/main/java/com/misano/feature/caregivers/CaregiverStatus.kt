/*
 * Bundles a user's caregiver and patient roles with flags that compare patientCount against fixed
 * thresholds.
 */
package com.misano.feature.caregivers

data class CaregiverStatus(
    val isCaregiver: Boolean,
    val isPatient: Boolean,
    val patientCount: Int,
) {
  val isCaregiverWithPatients: Boolean = isCaregiver && patientCount > 1
  val isCaregiverWithMultiplePatients: Boolean = isCaregiver && patientCount > 2
}
