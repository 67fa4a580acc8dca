/*
 * Parses the saved user birth date as an ISO date, null if absent.
 */
package com.misano.feature.ageverification.remediation

import java.time.LocalDate

internal suspend fun AgeVerificationControllerRemediationBinder.readUserDob(): LocalDate? {
    return preferences.readState()?.userDob?.let(LocalDate::parse)
}
