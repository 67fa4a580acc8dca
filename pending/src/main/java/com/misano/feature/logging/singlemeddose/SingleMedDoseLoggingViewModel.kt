package com.misano.feature.logging.singlemeddose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.withEpochMillis
import aws.sdk.kotlin.services.s3.serde.withTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.medication.QuantityParser
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the single-dose logging screen state and turns view events into state changes, loads,
 * saves and deletes.
 */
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

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private var model = UIState()

    init {
        // Runs at construction, so the load for a new or existing dose starts once per ViewModel
        // instance.
        onViewAction(SingleMedDoseInitEvent)
    }

    fun onViewAction(viewAction: SingleMedDoseEvent) {
        when (viewAction) {
            SingleMedDoseInitEvent -> {
                // No id in the saved state means a new dose; an id means an existing event is
                // opened for editing.
                val eventId: String? = savedStateHandle.get<String>("singleMedDoseEventId")
                if (eventId == null) {
                    viewModelScope.launch { initNewSingleDose(this@SingleMedDoseLoggingViewModel) }
                } else {
                    viewModelScope.launch { initEditMedicationSingleDose(this@SingleMedDoseLoggingViewModel, eventId) }
                }
            }
            is DateChangedEvent -> _uiState.update {
                it.copy(eventAt = it.eventAt.withEpochMillis(viewAction.date))
            }
            is TimeChangedEvent -> _uiState.update {
                it.copy(eventAt = it.eventAt.withTime(viewAction.hour, viewAction.minute))
            }
            is SingleDoseNameChanged -> _uiState.update {
                // Typing a name by hand clears the chosen default medication, so no chip stays
                // selected for a name it may no longer match.
                it.copy(singleDoseName = viewAction.name, selectedMedication = null)
            }
            is SingleDoseDosageChanged -> _uiState.update {
                it.copy(singleDoseDosage = viewAction.dosage)
            }
            is SingleDoseDosageUnitChanged -> _uiState.update {
                it.copy(singleDoseDosageUnit = viewAction.dosageUnit)
            }
            is SingleDoseIsEmergencyChangedEvent -> _uiState.update {
                it.copy(isEmergencyMedication = viewAction.isEmergency)
            }
            is NotesChanged -> _uiState.update {
                it.copy(notes = viewAction.notes)
            }
            is DefaultMedClicked -> _uiState.update {
                // A default's dosage text is split into quantity and unit. When the unit is not
                // recognised, only name and selection change, and the current dosage and unit are
                // kept rather than half-filled.
                val (quantity, unit) = QuantityParser.splitValueAndUnit(viewAction.med.dosage)
                val parsedUnit: MedicationUnit? = MedicationUnit.parseMedicationUnit(unit)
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
            // Delete and save run on defaultCoroutineScope, not viewModelScope, so they are not
            // cancelled when this ViewModel is cleared as the screen closes.
            SingleMedDoseDeletedEvent -> defaultCoroutineScope.launch{ deleteSingleDose(this@SingleMedDoseLoggingViewModel) }
            SingleMedDoseSavedEvent -> defaultCoroutineScope.launch{ saveSingleDose(this@SingleMedDoseLoggingViewModel) }
        }
    }
}
