package com.misano.feature.ageverification.core

import com.misano.library.datasource.garsavex.GarsavexRepository
import java.io.IOException

/**
 * Creates an ID-verification session for the parent named on the consent form, keeps it in the
 * [store] and gives its URL. Existing (adult) users call the authenticated API, new sign-ups the
 * IAM one.
 */
class CreateGarsavexSessionUseCase(
    private val repository: GarsavexRepository,
    private val store: AgeVerificationStore,
) {
    suspend operator fun invoke(): CreateGarsavexSessionResult {
        val consent = store.getVerificationResult()
        val result = repository.createGarsavexSession(consent.parentFirstName, consent.parentLastName, store.isAdult())
        val session = result.getOrNull()
        return when {
            session != null -> {
                store.setLocation(session)
                GarsavexSessionSuccess(session.url)
            }
            // Network failures (no connection, or Amplify not reachable) are told apart from the
            // server refusing the session.
            result.exceptionOrNull() is IOException -> NetworkErrorResult
            else -> FailureResult
        }
    }
}

sealed interface CreateGarsavexSessionResult

data class GarsavexSessionSuccess(val sessionUrl: String) : CreateGarsavexSessionResult

data object FailureResult : CreateGarsavexSessionResult

data object NetworkErrorResult : CreateGarsavexSessionResult

/** What the ID-verification service decided about a finished session. */
sealed interface GarsavexSessionOutcome

data object GarsavexSessionApproved : GarsavexSessionOutcome

data object GarsavexSessionNotApproved : GarsavexSessionOutcome

data object GarsavexSessionResubmissionRequested : GarsavexSessionOutcome
