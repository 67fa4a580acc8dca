/*
 * Parses the saved patient birth date as an ISO date, null if absent.
 */
package com.misano.feature.ageverification.remediation

import java.time.LocalDate

internal suspend fun AgeVerificationControllerRemediationBinder.readPatientDob(): LocalDate? {
    return preferences.readState()?.patientDob?.let(LocalDate::parse)
}
