package com.misano.feature.ageverification.core

import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.datasource.garsavex.GarsavexResult
import com.misano.library.datasource.garsavex.dto.GarsavexStatusEnum
import com.misano.library.datasource.garsavex.observeGarsavexSession
import garsavex.dto.GarsavexSession
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Use case for observing the Garsavex session of the current age verification.
 * Waits for the first finished result and maps its decision to an approval outcome.
 */
class ObserveGarsavexSessionUseCase(
    private val repository: GarsavexRepository,
    private val request: AgeVerificationStore
) {
    suspend operator fun invoke(): GarsavexSessionOutcome {
        // A null session id throws before any observation starts, so the repository is never
        // called without one. The store gives the session id as getLastName.
        val sessionId = this.request.getLastName() ?: throw IllegalArgumentException("Session id must not be null")

        val result = flow<GarsavexResult> { observeGarsavexSession(repository, sessionId, request.isAdult()) }
            .onStart { }
            .firstOrNull { it.finished }

        if (result == null || !result.finished) return GarsavexSessionNotApproved
        // A failed session result counts as not approved instead of propagating the failure.
        @Suppress("UNCHECKED_CAST")
        val session = (result.session as Result<GarsavexSession>).getOrNull() ?: return GarsavexSessionNotApproved
        return when {
            session.status == GarsavexStatusEnum.APPROVED -> GarsavexSessionApproved
            // Resubmission is reported only when the status also carries code 204; any other code
            // falls through to not approved.
            session.status == GarsavexStatusEnum.RESUBMISSION_REQUESTED && session.reasonCode == 204 -> GarsavexSessionResubmissionRequested
            else -> GarsavexSessionNotApproved
        }
    }
}
