/*
 * Holds the state of one side-effect log, either new or opened for editing, and turns UI actions
 * into state updates or storage calls. On creation it reads the event id from the saved state.
 * Without an id it starts a new log from the default side effects and an optional origin date.
 * With an id it loads the stored event. After a successful load the state is copied into
 * editState, the baseline for the dirty check and the time-changed flag. Delete and save run as
 * coroutines in viewModelScope and use the id and state present when they run.
 */
package com.misano.feature.logging.sideeffect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetDefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableSet
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.core.ext.asZonedDateTime
import java.time.ZonedDateTime
import java.util.GregorianCalendar
import timber.log.Timber

class SideEffectLoggingViewModel(
    val savedStateHandle: SavedStateHandle,
    val getSideEffectUseCase: GetSideEffectUseCase,
    val deleteSideEffectUseCase: DeleteSideEffectUseCase,
    val createSideEffectUseCase: CreateSideEffectUseCase,
    val editSideEffectUseCase: EditSideEffectUseCase,
    val getDefaultSideEffectsUseCase: GetDefaultSideEffectsUseCase,
    val userRepository: UserRepository,
    val timeFormatter: TimeFormatter,
) : ViewModel() {

    /**
     * The UI reads this only through state. Changes go through update, which applies each change
     * atomically, so changes from the loading coroutine and from actions don't overwrite each
     * other.
     */
    val mutableState = MutableStateFlow(SideEffectUiState())
    val state: StateFlow<SideEffectUiState> = mutableState.asStateFlow()
    /**
     * Baseline copy of the state taken right after loading, which isDirty and timeChanged compare
     * against. Until loading finishes it equals the default state.
     */
    var editState = SideEffectUiState()
    /**
     * Side effects stored in the log being edited. It stays empty for a new log, so there any
     * selected effect can be removed again.
     */
    var selectedEffects: Set<SideEffectsEnum> = emptySet()

    /**
     * True when the log no longer matches the state it was opened with.
     */
    fun isDirty(): Boolean = mutableState.value != editState

    init {
        // Loading runs once at construction and is asynchronous, so state holds defaults until the
        // coroutine finishes.
        handleAction(SimpleChange.third)
    }

    /**
     * Dispatches on the action: SimpleChange.third loads, SimpleChange.first deletes and
     * SimpleChange.second saves. Every other action updates the state in place.
     */
    fun handleAction(viewAction: SideEffectChange2) {
        when (viewAction) {
            SimpleChange.third -> {
                val sideEffectEventId = savedStateHandle.get<String>("sideEffectEventId")
                if (sideEffectEventId == null) {
                    viewModelScope.launch { initNewSideEffectLog() }
                } else {
                    viewModelScope.launch { initEditSideEffectLog(sideEffectEventId) }
                }
            }
            is DateChanged -> mutableState.update { viewState ->
                viewState.copy(eventAt = mergeDate(viewState.eventAt, viewAction.epochMillis))
            }
            is TimeChanged -> mutableState.update { viewState ->
                viewState.copy(eventAt = mergeTime(viewState.eventAt, viewAction.hour, viewAction.minute))
            }
            is CauseChanged -> mutableState.update { viewState ->
                viewState.copy(cause = viewAction.cause)
            }
            is SideEffectChange -> mutableState.update { viewState ->
                val sideEffect = viewAction.sideEffect
                // side effects that were already selected when the log was loaded can't be deselected
                val mgrSideEffects = if (viewState.sideEffects.contains(sideEffect)) {
                    // Example: for a log loaded with {A}, tapping A keeps A selected, while
                    // tapping a newly added B a second time removes B.
                    if (sideEffect !in selectedEffects) viewState.sideEffects - sideEffect
                    else viewState.sideEffects
                } else {
                    viewState.sideEffects + sideEffect
                }
                // toggledSideEffects flips on every tap, independently of the lock above. Example
                // for a new log with defaults {D}: one tap gives sideEffects {D} and toggled {},
                // and a second tap gives sideEffects {} and toggled {D}.
                val evhSideEffects = if (viewState.toggledSideEffects.contains(sideEffect)) {
                    viewState.toggledSideEffects - sideEffect
                } else {
                    viewState.toggledSideEffects + sideEffect
                }
                viewState.copy(
                    sideEffects = mgrSideEffects.toImmutableSet(),
                    toggledSideEffects = evhSideEffects.toImmutableSet(),
                )
            }
            is SideEffectsAddedChange -> mutableState.update { viewState ->
                val mgrSideEffects = viewState.sideEffects + viewAction.sideEffects
                // Added effects join both sets. Set union drops duplicates, so adding an effect
                // that is already present changes nothing.
                val evhSideEffects = viewState.toggledSideEffects + viewAction.sideEffects
                viewState.copy(
                    sideEffects = mgrSideEffects.toImmutableSet(),
                    toggledSideEffects = evhSideEffects.toImmutableSet(),
                )
            }
            is NotesChange -> mutableState.update { viewState ->
                viewState.copy(notes = viewAction.notes)
            }
            SimpleChange.first -> viewModelScope.launch { deleteSideEffectLog() }
            // Save and delete are launched without waiting, so handleAction returns before the
            // stored log changes.
            SimpleChange.second -> viewModelScope.launch { saveSideEffectLog() }
        }
    }

    private suspend fun initNewSideEffectLog() {
        // The default side effects are offered as chips, none of them selected.
        val defaultSideEffects = getDefaultSideEffectsUseCase()
        val originZonedDate = savedStateHandle.get<String>("originZonedDate")
        // A stored originZonedDate has to be in a form ZonedDateTime.parse accepts, or the parse
        // throws. Without one the log starts at the current time. canDelete is false because
        // nothing is stored yet.
        mutableState.update { it.copy(eventAt = originZonedDate?.let { date -> ZonedDateTime.parse(date) } ?: TimeFormatter.now(), toggledSideEffects = defaultSideEffects.toImmutableSet(), canDelete = false) }
        // Taken after the update, so isDirty stays false until the user changes something.
        editState = mutableState.value
    }

    private suspend fun initEditSideEffectLog(sideEffectEventId: String) {
        // An unknown id is logged and leaves the state at its defaults, with editState and
        // selectedEffects unchanged.
        val event = getSideEffectUseCase(sideEffectEventId) ?: run {
            Timber.w("Couldn't find side effect [$sideEffectEventId] to edit")
            return
        }
        // Stored side effects may be null, which orEmpty treats as none. toSet drops duplicates.
        val loaded = event.sideEffects.orEmpty().toSet()
        selectedEffects = loaded
        mutableState.update {
            // The stored cause name goes through valueOf, which throws IllegalArgumentException
            // for a name not in SideEffectCauseEnum. Missing notes become an empty string.
            it.copy(
                eventAt = event.eventAt.asZonedDateTime(),
                cause = event.cause?.let { cause -> SideEffectCauseEnum.valueOf(cause) },
                sideEffects = loaded.toImmutableSet(),
                notes = event.userNotes ?: "",
                canDelete = true,
            )
        }
        editState = mutableState.value
    }

    private suspend fun deleteSideEffectLog() {
        // A new log has no stored id, so delete does nothing for it.
        savedStateHandle.get<String>("sideEffectEventId")?.let { deleteSideEffectUseCase(it) }
    }

    private suspend fun saveSideEffectLog() {
        val viewState = mutableState.value
        // GregorianCalendar.from keeps the time zone of eventAt.
        val eventAt = GregorianCalendar.from(viewState.eventAt)
        // True only when the date or time differs from the value the log was opened or started
        // with.
        val timeChanged = viewState.eventAt != editState.eventAt
        val sideEffectEventId = savedStateHandle.get<String>("sideEffectEventId")
        // The same id check used at load decides between creating and editing. Only creation
        // passes a user id, which may be null.
        if (sideEffectEventId == null) {
            createSideEffectUseCase(
                eventAt = eventAt,
                timeChanged = timeChanged,
                cause = viewState.cause?.name,
                userNotes = viewState.notes,
                sideEffects = viewState.sideEffects.toList(),
                userId = userRepository.user?.id,
            )
        } else {
            editSideEffectUseCase(
                eventId = sideEffectEventId,
                eventAt = eventAt,
                timeChanged = timeChanged,
                cause = viewState.cause?.name,
                userNotes = viewState.notes,
                sideEffects = viewState.sideEffects.toList(),
            )
        }
    }
}
