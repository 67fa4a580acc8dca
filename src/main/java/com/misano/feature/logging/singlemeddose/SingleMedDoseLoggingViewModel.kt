/*
 * Holds the state of a form that logs one medication dose, either creating a new event or editing
 * one whose id arrives in the saved state. On launch it reads that id, fills the state from the
 * stored event or from defaults, and then snapshots it into model. The screen then sends actions
 * through execute, and each action copies the state with one change. Save compares the live state
 * with the snapshot to flag a changed time, then calls the create or edit use case chosen by the
 * same id, and delete uses that id too.
 */
package com.misano.feature.logging.singlemeddose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.withEpochMillis
import aws.sdk.kotlin.services.s3.serde.withTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.medication.MedicationUnitParser
import com.misano.library.datasource.medication.QuantityParser
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableSet
import java.time.ZonedDateTime
import java.util.GregorianCalendar
import timber.log.Timber

class SingleMedDoseLoggingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getEventUseCase: GetEventUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val createEventUseCase: CreateEventUseCase,
    private val editEventUseCase: EditEventUseCase,
    private val getDefaultMedsUseCase: GetDefaultMedsUseCase,
    private val defaultCoroutineScope: DefaultCoroutineScope,
    private val userRepository: UserRepository,
    private val timeFormatter: TimeFormatter
) : ViewModel() {

    /**
     * Live form state, where every change goes through update so each action replaces the whole
     * immutable copy.
     */
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Snapshot of the state as first loaded, used by isDirty and by the timeChanged check on save,
     * and replaced only when a load finishes.
     */
    private var model = UIState()

    /**
     * True when the form no longer matches the state it was opened with.
     */
    fun isDirty(): Boolean = _uiState.value != model

    init {
        // Loading starts as soon as the ViewModel is built, so the screen never has to send
        // ScreenLaunched itself.
        execute(SingleDoseViewAction.ScreenLaunched)
    }

    fun execute(viewAction: SingleDoseViewAction) {
        when (viewAction) {
            SingleDoseViewAction.ScreenLaunched -> {
                // Whether this key is present alone decides edit over create, and saveSingleDose
                // and deleteSingleDose read the same key again.
                val eventId: String? = savedStateHandle.get<String>("singleMedDoseEventId")
                if (eventId == null) {
                    viewModelScope.launch { initNewSingleDose() }
                } else {
                    viewModelScope.launch { initEditMedicationSingleDose(eventId) }
                }
            }
            is SingleDoseViewAction.DateChanged -> _uiState.update {
                it.copy(eventAt = it.eventAt.withEpochMillis(viewAction.epochMillis))
            }
            is SingleDoseViewAction.TimeChanged -> _uiState.update {
                it.copy(eventAt = it.eventAt.withTime(viewAction.hour, viewAction.minute))
            }
            is SingleDoseViewAction.SingleDoseNameChanged -> _uiState.update {
                // A typed name detaches any chosen default medication, so a later create sends no
                // medicationId for a name the user changed.
                it.copy(singleDoseName = viewAction.name, selectedMedication = null)
            }
            is SingleDoseViewAction.SingleDoseDosageChanged -> _uiState.update {
                it.copy(singleDoseDosage = viewAction.dosage)
            }
            is SingleDoseViewAction.SingleDoseDosageUnitChanged -> _uiState.update {
                it.copy(singleDoseDosageUnit = viewAction.dosageUnit)
            }
            is SingleDoseViewAction.SingleDoseIsEmergencyChanged -> _uiState.update {
                it.copy(isEmergencyMedication = viewAction.isEmergency)
            }
            is SingleDoseViewAction.NotesChanged -> _uiState.update {
                it.copy(notes = viewAction.notes)
            }
            is SingleDoseViewAction.DefaultMedClicked -> _uiState.update {
                // For a dosage such as "5 mg", the amount and unit fill the dosage fields. If the
                // unit part doesn't parse, only the name and selection change, and the previous
                // dosage and unit stay.
                val (quantity, unit) = QuantityParser.splitValueAndUnit(viewAction.med.dosage)
                val parsedUnit: MedicationUnit? = MedicationUnitParser.parseMedicationUnit(unit)
                if (parsedUnit == null) {
                    it.copy(
                        singleDoseName = viewAction.med.compound,
                        selectedMedication = viewAction.med
                    )
                }
                else {
                    it.copy(
                        singleDoseName = viewAction.med.compound,
                        singleDoseDosage = quantity,
                        singleDoseDosageUnit = parsedUnit,
                        selectedMedication = viewAction.med
                    )
                }
            }
            // Delete and save run on the injected DefaultCoroutineScope, not viewModelScope, and
            // neither writes a result back into uiState.
            SingleDoseViewAction.DeleteClicked -> defaultCoroutineScope.launch{ deleteSingleDose() }
            SingleDoseViewAction.SaveClicked -> defaultCoroutineScope.launch{ saveSingleDose() }
        }
    }

    private suspend fun initNewSingleDose() {
        val defaultMeds = getDefaultMedsUseCase()
        // Optional start time passed in, as ISO-8601 with a zone.
        val originZonedDate = savedStateHandle.get<String>("originZonedDate")
        // If originZonedDate is present but not valid ISO-8601 with a zone, ZonedDateTime.parse
        // throws and this launch fails.
        _uiState.update {
            it.copy(
                eventAt = originZonedDate?.let { date -> ZonedDateTime.parse(date) } ?: TimeFormatter.now(),
                defaultMeds = defaultMeds.toImmutableSet(),
                canDelete = false,
            )
        }
        // Taking the snapshot after the update makes isDirty false until the user edits something.
        model = _uiState.value
    }

    private suspend fun initEditMedicationSingleDose(eventId: String) {
        // If no event matches, both state and model keep their defaults and canDelete stays false.
        val singleDose = getEventUseCase(eventId) ?: run {
            Timber.w("Couldn't find single dose [$eventId] to edit")
            return
        }
        // The dosage is stored as one string, such as "5 mg": split back into amount and unit.
        val (dosage, unit) = QuantityParser.splitValueAndUnit(singleDose.dosage)
        // Missing optional fields fall back to empty text or false, and a unit that doesn't parse
        // keeps the current, default unit.
        _uiState.update {
            it.copy(
                eventAt = singleDose.eventAt.asZonedDateTime(),
                singleDoseName = singleDose.compound ?: "",
                singleDoseDosage = dosage,
                singleDoseDosageUnit = MedicationUnitParser.parseMedicationUnit(unit) ?: it.singleDoseDosageUnit,
                isEmergencyMedication = singleDose.emergency ?: false,
                notes = singleDose.userNotes ?: "",
                canDelete = true,
            )
        }
        model = _uiState.value
    }

    private suspend fun deleteSingleDose() {
        // A new dose has no id, so there is nothing to delete.
        savedStateHandle.get<String>("singleMedDoseEventId")?.let { deleteEventUseCase(it) }
    }

    private suspend fun saveSingleDose() {
        val state = _uiState.value
        // ZonedDateTime equality compares the zone as well as the instant, so the same moment in
        // another zone counts as a changed time.
        val timeChanged = state.eventAt != model.eventAt
        val eventId = savedStateHandle.get<String>("singleMedDoseEventId")
        // Create takes the ZonedDateTime directly plus the user id and the default medication id,
        // while edit takes neither id and needs a calendar instead.
        if (eventId == null) {
            createEventUseCase(
                eventAt = state.eventAt,
                timeChanged = timeChanged,
                userNotes = state.notes,
                medsName = state.singleDoseName,
                medsDosage = state.singleDoseDosage,
                medsDosageUnit = state.singleDoseDosageUnit.abbreviation,
                isEmergency = state.isEmergencyMedication,
                userId = userRepository.user?.id,
                medicationId = state.selectedMedication?.medicationId,
            )
        } else {
            // GregorianCalendar.from keeps the zone of eventAt along with its instant.
            editEventUseCase.updateMedicationEvent(
                eventId = eventId,
                eventAt = GregorianCalendar.from(state.eventAt),
                timeChanged = timeChanged,
                medsName = state.singleDoseName,
                medsDosage = state.singleDoseDosage,
                medsDosageUnit = state.singleDoseDosageUnit.abbreviation,
                isEmergency = state.isEmergencyMedication,
                userNotes = state.notes,
            )
        }
    }
}
