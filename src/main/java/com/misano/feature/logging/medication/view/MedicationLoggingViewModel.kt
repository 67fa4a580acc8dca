/*
 * Drives a screen that logs, edits or deletes medication events for one or more medications at a
 * scheduled time, using navigation arguments read from the SavedStateHandle. Creating the
 * ViewModel starts a load that picks edit mode when previous event ids exist and new-log mode
 * otherwise. The load fills the UI state and then snapshots it as initialState. That snapshot
 * backs isDirty, the timeChanged flag and the taken-early or taken-late status. User actions enter
 * through execute; saving runs the create or edit use case on ioScope and then posts a viewEvent
 * that stays in the state until the UI reports it observed.
 */
package com.misano.feature.logging.medication.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.medication.core.MedicationTakenStatus
import com.misano.library.datasource.medication.splitMedicationDose
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MedicationLoggingViewModel internal constructor(
  private val savedStateHandle: SavedStateHandle,
  private val getMedication: GetMedicationUseCase,
  private val getMedicationEvent: GetMedicationEventUseCase,
  private val createMedicationEvent: CreateMedicationEventUseCase,
  private val editMedicationEvent: EditMedicationEventUseCase,
  private val deleteMedicationEvent: DeleteMedicationEventUseCase,
  private val timeUtils: TimeUtils,
  private val ioScope: AppIoCoroutineScope,
) : ViewModel() {
  /**
   * Single mutable source of truth; every handler changes it through update with copy so
   * collectors of uiState see each change.
   */
  private val _uiState = MutableStateFlow(UIState())
  val uiState: StateFlow<UIState> = _uiState.asStateFlow()

  /**
   * Stays the default UIState until a load finishes, so isDirty and time-change checks compare
   * against defaults before then.
   */
  private var initialState = UIState()

  /**
   * Structural comparison of the copied state, so setting hasChangedTakenValue alone makes the
   * screen dirty even if hasTaken is toggled back.
   */
  fun isDirty() = _uiState.value != initialState

  init {
    // Runs inside the constructor, so the arguments are read as soon as the ViewModel exists; a
    // missing required argument throws inside the launched coroutine.
    execute(MedicationViewAction.ScreenLaunched)
  }

  private fun get_medicationIds() =
    savedStateHandle.get<Array<String>>("medicationIds")
      ?: throw IllegalArgumentException("Cannot start medication logging with no medication ids")

  private fun get_medicationTimesIds() =
    savedStateHandle.get<Array<String>>("medicationTimeIds")
      ?: throw IllegalArgumentException("Cannot start medication logging with no medication time ids")

  /**
   * Nullable by design: null or empty means a new log, anything else means editing those events.
   */
  private fun get_previousMedicationEventIds() =
    savedStateHandle.get<Array<String>>("medicationEventIds")

  private fun get_timestamp() =
    savedStateHandle.get<String>("timestamp")
      ?: throw IllegalArgumentException("Cannot start medication logging with no timestamp")

  /**
   * Single entry point from the UI; each action maps to exactly one private handler.
   */
  fun execute(viewAction: MedicationViewAction) {
    when (viewAction) {
      MedicationViewAction.ScreenLaunched -> onScreenLaunched()
      is MedicationViewAction.DateChanged -> onDateChanged(viewAction.epochMillis)
      is MedicationViewAction.TimeChanged ->
        onTimeChanged(viewAction.hour, viewAction.minute)
      is MedicationViewAction.MedicationTakenChanged -> onMedicationTakenChanged(viewAction.hasTaken)
      is MedicationViewAction.DeleteClicked -> onDelete()
      is MedicationViewAction.MedicationNotTakenClicked -> onMedicationNotTaken()
      is MedicationViewAction.MedicationTakenClicked -> onMedicationTaken()
      is MedicationViewAction.SaveClicked -> onSaveClicked()
      is MedicationViewAction.ObservedViewEvent -> onObservedViewEvent()
    }
  }

  private fun onScreenLaunched() {
    // Edit if events already exist, otherwise new logging
    if (get_previousMedicationEventIds()?.isNotEmpty() == true) {
      initEditMedicationEvent()
    } else {
      initNewMedicationEvent()
    }
  }

  private fun initNewMedicationEvent() =
    viewModelScope.launch {
      // Fails fast with IllegalArgumentException if the medication ids argument is absent.
      val medications = getMedication(get_medicationIds().toList())

      // Picks, per medication, the first schedule entry whose key is among the passed time ids;
      // first throws NoSuchElementException when a medication has no matching entry.
      val scheduledTimes =
        medications.map { m ->
          m.scheduledAt.first { sa -> sa.key in get_medicationTimesIds() }
        }

      // Only the first medication's scheduled time is shown: its wall time is placed on today's
      // date in its own zone, then shifted to the device zone, e.g. 08:00 at UTC shows as 10:00 on
      // a device at UTC+2.
      val time = with(AmplifyModelsUtils) { scheduledTimes.first().getTimeAndZoneId() }.run {
        this.first.atDate(LocalDate.now()).atZone(this.second).toInstant().atZone(ZoneId.systemDefault())
      }

      _uiState.update {
        it.copy(
          isLoading = false,
          dueTime =
            DueTimeDisplay(
              timeStringResource = R.string.logging_medication_scheduled,
              scheduledTime =
                timeUtils.formatToUserTime(
                  time,
                ),
            ),
          eventAt = timeUtils.calendarFromTimestamp(get_timestamp()),
          doses = generateDoses(medications),
          isEdit = false,
        )
      }

      // Snapshot taken after the update so a freshly loaded screen is not dirty.
      initialState = _uiState.value
    }

  private fun initEditMedicationEvent() =
    viewModelScope.launch {
      // requireNotNull cannot fail here because this path only runs when the ids are non-empty.
      val medicationEvents = getMedicationEvent(requireNotNull(get_previousMedicationEventIds()).toList())

      // Check if medication exists on the event, otherwise fetch it manually
      val medications =
        if (medicationEvents.any { it.medication == null }) {
          getMedication(medicationEvents.map { me -> me.medicationId })
        } else {
          medicationEvents.map { me -> me.medication }
        }

      val scheduledTimeIds = medicationEvents.map { me -> me.scheduledTimeId }

      val scheduledTimes =
        medications.map { m ->
          m.scheduledAt.first { sa -> sa.key in scheduledTimeIds }
        }

      val time = with(AmplifyModelsUtils) { scheduledTimes.first().getTimeAndZoneId() }.run {
        this.first.atDate(LocalDate.now()).atZone(this.second).toInstant().atZone(ZoneId.systemDefault())
      }

      _uiState.update {
        // Status is derived from the first event only, comparing its recorded time with its
        // scheduled time.
        val takenStatus =
          calculateTakenStatus(
            medicationEvents.first().userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN,
            medicationEvents.first().eventAt.toDate().time,
            medicationEvents.first().scheduledAt.toDate().time,
          )

        // Taken on time and not taken share the plain scheduled label; only early or late get
        // their own wording.
        val dueTimeStringId =
          when (takenStatus) {
            MedicationTakenStatus.Taken -> R.string.logging_medication_scheduled
            MedicationTakenStatus.TakenEarly -> R.string.logging_medication_scheduled_early
            MedicationTakenStatus.TakenLate -> R.string.logging_medication_scheduled_late
            MedicationTakenStatus.NotTaken -> R.string.logging_medication_scheduled
          }

        val dueTime =
          DueTimeDisplay(
            timeStringResource = dueTimeStringId,
            scheduledTime =
              timeUtils.formatToUserTime(
                time
              ),
          )

        // The editable time starts from the first event's recorded time, not from the timestamp
        // argument.
        val eventAt =
          Calendar.getInstance()
            .apply { this.time = medicationEvents.first().eventAt.toDate() }

        it.copy(
          isLoading = false,
          hasTaken = medicationEvents.first().userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN,
          dueTime = dueTime,
          eventAt = eventAt,
          doses = generateDoses(medications),
          isEdit = true,
        )
      }

      initialState = _uiState.value
    }

  /**
   * Builds one display line per medication as compound followed by dosage.
   */
  private fun generateDoses(medications: List<Medication>): ImmutableList<String> =
    medications
      .map { m ->
        val (amount, doseTypeRaw) = m.dosage.splitMedicationDose()

        val doseTypeDisplay =
          when (doseTypeRaw.contains("(") && doseTypeRaw.contains(")")) {
            true -> {
              doseTypeRaw.substringAfter("(").substringBefore(")")
            }

            false -> " $doseTypeRaw"
          }

        val dosage = "$amount$doseTypeDisplay"

        "${m.compound} $dosage"
      }.toPersistentList()

  /**
   * Takes the day from the picker value but keeps the current hour and minute, e.g. current 14:30
   * plus a new day gives that day at 14:30; seconds and milliseconds come from epochMillis.
   */
  private fun onDateChanged(epochMillis: Long) {
    val newEventAt =
      _uiState.value.eventAt.let {
        val hour = it.get(Calendar.HOUR_OF_DAY)
        val minute = it.get(Calendar.MINUTE)

        Calendar.getInstance().apply {
          timeInMillis = epochMillis
          set(Calendar.HOUR_OF_DAY, hour)
          set(Calendar.MINUTE, minute)
        }
      }

    _uiState.update {
      it.copy(
        eventAt = newEventAt,
      )
    }
  }

  /**
   * A fresh Calendar is built because mutating the existing one in place would leave the copied
   * state equal to the old one, and the StateFlow would not emit.
   */
  private fun onTimeChanged(
    hour: Int,
    minute: Int,
  ) {
    val newEventAt =
      _uiState.value.eventAt.let {
        Calendar.getInstance().apply {
          timeInMillis = it.timeInMillis
          set(Calendar.HOUR_OF_DAY, hour)
          set(Calendar.MINUTE, minute)
        }
      }

    _uiState.update {
      it.copy(
        eventAt = newEventAt,
      )
    }
  }

  /**
   * Marks the taken value as touched even when the same value is chosen again.
   */
  private fun onMedicationTakenChanged(hasTaken: Boolean) {
    _uiState.update {
      it.copy(
        hasTaken = hasTaken,
        hasChangedTakenValue = true,
      )
    }
  }

  /**
   * Errors are only logged; the UI state is not changed after deletion.
   */
  private fun onDelete() =
    ioScope.launch {
      val previousMedicationEventIds = get_previousMedicationEventIds()

      if (previousMedicationEventIds == null) {
        Timber.e("Attempted to delete medication events when the id is null")
        return@launch
      }

      deleteMedicationEvent(
        medicationEventIds = previousMedicationEventIds.toList(),
      )
    }

  /**
   * The two quick buttons force the taken value, while save uses the current toggle.
   */
  private fun onMedicationNotTaken() = recordMedicationEvents(false)

  private fun onMedicationTaken() = recordMedicationEvents(true)

  private fun onSaveClicked() = recordMedicationEvents(_uiState.value.hasTaken)

  private fun recordMedicationEvents(hasTakenMedication: Boolean) =
    ioScope.launch {
      // Snapshot read before hasTaken is overwritten; the event time sent comes from it.
      val savedState = _uiState.value
      val previousMedicationEventIds = get_previousMedicationEventIds()

      _uiState.update {
        it.copy(hasTaken = hasTakenMedication)
      }

      // New events pair medication ids with time ids by position; zip drops unmatched extras and
      // toMap keeps the last pair for a duplicated medication id.
      if (previousMedicationEventIds.isNullOrEmpty()) {
        createMedicationEvent(
          medToScheduleIds = get_medicationIds().zip(get_medicationTimesIds()).toMap(),
          eventAt = savedState.eventAt,
          timeChanged = savedState.eventAt != initialState.eventAt,
          wasTaken = hasTakenMedication,
          timestamp = get_timestamp(),
        )
      } else {
        // The timeChanged flag compares Calendar equality with the loaded time, so any edit of
        // date or time counts.
        editMedicationEvent(
          medEventIds = previousMedicationEventIds.toList(),
          eventAt = savedState.eventAt,
          timeChanged = savedState.eventAt != initialState.eventAt,
          wasTaken = hasTakenMedication,
        )
      }

      // Status compares the saved time with the loaded time, e.g. loaded 08:00, saved 08:20 and
      // taken gives TakenLate.
      val userResponseEvent =
        ViewEvent.MedicationEventSaved(
          medicationStatus =
            calculateTakenStatus(
              hasTakenMedication,
              _uiState.value.eventAt.timeInMillis,
              initialState.eventAt.timeInMillis
            )
        )

      // One-shot event; it stays in the state until the UI sends ObservedViewEvent.
      _uiState.update {
        it.copy(viewEvent = userResponseEvent)
      }
    }

  /**
   * Compares millisecond timestamps exactly, so only an identical time counts as on time; an
   * untaken dose is always NotTaken regardless of times.
   */
  private fun calculateTakenStatus(
    takenStatus: Boolean,
    eventTime: Long,
    expectedAt: Long
  ): MedicationTakenStatus {
    return when (takenStatus) {
      true -> {
        when {
          eventTime > expectedAt -> MedicationTakenStatus.TakenLate
          eventTime < expectedAt -> MedicationTakenStatus.TakenEarly
          else -> MedicationTakenStatus.Taken
        }
      }

      false -> MedicationTakenStatus.NotTaken
    }
  }

  /**
   * Clearing the event stops the UI from handling the same save result again after recomposition.
   */
  private fun onObservedViewEvent() {
    _uiState.update {
      it.copy(viewEvent = null)
    }
  }
}
