package com.misano.library.datasource.garsavex

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import garsavex.dto.GarsavexSession
import timber.log.Timber
import java.io.IOException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Polls the session once a second and emits every result; only the last emitted GarsavexResult has
 * isFinished true.
 */
suspend fun FlowCollector<GarsavexResult>.observeGarsavexSession(
    repository: GarsavexRepository,
    sessionId:String,
    isExistingUser: Boolean,
){

    // The first fetch runs immediately, with no delay before it.
    var result: Result<GarsavexSession> = repository.fetchSession(sessionId, isExistingUser)


    var isFinished: Boolean

    do {
        // Finished on a non-network failure, or once the session left the active statuses;
        // network failures and still-active sessions are polled again
        isFinished =
            (result.isFailure && result.exceptionOrNull() !is IOException)
                    || (result.isSuccess && result.getOrNull()?.status !in GarsavexStatusSets.activeStatuses)

        Timber.d("Got garsavex result: $result")
        emit(
            GarsavexResult(
                isFinished,
            result
            )
        )

        if (isFinished.not()) {
            Timber.d("Result not conclusive, retrying in 1sec")
            delay(1.toDuration(DurationUnit.SECONDS))

            // Refetched only after the delay, so emissions are at least one second apart.
            result = repository.fetchSession(sessionId, isExistingUser)
        }
    } while (isFinished.not())
}
