/*
 * Turns the seizure logging UI state into a stored SeizureEvent and reports what the user filled
 * in. The selected seizure type decides between two paths: reuse an existing alias id, or first
 * save a new SeizureTypeAlias and write its id onto a copy of the built event. The event is then
 * saved, and a submission analytics event is sent only for new logs. The result tells the caller
 * which toaster to show and whether a new type was created.
 */
package com.misano.feature.logging.seizure.core

import analytics.AnalyticsTracker
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.yesNoToSeizureType
import com.misano.feature.logging.seizure.SeizureLoggingUiState
import com.misano.library.datasource.user.UserRepository
import com.misano.library.toaster.ToasterType
import app.analytics.events.FlowAnalyticsEvent

internal class SaveSeizureUseCase(
    private val analytics: AnalyticsTracker,
    timeFormatter: TimeFormatter,
    private val dataStore: AmplifyDataStore,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(
        uiState: SeizureLoggingUiState,
        eventId: String?,
        isEdit: Boolean
    ): SaveSeizureResult {
        // Determine the selected type
        val selectedTypeItem = uiState.seizureTypes.firstOrNull { it.second }?.first
        var seizureType: SeizureTypeEnum? = null
        var alias: SeizureTypeAlias? = null
        // NewType and Conclusive yield an enum that still needs an alias record, while TypeAlias
        // supplies an existing one, so at most one of the two vars gets set.
        when (selectedTypeItem) {
            is SeizureType.NewType -> seizureType = selectedTypeItem.type
            is SeizureType.TypeAlias -> alias = selectedTypeItem.alias
            is SeizureType.Conclusive -> seizureType = selectedTypeItem.yesNo.yesNoToSeizureType()
            null -> {}
        }

        val awareness = uiState.awareness

        var builder = SeizureEvent.builder()
            .loggedAt(TimeFormatter.now().toTemporalDateTime())
            .eventAt(uiState.eventAt.time.toTemporalDateTime())
            .rescueMedsUsed(false)
            .timePickerUsed(uiState.timeChanged)
            .source(EventSourceEnum.PHONE)
            .seizureTypeAliasId(alias?.id)
            .triggers(uiState.selectedTriggers.toList())
            .aware(awareness)
        builder = builder.intensity(uiState.intensityEnum)
        // Only a Conclusive selection sets convulsive; any other type, or no type, leaves it null.
        builder = builder.convulsive((selectedTypeItem as? SeizureType.Conclusive)?.yesNo)
        builder = builder.userNotes(uiState.notes)
        builder = builder.duration(uiState.duration)
        val event: SeizureEvent = builder.userId(userRepository.user?.id)
            .id(eventId)
            .build()

        // A copy builder is needed because a new type's alias id exists only after the alias is
        // saved; when seizureType is set, alias is null, so this replaces a null id.
        var finalSeizureEventBuilder: SeizureEvent.CopyOfBuilder = event.copyOfBuilder()
        if (seizureType != null) {
            analytics.track(FlowAnalyticsEvent().apply { eventName = "log_seizure_type_new.completed" }, null)
            // If saving the alias throws, the exception leaves invoke before the event is saved,
            // though the completed analytics event was already tracked.
            finalSeizureEventBuilder = finalSeizureEventBuilder.seizureTypeAliasId(saveNewSeizureType(seizureType, awareness))
        }

        val finalEvent = finalSeizureEventBuilder.build()
        dataStore.save(finalEvent)

        // Edits skip this; the flags read finalEvent after the alias swap, so type_added is true
        // for a reused and a newly created alias alike.
        if (!isEdit) {
            analytics.track(FlowAnalyticsEvent().apply {
                eventName = "log_seizure.submitted"
                properties = mapOf(
                    "awareness_added" to (finalEvent.aware != null),
                    "duration_added" to (finalEvent.duration != null),
                    "emergency_added" to false,
                    "intensity_added" to (finalEvent.intensity != null),
                    "notes_added" to !finalEvent.userNotes.isNullOrBlank(),
                    "time_changed" to (finalEvent.timePickerUsed == true),
                    "triggers_added" to !finalEvent.triggers.isNullOrEmpty(),
                    "type_added" to (finalEvent.seizureTypeAliasId != null),
                    "video_added" to (uiState.videoState.newVideoUri != null)
                )
            }, null)
        }
        return SaveSeizureResult(
            toasterType = when (finalEvent.convulsive) {
                YesNoEnum.YES -> ToasterType.SEIZURE_CONVULSIVE
                YesNoEnum.NO -> ToasterType.SEIZURE_NONCONVULSIVE
                else -> ToasterType.SEIZURE
            },
            showNewSeizureTypeDialog = seizureType != null,
            savedSeizureId = finalEvent.id
        )
    }

    /**
     * Saves an alias with an empty name and the awareness enum's name, or an empty string when
     * awareness is null, then returns its id for linking from a SeizureEvent.
     */
    @Throws(DataStoreException::class)
    suspend fun saveNewSeizureType(
        seizureTypeEnum: SeizureTypeEnum,
        awareness: YesNoEnum?
    ): String {
        val alias = SeizureTypeAlias.Builder()
            .seizureType(seizureTypeEnum.name)
            .name("")
            .aware(awareness?.name ?: "")
            .userId(userRepository.user?.id)
            .build()
        dataStore.save(alias)
        return alias.id
    }
}
