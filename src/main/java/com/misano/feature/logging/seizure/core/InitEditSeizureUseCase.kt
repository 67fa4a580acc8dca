/*
 * Loads a stored seizure event by id and turns it into an edit-mode UI state. It takes the preset
 * types from GetSeizureTypesUseCase and marks the event's choice as selected, matching by alias id
 * when the event has one and otherwise by its convulsive answer. The event's triggers fill both
 * the displayed and the selected sets.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.infrastructure.toCalendar
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.SeizureLoggingUiState
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.first

internal class InitEditSeizureUseCase(
    private val amplifyClient: AmplifyDataStore,
    private val getSeizureTypesUseCase: GetSeizureTypesUseCase
) {
    suspend operator fun invoke(seizureId: String): SeizureLoggingUiState {
        // first() suspends until the query emits and throws if the flow completes without a value,
        // for example for an id with no stored event.
        val seizureEvent = amplifyClient
            .query(SeizureEvent::class, Where.identifier(SeizureEvent::class.java, seizureId))
            .first()

        var seizureTypes = getSeizureTypesUseCase()

        val typeAliasId = seizureEvent.seizureTypeAliasId
        val convulsive = seizureEvent.convulsive
        if (typeAliasId != null) {
            // Every entry is deselected except an alias whose id equals the stored one; if no
            // alias matches, nothing is selected.
            seizureTypes = seizureTypes.map {
                val type = it.first
                it.copy(second = type is SeizureType.TypeAlias && type.alias.id == typeAliasId)
            }
        } else if (convulsive != null) {
            // foundConvulsive records whether any Conclusive preset matched. When the presets are
            // aliases, nothing can match, so the stored answer, for example YES, goes in front of
            // the original alias list, all of which keep their false flags.
            var foundConvulsive = false

            val updatedTypes = seizureTypes.map { pair ->
                val type = pair.first
                val matches = type is SeizureType.Conclusive
                        && type.yesNo == convulsive
                if (matches) {
                    foundConvulsive = true
                }
                pair.copy(second = matches)
            }

            seizureTypes = if (!foundConvulsive) {
                // No preset matched: prepend the stored answer, selected, to the preset list
                listOf(SeizureType.Conclusive(convulsive) to true).plus(seizureTypes)
            } else {
                updatedTypes
            }
        }

        // When the event has neither an alias id nor a convulsive answer, the types keep the
        // all-false flags from the use case.
        return SeizureLoggingUiState(
            eventAt = seizureEvent.eventAt.toCalendar(),
            duration = seizureEvent.duration,
            awareness = seizureEvent.aware,
            intensityEnum = seizureEvent.intensity,
            seizureTypes = seizureTypes.toPersistentList(),
            displayTriggers = seizureEvent.triggers?.toPersistentSet() ?: persistentSetOf(),
            selectedTriggers = seizureEvent.triggers?.toPersistentSet() ?: persistentSetOf(),
            notes = seizureEvent.userNotes,
            canLogDuration = true,
            isEdit = true
        )
    }
}
