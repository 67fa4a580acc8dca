package com.misano.feature.medication.medicationdetail.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.feature.medication.medicationdetail.core.CanDeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.DeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.EditMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.LoadPreviousMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.MedicationDetailDefaults
import com.misano.feature.medication.medicationdetail.core.SaveMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.StopMedicationUseCase
import com.misano.library.remoteconfig.RemoteConfigController
import config.PopularMedsConfig
import resources.ResourceProvider
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class MedicationDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val loadPreviousMedication: LoadPreviousMedicationUseCase,
    private val editMedication: EditMedicationUseCase,
    private val saveMedication: SaveMedicationUseCase,
    private val canDeleteMedication: CanDeleteMedicationUseCase,
    private val stopMedication: StopMedicationUseCase,
    private val deleteMedication: DeleteMedicationUseCase,
    private val medicationDetailDefaults: MedicationDetailDefaults,
    private val popularMedsConfig: PopularMedsConfig,
    private val analyticsTracker: AnalyticsTracker,
    private val remoteConfigController: RemoteConfigController,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow<MedicationDetailState>(LoadingState.Initial)
    val uiState: StateFlow<MedicationDetailState> = _uiState.asStateFlow()

    private lateinit var state: Ready

    private val medicationType: String = savedStateHandle["medicationType"] ?: ""
    private val medicationId: String = savedStateHandle["medicationId"] ?: ""

    /**
     * No doses a day means as needed; otherwise each scheduled time gets a dose title,
     * the first four by position and any further ones a generic title.
     */
    fun createFrequency(
        timesPerDay: Int,
        asNeededRemindersEnabled: Boolean,
        remindersEnabled: Boolean,
        scheduledTimes: List<ScheduledTime>
    ): MedicationDetailType {
        // Zero doses a day means as needed, and any given scheduled times are dropped.
        return if (timesPerDay == 0) {
            AsNeeded(asNeededRemindersEnabled)
        } else {
            // Titles depend on list position, not on the time, so the order of scheduledTimes
            // decides which dose gets which title.
            val medicationTimes = scheduledTimes.mapIndexed { index, scheduledTime ->
                val title = when (index) {
                    0 -> resourceProvider.getString(2132018494)
                    1 -> resourceProvider.getString(2132018497)
                    2 -> resourceProvider.getString(2132018498)
                    3 -> resourceProvider.getString(2132018495)
                    else -> {
                        // A fifth or later dose is still kept; it is logged and given the generic
                        // title.
                        Timber.c("Received more medication doses than expected while loading medication details")
                        resourceProvider.getString(2132018496)
                    }
                }
                // The ScheduledTime key becomes the MedicationTime key, which TimeChangeReducer
                // later matches on.
                MedicationTime(key = scheduledTime.key, title = title, scheduledTime = scheduledTime)
            }
            Scheduled(remindersEnabled, g0_2.i(medicationTimes))
        }
    }

    fun formatTimesPerDay(timesPerDay: Int): String {
        // Zero has its own label; any other count is the number, a suffix, a space and a second
        // word.
        return if (timesPerDay == 0) {
            resourceProvider.getString(2132017534)
        } else {
            "$timesPerDay${resourceProvider.getString(2132018530)} ${resourceProvider.getString(2132018529)}"
        }
    }

    fun handleViewAction(viewAction: MedicationDetailResult) {
        when (viewAction) {
            // Loading runs in viewModelScope, so it stops if the view model is cleared.
            ScreenLoaded -> viewModelScope.launch { handleScreenLoaded() }
            BackPressed -> _uiState.updateState { it.copy(bottomSheetEvent = BackConfirmationEvent) }
            is ExitResult -> _uiState.updateState { it.copy(viewEvent = MedicationCloseEvent(viewAction.closeConfirmed)) }
            PopularMedsButtonPressed -> _uiState.updateState { it.copy(viewEvent = OpenLinkEvent(popularMedsConfig.consumerUrl)) }
            is NameChanged -> viewAction.name?.let { name ->
                _uiState.updateState { it.copy(name = name) }
            } ?: _uiState.updateState { it.copy(viewEvent = InvalidNameEvent) }
            DosagePressed -> _uiState.updateState {
                it.copy(bottomSheetEvent = EditDosageEvent(it.dosage, it.dosageUnit))
            }
            is DosageChanged -> {
                val dosage = viewAction.dosage
                val dosageUnit = viewAction.dosageUnit
                // Both parts are required; if either is null the old dosage stays and the sheet
                // remains open.
                if (dosage != null && dosageUnit != null) {
                    _uiState.updateState { it.copy(dosage = dosage, dosageUnit = dosageUnit, bottomSheetEvent = null) }
                } else {
                    _uiState.updateState { it.copy(viewEvent = InvalidDosageEvent) }
                }
            }
            FrequencyPressed -> _uiState.updateState { it.copy(bottomSheetEvent = EditFrequencyEvent) }
            is FrequencyChanged -> viewAction.frequency?.let { frequency ->
                _uiState.updateState {
                    it.copy(frequencyDisplay = formatTimesPerDay(frequency), bottomSheetEvent = null)
                }
            } ?: _uiState.updateState { it.copy(viewEvent = MissingFrequencyEvent) }
            is AsNeededRemindersChanged -> _uiState.updateState {
                val frequency = it.frequency
                // A reminder toggle for the other frequency type is ignored, so a stale event
                // cannot switch the type.
                if (frequency is AsNeeded) it.copy(frequency = AsNeeded(viewAction.enabled)) else it
            }
            is ScheduledRemindersChanged -> _uiState.updateState {
                val frequency = it.frequency
                if (frequency is Scheduled) {
                    it.copy(
                        frequency = Scheduled(
                            remindersEnabled = viewAction.enabled,
                            medicationTimes = frequency.medicationTimes
                        )
                    )
                } else {
                    it
                }
            }
            is MedicationTimePressed -> _uiState.updateState {
                it.copy(bottomSheetEvent = MedicationTimeEvent(viewAction.key))
            }
            is MedicationTimeChanged -> viewAction.key?.let { key ->
                _uiState.updateState(TimeChangeReducer(this, key, viewAction.hour, viewAction.minute))
            } ?: _uiState.updateState { it.copy(viewEvent = TimeUpdateFailedEvent) }
            StopMedicationPressed -> _uiState.updateState { it.copy(bottomSheetEvent = StopMedicationConfirmationEvent) }
            is StopMedicationChoicePressed -> viewModelScope.launch { handleStopMedicationChoicePressed(viewAction.choice) }
            is ConfirmStopResult -> {
                // The sheet is closed whether or not the stop was confirmed.
                _uiState.updateState { it.copy(bottomSheetEvent = null) }
                if (viewAction.stopConfirmed) {
                    // The state is read once here, so the launched handler uses the values as they
                    // were when the user confirmed.
                    val readyState = _uiState.value as? Ready ?: throw IllegalArgumentException("Failed requirement.")
                    viewModelScope.launch { handleConfirmStopResult(readyState) }
                }
            }
            is ConfirmDeleteResult -> {
                _uiState.updateState { it.copy(bottomSheetEvent = null) }
                if (viewAction.deleteConfirmed) {
                    // Same snapshot as for stopping, taken after the sheet was cleared.
                    val readyState = _uiState.value as? Ready ?: throw IllegalArgumentException("Failed requirement.")
                    viewModelScope.launch { handleConfirmDeleteResult(readyState) }
                }
            }
            SavePressed -> viewModelScope.launch { handleSavePressed() }
            DeletePressed -> _uiState.updateState { it.copy(bottomSheetEvent = ConfirmDeleteEvent) }
        }
    }

    private companion object {
        fun String.formatDosageLabel(unit: String): String {
            // A unit with a bracketed part uses only that part, with no space, e.g. "5" and
            // "Milligrams (mg)" give "5mg"; otherwise a space is added, e.g. "5 tablets".
            val extractedUnit = if (unit.contains("(") && unit.contains(")")) {
                unit.substringAfter("(").substringBefore(")")
            } else {
                " $unit"
            }
            return "$this$extractedUnit"
        }

        /** Applies [transform] to the current ready state, or to a fresh one when the screen is not ready yet. */
        fun MutableStateFlow<MedicationDetailState>.updateState(transform: (Ready) -> MedicationDetailState) {
            // Compare-and-set loop: if the value changed while the transform ran, the transform is
            // run again on the new value. Transforms must therefore be free of side effects.
            while (true) {
                val prevState = this.value
                // Before the screen is ready, the transform starts from the default Ready, which
                // replaces the loading state.
                val nextState = if (prevState is Ready) transform(prevState) else transform(Ready())
                if (this.compareAndSet(prevState, nextState)) break
            }
        }
    }
}
