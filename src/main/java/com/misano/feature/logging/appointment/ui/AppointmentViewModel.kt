/*
 * Holds the appointment form state and applies every UI event to it through handleAction,
 * publishing each result on uiStateFlow. Construction fires InitialLoad, which either loads the
 * appointment named by the appointmentId saved-state key or seeds a blank form. That first result
 * is stored in originalState so isDirty can compare against it. Field edits only copy values into
 * the state. Save and delete run the injected use cases in coroutines, then post a one-shot
 * viewEvent that the screen acknowledges with ObservedViewEvent.
 */
package com.misano.feature.logging.appointment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.appointment.core.CreateAppointmentUseCase
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.feature.logging.appointment.core.EditAppointmentUseCase
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableSet
import com.misano.core.ext.asZonedDateTime
import timber.log.Timber
import java.util.GregorianCalendar
import java.time.Instant
import java.time.ZonedDateTime

@HiltViewModel
public class AppointmentViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val appointmentRepository: CreateAppointmentUseCase,
  private val appointmentSchedule: DeleteAppointmentUseCase,
  private val appointmentReminder: EditAppointmentUseCase,
  private val appointmentTypes: GetAppointmentUseCase,
  private val dateTimeProvider: TimeFormatter,
  private val appScope: DefaultCoroutineScope,
) : ViewModel() {
  /**
   * Starts with isLoading true; the initial load sets it false, also when the appointment to edit
   * is not found.
   */
  private val _uiState = MutableStateFlow(UIState())
  public val uiStateFlow: StateFlow<UIState> = _uiState.asStateFlow()

  // State produced by the initial load of a new or opened appointment.
  private var originalState: UIState = UIState()

  init {
    // This runs during construction, so the first state read from uiStateFlow may still be
    // loading, because the edit path finishes later in viewModelScope.
    handleAction(InitialLoad)
  }

  /**
   * Pass in all UI events to the view model using this function. State changes are applied
   * atomically through [MutableStateFlow.update].
   */
  public fun handleAction(viewAction: AppointmentUiEvent) {
    when (viewAction) {
      is DateChangedEvent -> {
        _uiState.update {
          val newDate = mergeDate(it.eventAt, viewAction.epochMillis)
          // A reminder can only be set for an appointment that is still ahead.
          val canSetReminder = Instant.now().toEpochMilli() <= newDate.toInstant().toEpochMilli()
          // reminderActive is overwritten along with canSetReminder, so moving the appointment
          // into the past turns the reminder off and moving it ahead turns it on, whatever the
          // user chose before; because the test uses <=, an instant equal to now still counts as
          // ahead.
          it.copy(
            eventAt = newDate,
            reminderActive = canSetReminder,
            canSetReminder = canSetReminder,
          )
        }
      }
      is TimeChangedEvent -> {
        _uiState.update {
          // The same reminder rule as the date branch, applied to the mergeTime result for the
          // picked hour and minute.
          val newDate = mergeTime(it.eventAt, viewAction.hour, viewAction.minute)
          // A reminder can only be set for an appointment that is still ahead.
          val canSetReminder = Instant.now().toEpochMilli() <= newDate.toInstant().toEpochMilli()
          it.copy(
            eventAt = newDate,
            reminderActive = canSetReminder,
            canSetReminder = canSetReminder,
          )
        }
      }
      is ReminderChangedEvent -> {
        _uiState.update {
          it.copy(reminderActive = viewAction.reminderIsSet)
        }
      }
      is ForChanged -> {
        _uiState.update {
          it.copy(appointmentFor = viewAction.newForChoice)
        }
      }
      is TypeChanged -> {
        _uiState.update {
          it.copy(type = viewAction.newType)
        }
      }
      is WhoChanged -> {
        _uiState.update {
          it.copy(whoIsItWith = viewAction.newWho)
        }
      }
      is NotesChanged -> {
        _uiState.update {
          it.copy(notes = viewAction.newNotes)
        }
      }
      SaveClicked -> {
        // Save and delete run on the injected appScope rather than viewModelScope, and
        // onSaveClicked reads the state when the coroutine runs, not when the click arrives.
        appScope.launch {
          onSaveClicked()
        }
      }
      DeleteClicked -> {
        appScope.launch {
          onDeleteClicked()
        }
      }
      InitialLoad -> {
        val appointmentId = savedStateHandle.get<String>(
          key = "appointmentId",
        )

        // A null id and a blank id both mean a new appointment; onSaveClicked applies the same
        // test, so loading and saving agree on create versus edit.
        if (!appointmentId.isNullOrBlank()) {
          viewModelScope.launch {
            initEditAppointment(appointmentId)
          }
        } else {
          _uiState.update {
            // ZonedDateTime.parse throws on text that is not in its ISO zoned format, and an
            // absent key falls back to TimeFormatter.now().
            val defaultDate = savedStateHandle.get<String>("originZonedDate")
              ?.let { ZonedDateTime.parse(it) } ?: TimeFormatter.now()

            // The also block records this seed as originalState inside the same update, so a fresh
            // form reports isDirty false until a field changes.
            it.copy(
              isLoading = false,
              eventAt = defaultDate,
              reminderActive = true,
              canSetReminder = true,
              appointmentForChoices = AppointmentFor.entries.toImmutableSet(),
              appointmentFor = AppointmentFor.Epilepsy,
              type = "",
              whoIsItWith = "",
              notes = "",
            ).also { newState -> originalState = newState }
          }
        }
      }
      is ObservedViewEvent -> {
        // Clearing viewEvent after the screen reacts keeps a save or delete event from being
        // handled twice.
        _uiState.update { it.copy(viewEvent = null) }
      }
    }
  }


  /**
   * True when the form no longer matches the state it was loaded with.
   */
  public fun isDirty(): Boolean = _uiState.value.copy(viewEvent = null) != originalState

  private suspend fun initEditAppointment(appointmentId: String) {
    // A missing appointment only ends loading: isEdit stays false and originalState keeps its
    // default UIState(), so isDirty compares against that default.
    val appointment = appointmentTypes(appointmentId) ?: run {
      Timber.w("Couldn't find appointment [$appointmentId] to edit")
      _uiState.update { it.copy(isLoading = false) }
      return
    }
    val eventAt = appointment.appointmentDate.asZonedDateTime()
    val canSetReminder = Instant.now().toEpochMilli() <= eventAt.toInstant().toEpochMilli()
    // A null remindersActive counts as off, an appointmentType with no matching amplifyValue falls
    // back to Epilepsy, and null text fields become empty strings.
    _uiState.update {
      it.copy(
        isLoading = false,
        isEdit = true,
        eventAt = eventAt,
        reminderActive = appointment.remindersActive == true,
        canSetReminder = canSetReminder,
        appointmentFor = AppointmentFor.entries.firstOrNull { choice ->
          choice.amplifyValue == appointment.appointmentType
        } ?: AppointmentFor.Epilepsy,
        type = appointment.title ?: "",
        whoIsItWith = appointment.caregiverText ?: "",
        notes = appointment.notes ?: "",
      ).also { newState -> originalState = newState }
    }
  }

  private suspend fun onSaveClicked() {
    val state = _uiState.value
    val eventAt = GregorianCalendar.from(state.eventAt)
    val appointmentId = savedStateHandle.get<String>("appointmentId")
    if (appointmentId.isNullOrBlank()) {
      appointmentRepository(
        eventAt = eventAt,
        reminderActive = state.reminderActive,
        appointmentFor = state.appointmentFor.amplifyValue,
        type = state.type,
        whoIsItWith = state.whoIsItWith,
        notes = state.notes,
      )
    } else {
      appointmentReminder(
        oldAppointmentId = appointmentId,
        eventAt = eventAt,
        reminderActive = state.reminderActive,
        appointmentFor = state.appointmentFor.amplifyValue,
        type = state.type,
        whoIsItWith = state.whoIsItWith,
        notes = state.notes,
      )
    }
    // AppointmentCreated is posted after both the create call and the edit call, so the screen
    // gets it in either mode.
    _uiState.update { it.copy(viewEvent = ViewEvent.AppointmentCreated) }
  }

  private suspend fun onDeleteClicked() {
    // With no appointmentId the delete use case is not called, and AppointmentDeleted is still
    // posted.
    savedStateHandle.get<String>("appointmentId")?.let { appointmentSchedule(it) }
    _uiState.update { it.copy(viewEvent = ViewEvent.AppointmentDeleted) }
  }
}
