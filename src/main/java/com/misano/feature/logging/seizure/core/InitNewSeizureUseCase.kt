/*
 * Builds the starting UI state for logging a new seizure: the preset seizure types plus at most
 * three suggested triggers, with duration logging disabled.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.coroutines.limitToOrLast
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.SeizureLoggingUiState
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.map

internal class InitNewSeizureUseCase(
    private val amplifyClient: AmplifyDataStore,
    private val getSeizureTypesUseCase: GetSeizureTypesUseCase
) {
    suspend operator fun invoke(): SeizureLoggingUiState {
       val presetSeizureTypes = getSeizureTypesUseCase()

        // Triggers of the latest events first, padded with the basic triggers
        val frequentTriggers = amplifyClient
            .query(
                SeizureEvent::class,
                Where.matchesAndSorts(
                    SeizureEvent.TRIGGERS.ne(null),
                    listOf(SeizureEvent.EVENT_AT.descending())
                )
            )
            .map { it.triggers.toSet() }
            .runningReduce { seen, triggers -> seen + triggers }
            .limitToOrLast(3)
            .plus(startingTriggers)
            .take(3)

        // No trigger is selected here, and the fields not passed take the state class's defaults.
        return SeizureLoggingUiState(
            seizureTypes = presetSeizureTypes.toPersistentList(),
            displayTriggers = frequentTriggers.toImmutableSet(),
            canLogDuration = false
        )
    }
}
