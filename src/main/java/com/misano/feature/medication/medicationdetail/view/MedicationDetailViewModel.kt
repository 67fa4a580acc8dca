/*
 * Drives the medication detail screen. The screen sends each user action to execute, and every
 * resulting change lands in a single StateFlow. Plain edits update the state at once through
 * updateState, while loading, stopping, deleting and saving launch coroutines that call use cases
 * and report back through onResult. Bottom sheets open and close through bottomSheetEvent, and
 * one-off effects such as closing or toasts go through viewEvent, which the screen clears by
 * sending ObservedViewEvent. The medication type and id come from the saved-state arguments, and a
 * blank id starts a new medication.
 */
package com.misano.feature.medication.medicationdetail.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.core.strings.R
import com.misano.feature.medication.medicationdetail.core.CanDeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.DefaultTimesUseCase
import com.misano.feature.medication.medicationdetail.core.DeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.EditMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.LoadPreviousMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.SaveMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.StopMedicationUseCase
import com.misano.library.datasource.medication.MedicationType
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.medication.MedicationUnitParser
import com.misano.library.datasource.popularmeds.PopularMedsRepository
import com.misano.library.remoteconfig.RemoteConfigController
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import resources.ResourceProvider
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

internal class MedicationDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val loadPreviousMedication: LoadPreviousMedicationUseCase,
    private val editMedication: EditMedicationUseCase,
    private val saveMedication: SaveMedicationUseCase,
    private val canDeleteMedication: CanDeleteMedicationUseCase,
    private val stopMedication: StopMedicationUseCase,
    private val deleteMedication: DeleteMedicationUseCase,
    private val defaultTimes: DefaultTimesUseCase,
    private val popularMedsRepository: PopularMedsRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val remoteConfigController: RemoteConfigController,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Starts as Loading and becomes Ready on the first updateState call of any kind, because
     * updateState hands the transform a default Ready while the state is not Ready yet.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Loading)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Missing arguments fall back to empty strings, so later code never sees null;
     * handleScreenLoaded treats a blank id as a new medication.
     */
    private val medicationType: String = savedStateHandle["medicationType"] ?: ""
    private val medicationId: String = savedStateHandle["medicationId"] ?: ""

    /**
     * No doses a day means a single dose; otherwise each scheduled time gets a dose title,
     * the first four by position and any further ones a generic title.
     */
    fun createFrequency(
        timesPerDay: Int,
        asNeededRemindersEnabled: Boolean,
        remindersEnabled: Boolean,
        scheduledTimes: List<ScheduledTime>
    ): Frequency {
        // Zero doses a day means a single dose, and any given scheduled times are dropped.
        return if (timesPerDay == 0) {
            // The single dose stores asNeededRemindersEnabled as its flag, and the rest of this
            // class reads that flag back as isEmergency.
            Frequency.SingleDose(asNeededRemindersEnabled)
        } else {
            // The number of times comes from scheduledTimes, not timesPerDay, so a mismatch
            // between the two counts is kept as it is.
            val medicationTimes = scheduledTimes.mapIndexed { index, scheduledTime ->
                val title = when (index) {
                    0 -> resourceProvider.getString(R.string.medication_details_time_first)
                    1 -> resourceProvider.getString(R.string.medication_details_time_second)
                    2 -> resourceProvider.getString(R.string.medication_details_time_third)
                    3 -> resourceProvider.getString(R.string.medication_details_time_fourth)
                    else -> {
                        // The error is logged once for each time past the fourth, so six times log
                        // it twice, and loading still carries on.
                        Timber.e("Received more medication doses than expected while loading medication details")
                        resourceProvider.getString(R.string.medication_details_time_other)
                    }
                }
                MedicationTime(key = scheduledTime.key, title = title, scheduledTime = scheduledTime)
            }
            // remindersEnabled is used only on this branch; with zero doses it is ignored.
            Frequency.Scheduled(remindersEnabled, medicationTimes.toImmutableList())
        }
    }

    fun formatTimesPerDay(timesPerDay: Int): String {
        // Zero is shown as the complete string. Otherwise 3 gives "3", then the times string, a
        // space and the daily string, with no space between the number and the times string.
        return if (timesPerDay == 0) {
            resourceProvider.getString(R.string.complete)
        } else {
            "$timesPerDay${resourceProvider.getString(R.string.medication_frequency_times)} ${resourceProvider.getString(R.string.medication_frequency_daily)}"
        }
    }

    /**
     * Pure state edits run synchronously on the caller's thread. ScreenLoaded, the stop and delete
     * follow-ups and SavePressed run later in viewModelScope, so their results can land after
     * other actions.
     */
    fun execute(viewAction: ViewAction) {
        when (viewAction) {
            ViewAction.ScreenLoaded -> viewModelScope.launch { handleScreenLoaded() }
            // The screen sends this once it has handled a view event, so the same event is not
            // delivered again.
            ViewAction.ObservedViewEvent -> _uiState.updateState { it.copy(viewEvent = null) }
            ViewAction.ExitAttempted -> _uiState.updateState { it.copy(bottomSheetEvent = BottomSheetEvent.ConfirmClose) }
            is ViewAction.ExitResult -> _uiState.updateState {
                // Declining only closes the sheet; confirming also emits Close.
                if (viewAction.closeConfirmed) it.copy(bottomSheetEvent = null, viewEvent = ViewEvent.Close)
                else it.copy(bottomSheetEvent = null)
            }
            ViewAction.NamePressed -> _uiState.updateState {
                // The suggestions depend on medicationType: as-needed medications for a
                // single-dose type, regular ones otherwise.
                it.copy(bottomSheetEvent = BottomSheetEvent.ChangeName(it.name, popularMeds().toImmutableSet()))
            }
            is ViewAction.NameChanged -> viewAction.newName?.let { name ->
                _uiState.updateState { it.copy(name = name, bottomSheetEvent = null) }
            } ?: _uiState.updateState { it.copy(bottomSheetEvent = null, viewEvent = ViewEvent.ShowErrorToast(resourceProvider.getString(R.string.medication_details_name_invalid))) }
            // Milligrams is the starting unit when none was loaded or chosen, and every
            // MedicationUnit entry is offered.
            ViewAction.DosagePressed -> _uiState.updateState {
                it.copy(
                    bottomSheetEvent = BottomSheetEvent.ChangeDosage(
                        it.dosage,
                        it.dosageUnit ?: MedicationUnit.Milligrams,
                        MedicationUnit.entries.toImmutableSet()
                    )
                )
            }
            is ViewAction.DosageChanged -> {
                val dosage = viewAction.newDosage
                val dosageUnit = viewAction.newDosageUnit
                // Both parts are required; if either is null (the sheet was dismissed) the old
                // dosage stays.
                if (dosage != null && dosageUnit != null) {
                    // The label is rebuilt with formatDosageLabel from the new unit's value, so
                    // dosageDisplay keeps matching the dosage and unit just stored.
                    _uiState.updateState {
                        it.copy(
                            dosage = dosage,
                            dosageUnit = dosageUnit,
                            dosageDisplay = dosage.formatDosageLabel(dosageUnit.value),
                            bottomSheetEvent = null
                        )
                    }
                } else {
                    // A missing part also shows the invalid-dosage toast, besides closing the
                    // sheet.
                    _uiState.updateState { it.copy(bottomSheetEvent = null, viewEvent = ViewEvent.ShowErrorToast(resourceProvider.getString(R.string.medication_details_dosage_invalid))) }
                }
            }
            ViewAction.FrequencyPressed -> _uiState.updateState {
                // The sheet receives the current name and the number of the current frequency.
                it.copy(bottomSheetEvent = BottomSheetEvent.ChangeFrequency(it.name, it.frequency.number))
            }
            is ViewAction.FrequencyChanged -> viewAction.newFrequency?.let { frequency ->
                _uiState.updateState {
                    // The emergency flag carries over only from a single dose, reminders only from
                    // a schedule (on by default); the times start at the defaults for the count.
                    val isEmergency = (it.frequency as? Frequency.SingleDose)?.isEmergency ?: false
                    val remindersEnabled = (it.frequency as? Frequency.Scheduled)?.remindersEnabled ?: true
                    // frequencyDisplay uses the same count as the new frequency, so picking 0
                    // gives a single dose shown with the complete string.
                    it.copy(
                        frequency = createFrequency(frequency, isEmergency, remindersEnabled, defaultTimes(frequency)),
                        frequencyDisplay = formatTimesPerDay(frequency),
                        bottomSheetEvent = null
                    )
                }
            } ?: _uiState.updateState { it.copy(bottomSheetEvent = null, viewEvent = ViewEvent.ShowErrorToast(resourceProvider.getString(R.string.medication_details_frequency_invalid))) }
            is ViewAction.EmergencyMedicationChanged -> _uiState.updateState {
                val frequency = it.frequency
                // A toggle for the other frequency type is ignored, so a stale event cannot
                // switch the type.
                if (frequency is Frequency.SingleDose) it.copy(frequency = Frequency.SingleDose(viewAction.newCheckedState)) else it
            }
            is ViewAction.MedicationRemindersChanged -> _uiState.updateState {
                val frequency = it.frequency
                // As with the emergency toggle, a reminders change for a single dose leaves the
                // state unchanged; a schedule keeps its times list.
                if (frequency is Frequency.Scheduled) {
                    it.copy(
                        frequency = Frequency.Scheduled(
                            remindersEnabled = viewAction.newCheckedState,
                            medicationTimes = frequency.medicationTimes
                        )
                    )
                } else {
                    it
                }
            }
            is ViewAction.MedicationTimePressed -> _uiState.updateState {
                // The tapped time is found by key. An unknown key or a non-scheduled frequency
                // gives an empty time, and the sheet then opens at hour 0 and minute 0. The text
                // is split at the first colon and only two characters after it are read, so
                // "07:45:00" gives hour 7 and minute 45; a part that does not parse also becomes
                // 0.
                val time = (it.frequency as? Frequency.Scheduled)?.medicationTimes
                    ?.firstOrNull { medicationTime -> medicationTime.key == viewAction.key }
                    ?.scheduledTime?.time.orEmpty()
                it.copy(
                    bottomSheetEvent = BottomSheetEvent.ChangeTime(
                        viewAction.key,
                        time.substringBefore(":").toIntOrNull() ?: 0,
                        time.substringAfter(":").take(2).toIntOrNull() ?: 0
                    )
                )
            }
            is ViewAction.MedicationTimeChanged -> viewAction.key?.let { key ->
                _uiState.updateState(TimeChangeReducer(this, key, viewAction.newHour, viewAction.newMinute))
            } ?: _uiState.updateState { it.copy(bottomSheetEvent = null) }
            // The chosen option comes back as StopMedicationChoicePressed and is handled in
            // handleStopMedicationChoicePressed.
            ViewAction.StopMedicationPressed -> _uiState.updateState { it.copy(bottomSheetEvent = BottomSheetEvent.StopMedicationChoice) }
            is ViewAction.StopMedicationChoicePressed -> viewModelScope.launch { handleStopMedicationChoicePressed(viewAction.choice) }
            is ViewAction.ConfirmStopResult -> {
                // The sheet is closed at once, before the stop use case runs, so the screen drops
                // it even though the result arrives later; a declined stop does nothing more.
                _uiState.updateState { it.copy(bottomSheetEvent = null) }
                if (viewAction.stopConfirmed) {
                    viewModelScope.launch { handleConfirmStopResult() }
                }
            }
            is ViewAction.ConfirmDeleteResult -> {
                // Same order as for stopping: the sheet closes first, and the delete runs only
                // when confirmed.
                _uiState.updateState { it.copy(bottomSheetEvent = null) }
                if (viewAction.deleteConfirmed) {
                    viewModelScope.launch { handleConfirmDeleteResult() }
                }
            }
            // The save reads whatever Ready state exists when the coroutine runs.
            ViewAction.SavePressed -> viewModelScope.launch { handleSavePressed() }
        }
    }

    /**
     * This is recomputed on every read. A name that matches no type counts as not single dose.
     */
    private val isSingleDose: Boolean
        get() = MedicationType.Companion.getMedicationTypeByName(medicationType) == MedicationType.SingleDose

    private fun popularMeds(): Set<String> =
        if (isSingleDose) popularMedsRepository.getPopularAsNeededMedication() else popularMedsRepository.getPopularMedication()

    // A new medication starts blank; an existing one is loaded and shown for editing.
    private suspend fun handleScreenLoaded() {
        // The identity update only turns Loading into a blank Ready, since updateState passes a
        // default Ready while the state is not Ready.
        if (medicationId.isBlank()) {
            _uiState.updateState { it }
            return
        }
        val medication = loadPreviousMedication(medicationType, medicationId)
        // If the stored unit does not parse, dosageUnit is null, the label falls back to the raw
        // stored unit string, and the dosage sheet later starts at Milligrams.
        val dosageUnit = MedicationUnitParser.parseMedicationUnit(medication.dosageUnit)
        // filterNotNull drops missing time entries before titles are given, so titles follow the
        // remaining positions.
        _uiState.updateState {
            it.copy(
                isEdit = true,
                name = medication.compound,
                dosage = medication.dosage,
                dosageUnit = dosageUnit,
                dosageDisplay = medication.dosage.formatDosageLabel(dosageUnit?.value ?: medication.dosageUnit),
                frequency = createFrequency(
                    medication.frequency,
                    medication.emergency,
                    medication.remindersActive,
                    medication.medicationTimes.filterNotNull()
                ),
                frequencyDisplay = formatTimesPerDay(medication.frequency),
            )
        }
    }

    /**
     * None only closes the sheet. Stop opens a confirmation whose answer returns as
     * ConfirmStopResult. Delete first asks canDeleteMedication and passes the answer to the
     * confirm sheet, whose answer returns as ConfirmDeleteResult.
     */
    private suspend fun handleStopMedicationChoicePressed(choice: StopMedicationChoice) {
        when (choice) {
            StopMedicationChoice.None -> _uiState.updateState { it.copy(bottomSheetEvent = null) }
            StopMedicationChoice.Stop -> _uiState.updateState { it.copy(bottomSheetEvent = BottomSheetEvent.ConfirmStopMedication) }
            StopMedicationChoice.Delete -> {
                val canDelete = canDeleteMedication(medicationId, isSingleDose)
                _uiState.updateState { it.copy(bottomSheetEvent = BottomSheetEvent.ConfirmDeleteMedication(canDelete)) }
            }
        }
    }

    /**
     * On success this closes the screen with onResult's default Close event; on failure it shows
     * the error message as a toast.
     */
    private suspend fun handleConfirmStopResult() {
        stopMedication(medicationId, isSingleDose).onResult()
    }

    private suspend fun handleConfirmDeleteResult() {
        deleteMedication(medicationId, isSingleDose).onResult()
    }

    // Saves a new medication or replaces the edited one with the values on screen.
    private suspend fun handleSavePressed() {
        // While the state is still Loading, pressing save does nothing.
        val state = _uiState.value as? UIState.Ready ?: return
        val frequency = state.frequency
        // Only the fields that fit the frequency type are sent. Times and reminders come from a
        // schedule and emergency from a single dose; the others fall back to null or false, and an
        // unknown frequency is sent as a null count.
        val medicationTimes = (frequency as? Frequency.Scheduled)?.medicationTimes?.map { it.scheduledTime }
        val emergency = (frequency as? Frequency.SingleDose)?.isEmergency ?: false
        val remindersEnabled = (frequency as? Frequency.Scheduled)?.remindersEnabled ?: false
        val frequencyNumber = if (frequency is Frequency.Unknown) null else frequency.number
        // isEdit is set only when handleScreenLoaded loads an existing id, so edit or new save
        // follows whether a medication was loaded. A type name that matches nothing is sent as
        // MedicationType.Unknown.
        val result = if (state.isEdit) {
            editMedication(
                medicationId,
                MedicationType.Companion.getMedicationTypeByName(medicationType) ?: MedicationType.Unknown,
                state.name,
                state.dosage,
                state.dosageUnit,
                frequencyNumber,
                medicationTimes,
                emergency,
                remindersEnabled
            )
        } else {
            saveMedication(state.name, state.dosage, state.dosageUnit, frequencyNumber, medicationTimes, emergency, remindersEnabled)
        }
        // A successful save closes with CloseWithSave carrying the reminders flag, while stop and
        // delete close with plain Close.
        result.onResult(ViewEvent.CloseWithSave(remindersEnabled))
    }

    /**
     * Turns a use-case result into a view event. Success emits the given event. Failure logs the
     * exception and shows its message as a toast, or an empty toast when it has no message.
     */
    private fun Result<Unit>.onResult(success: ViewEvent = ViewEvent.Close) {
        onSuccess { _uiState.updateState { it.copy(viewEvent = success) } }
        onFailure { error ->
            Timber.e(error)
            _uiState.updateState { it.copy(viewEvent = ViewEvent.ShowErrorToast(error.message.orEmpty())) }
        }
    }

    private companion object {
        fun String.formatDosageLabel(unit: String): String {
            // When the unit contains both parentheses, only the text between the first "(" and the
            // next ")" is appended, with no space, so "5" with "Tablet (tab)" gives "5tab".
            // Otherwise the whole unit follows a space, so "5" with "mg" gives "5 mg".
            val extractedUnit = if (unit.contains("(") && unit.contains(")")) {
                unit.substringAfter("(").substringBefore(")")
            } else {
                " $unit"
            }
            return "$this$extractedUnit"
        }

        /** Applies [transform] to the current ready state, or to a fresh one when the screen is not ready yet. */
        fun MutableStateFlow<UIState>.updateState(transform: (UIState.Ready) -> UIState) {
            // Compare-and-set loop: if another update changed the value between the read and the
            // write, transform runs again on the newer value, so one update can call transform
            // more than once.
            while (true) {
                val prevState = this.value
                val nextState = if (prevState is UIState.Ready) transform(prevState) else transform(UIState.Ready())
                if (this.compareAndSet(prevState, nextState)) break
            }
        }
    }
}
