package com.misano.feature.ageverification.core

import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.datasource.garsavex.dto.GarsavexStatusEnum
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart

/**
 * Use case for observing the Garsavex session of the current age verification.
 * Waits for the first finished result and maps its decision to an approval outcome.
 */
class ObserveGarsavexSessionUseCase(
    private val repository: GarsavexRepository,
    private val request: AgeVerificationFormState
) {
    suspend operator fun invoke(): Any {
        // A null session id throws before any observation starts, so the repository is never
        // called without one.
        val sessionId = this.request.getSessionId() ?: throw IllegalArgumentException("Session id must not be null")

        val result = this.repository.observeGarsavexSession(sessionId, this.request.isAdult())
            .onStart { }
            .firstOrNull { it.finished }

        if (result == null || !result.finished) return GarsavexSessionNotApproved
        // A failed session result counts as not approved instead of propagating the failure.
        val session = result.session.getOrNull() ?: return GarsavexSessionNotApproved
        return when {
            session.status == GarsavexStatusEnum.APPROVED -> GarsavexSessionApproved
            // Resubmission is reported only when the status also carries code 204; any other code
            // falls through to not approved.
            session.status == GarsavexStatusEnum.RESUBMISSION_REQUESTED && session.code == 204 -> GarsavexSessionResubmissionRequested
            else -> GarsavexSessionNotApproved
        }
    }
}
