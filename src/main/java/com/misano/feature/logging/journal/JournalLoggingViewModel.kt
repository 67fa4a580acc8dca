/*
 * Holds the journal entry form in a StateFlow of UiState, filled either from a stored JournalEvent
 * when the SavedStateHandle carries an id or from defaults for a new entry. init picks one of the
 * two paths; dispatch then applies each JournalUpdate as a copy of the current state. Saving and
 * deleting an existing entry first reload the stored event by id and change that, writing through
 * AmplifyDataStore. initialState is a snapshot taken after loading, and both isDirty and the
 * analytics flags compare against it. Loading runs on viewModelScope, while saving and deleting
 * run on the injected coroutineScope.
 */
package com.misano.feature.logging.journal

import com.amplitude.core.events.BaseEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.limitToOrLast
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.parseReasons
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import java.time.ZonedDateTime
import java.util.Calendar

/** Key under which the id of the edited journal event is stored in the [SavedStateHandle]. */
private const val JournalEventIdKey = "journalEventId"

/**
 * ViewModel for journal logging.
 *
 * Without a journal event id a new entry is created; with one, the existing entry is edited.
 */
class JournalLoggingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val coroutineScope: DefaultCoroutineScope,
    private val userDataSource: UserRepository,
    private val timeFormatter: TimeFormatter,
) : ViewModel() {

    /**
     * The delete option depends only on whether an id was passed in, even before the event has
     * loaded.
     */
    private val _state = MutableStateFlow(UiState(showDelete = journalEventId != null))
    val state: StateFlow<UiState> = _state.asStateFlow()

    /** State the screen started from, compared against on save. */
    var initialState: UiState = UiState(showDelete = journalEventId != null)

    /** True when the entry no longer matches the state the screen started from. */
    fun isDirty(): Boolean = _state.value != initialState

    /** Id of the edited journal event; null when a new entry is created. */
    val journalEventId: String?
        get() = savedStateHandle.get<String>(JournalEventIdKey)

    /**
     * Only one path runs per ViewModel, because the id is read from the SavedStateHandle and is
     * not changed here.
     */
    init {
        if (journalEventId != null) {
            initEdit(journalEventId!!)
        } else {
            initNew()
        }
    }

    private fun initEdit(id: String) {
        viewModelScope.launch {
            // If no event matches the id, the state stays at its defaults and initialState is left
            // unchanged.
            val event = loadJournalEvent(id) ?: return@launch
            // Saved reasons are added to the displayed set, so a reason that is not among the
            // recent or core reasons still shows up as selected.
            val selected = event.parseReasons().toSet()
            val loaded = _state.value.copy(
                eventAt = event.eventAt.asZonedDateTime(),
                selectedMoodEnum = event.mood?.let { JournalMoodEnum.valueOf(it) },
                displayReasons = initialReasons() + selected,
                selectedReasons = selected,
                notes = event.userNotes,
            )
            // initialState is set to the same loaded value, so isDirty is false right after
            // loading.
            initialState = loaded
            _state.value = loaded
        }
    }

    private fun initNew() {
        viewModelScope.launch {
            val reasons = initialReasons()
            // An optional zoned date string preselects the event time; ZonedDateTime.parse throws
            // on text it cannot parse.
            val originZonedDate = savedStateHandle.get<String>("originZonedDate")
            _state.update { it.copy(displayReasons = reasons, eventAt = originZonedDate?.let { date -> ZonedDateTime.parse(date) } ?: it.eventAt) }
            // The snapshot is taken after the update, so it already includes the loaded reasons
            // and the origin date.
            initialState = _state.value
        }
    }

    /**
     * Reasons of the most recent journal events that have one, topped up with the default reasons
     * when fewer than five are found.
     */
    suspend fun initialReasons(): Set<JournalEventReasonEnum> {
        val events = AmplifyDataStore.query(
            JournalEvent::class,
            Where.matchesAndSorts(
                JournalEvent.REASON.ne(null),
                listOf(JournalEvent.EVENT_AT.descending()),
            ),
        )
        // runningReduce emits a growing union; for events with reasons {A}, {B}, {A, C} it emits
        // {A}, {A, B}, {A, B, C}. Any error from the query is swallowed by catch and simply ends
        // the flow.
        val reasons = flow<Set<JournalEventReasonEnum>> { events.collect(ReasonsFlowCollector(this)) }
            .catch { }
            .runningReduce { seen, eventReasons -> seen + eventReasons }
            .limitToOrLast(5)
            .toSet()
        // With fewer than five reasons found, the core reasons are added, and duplicates merge
        // because the result is a set.
        return if (reasons.size < 5) {
            reasons + JournalReasonSets.coreReasons.filterIsInstance<JournalEventReasonEnum>()
        } else {
            reasons
        }
    }

    /**
     * Every state change goes through _state.update, which reads and writes the state in one
     * atomic step.
     */
    fun dispatch(viewAction: JournalUpdate) {
        when (viewAction) {
            is MoodClicked -> {
                _state.update { it.copy(selectedMoodEnum = viewAction.mood) }
            }

            is ReasonClicked -> {
                // Toggles the reason: with {A, B} selected, clicking B gives {A}, and clicking C
                // gives {A, B, C}.
                _state.update {
                    val current = it.selectedReasons
                    it.copy(
                        selectedReasons = if (current.contains(viewAction.reason)) {
                            current - viewAction.reason
                        } else {
                            current + viewAction.reason
                        },
                    )
                }
            }

            // This marker triggers a save, either as an edit of the existing event or as a new
            // one.
            JournalMarker.second -> {
                if (journalEventId != null) {
                    saveEdit(journalEventId!!, _state.value)
                } else {
                    saveNew()
                }
            }

            is JournalUpdateDate -> {
                // mergeDate and mergeTime replace only the date or only the time part of eventAt.
                _state.update { it.copy(eventAt = mergeDate(it.eventAt, viewAction.epochMills)) }
            }

            is UpdateTime -> {
                _state.update { it.copy(eventAt = mergeTime(it.eventAt, viewAction.hour, viewAction.minute)) }
            }

            is UpdateNotes -> {
                _state.update { it.copy(notes = viewAction.notes) }
            }

            is UpdateReasons -> {
                // The unchecked cast assumes every item in the list is a JournalEventReasonEnum.
                @Suppress("UNCHECKED_CAST")
                val selected = viewAction.selected as List<JournalEventReasonEnum>
                // Selected reasons are replaced as a whole, while displayed reasons only grow, so
                // a reason that is deselected stays visible.
                _state.update {
                    it.copy(
                        displayReasons = it.displayReasons + selected,
                        selectedReasons = selected.toSet(),
                    )
                }
            }

            // This marker deletes the entry.
            JournalMarker.first -> {
                deleteEvent()
            }
        }
    }

    private fun saveEdit(id: String, state: UiState) {
        coroutineScope.launch {
            // Changes are applied to a freshly loaded copy; if the event no longer exists, nothing
            // is saved.
            val event = loadJournalEvent(id) ?: return@launch
            AmplifyDataStore.save(
                event.copyOfBuilder()
                    .eventAt(state.eventAt.toTemporalDateTime())
                    .mood(state.selectedMoodEnum?.name)
                    .reason(state.selectedReasons.map { it.name })
                    .userNotes(state.notes)
                    .build(),
            )
        }
    }

    private fun saveNew() {
        val value = _state.value
        // The analytics flags compare against initialState, so a value changed and then set back
        // counts as unchanged.
        val moodAdded = initialState.selectedMoodEnum != _state.value.selectedMoodEnum
        val notesAdded = initialState.notes != _state.value.notes
        val timeChanged = initialState.eventAt != state.value.eventAt
        val submitted = BaseEvent()
        submitted.eventType = "log_journal.submitted"
        submitted.eventProperties = mutableMapOf<String, Any?>(
            "mood_added" to moodAdded,
            "notes_added" to notesAdded,
            "time_changed" to timeChanged,
        )
        analytics.track(submitted, null)

        // Calendar offsets are in milliseconds; a zone offset of 3,600,000 plus a DST offset of
        // 3,600,000 gives 7,200 seconds for loggedAt.
        val calendar = Calendar.getInstance()
        val time = calendar.time
        val zoneOffsetSeconds = calendar.get(Calendar.ZONE_OFFSET) / 1000
        val offsetSeconds = calendar.get(Calendar.DST_OFFSET) / 1000 + zoneOffsetSeconds
        // userDataSource.user!! throws if no user is loaded when a new entry is saved.
        val event = JournalEvent.Builder()
            .loggedAt(Temporal.DateTime(time, offsetSeconds))
            .eventAt(value.eventAt.toTemporalDateTime())
            .source("PHONE")
            .mood(value.selectedMoodEnum?.name)
            .reason(value.selectedReasons.map { it.name })
            .userNotes(value.notes)
            .id(journalEventId)
            .userId(userDataSource.user!!.id)
            .build()
        // The analytics event is tracked before this save runs, so it is sent even if saving later
        // fails.
        coroutineScope.launch { AmplifyDataStore.save(event) }
    }

    private fun deleteEvent() {
        coroutineScope.launch {
            // Without an id, or when the stored event is already gone, the delete does nothing.
            val id = journalEventId ?: return@launch
            val event = loadJournalEvent(id) ?: return@launch
            AmplifyDataStore.delete(event)
        }
    }
}

/**
 * Returns the first event matching the id, or null when none matches.
 */
private suspend fun loadJournalEvent(id: String): JournalEvent? =
    AmplifyDataStore.query(JournalEvent::class, Where.identifier(JournalEvent::class.java, id)).firstOrNull()
