/*
 * Returns the saved patient name, empty when no state or name exists.
 */
package com.misano.feature.ageverification.remediation

internal suspend fun AgeVerificationControllerRemediationBinder.readPatientName(): String {
    return preferences.readState()?.patientName ?: ""
}
