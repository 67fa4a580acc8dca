/*
 * Drives the aura logging form: it turns the screen's `AuraUiEvent`s into a `UIState` stream and
 * writes the result through the create, edit and delete use cases. On construction it reads
 * "auraEventId" from `SavedStateHandle`. Without one, the form starts blank at "originZonedDate"
 * or now; with one, it loads that aura. Field events replace `mutableUiState` step by step. Save
 * and delete read the current state and the same id, so the id also decides between create and
 * edit. `latestState` keeps the starting form, which the unsaved-changes check and save's
 * `timeChanged` flag compare against.
 */
package com.misano.feature.logging.aura

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.library.datasource.medication.MedicationUnitParser
import com.misano.library.datasource.medication.QuantityParser
import java.util.GregorianCalendar
import com.misano.feature.logging.aura.core.CreateAuraUseCase
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.feature.logging.aura.core.EditAuraUseCase
import com.misano.feature.logging.aura.core.GetAuraUseCase
import com.misano.library.datasource.user.UserRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AuraLoggingViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val getAuraUseCase: GetAuraUseCase,
        private val deleteAuraUseCase: DeleteAuraUseCase,
        private val createAuraUseCase: CreateAuraUseCase,
        private val editAuraUseCase: EditAuraUseCase,
        private val appCoroutineScope: DefaultCoroutineScope,
        private val userRepository: UserRepository,
        private val dateTimeExtensions: TimeFormatter
) : ViewModel() {
    /**
     * Only this class writes the state; the screen observes the read-only `uiState`.
     */
    private val mutableUiState = MutableStateFlow(UIState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * The state the form started with: blank for a new aura, the loaded aura when editing. Later
     * edits do not update it.
     */
    var latestState: UIState = UIState()

    /**
     * True when the form no longer matches the state it was started with.
     */
    fun hasUnsavedChanges(): Boolean = uiState.value != latestState

    init {
        // Runs during construction, so a new form is ready as soon as the ViewModel exists; an
        // edit form fills in once its load finishes.
        onViewAction(InitializeAura)
    }

    fun onViewAction(viewAction: AuraUiEvent) {
        when (viewAction) {
            InitializeAura -> {
                // A null id means a new aura, and every later call reads the same key to make that
                // same choice.
                val auraEventId = savedStateHandle.get<String>("auraEventId")
                if (auraEventId == null) {
                    mutableUiState.update {
                        val originZonedDate = savedStateHandle.get<String>("originZonedDate")

                        // `latestState` is set inside `update`, which may run its lambda more than
                        // once under contention; each run stores the value it returns, so both end
                        // equal.
                        latestState = it.copy(
                                eventAt = originZonedDate?.let { ZonedDateTime.parse(it) } ?: TimeFormatter.now(),
                                duration = null,
                                rescueMeds = NoRescueMeds,
                                notes = "",
                                canDelete = false,
                        )

                        latestState
                    }
                } else {
                    // Loading runs in `viewModelScope`; if the ViewModel is cleared first, the
                    // load is cancelled and the form keeps its defaults.
                    viewModelScope.launch {
                        initEditAura(auraEventId)
                    }
                }
            }
            is AuraDateChangedEvent -> mutableUiState.update {
                it.copy(eventAt = mergeDate(it.eventAt, viewAction.epochMillis))
            }
            is AuraTimeChangedEvent -> mutableUiState.update {
                it.copy(eventAt = mergeTime(it.eventAt, viewAction.hour, viewAction.minute))
            }
            is DurationChanged -> mutableUiState.update {
                it.copy(duration = viewAction.duration)
            }
            is RescueMedsEnabledChangedEvent -> mutableUiState.update {
                it.copy(
                        rescueMeds = if (viewAction.rescueMedsEnabled) {
                            // Turning rescue meds on always starts with an empty name and dosage,
                            // so input is lost if the switch is turned off and on again. It relies
                            // on `rescueMedUnits` being non-empty, because `[0]` throws on an
                            // empty list.
                            Used(
                                    name = "",
                                    dosage = "",
                                    dosageUnit = it.rescueMedUnits[0]
                            )
                        } else {
                            NoRescueMeds
                        }
                )
            }
            is RescueMedsNameChanged -> mutableUiState.update {
                // `update` is inline, so this `return` leaves `onViewAction` itself and the state
                // stays untouched when rescue meds are off.
                val rescueMeds = it.rescueMeds as? Used
                        ?: run {
                            Timber.w("Tried to update rescue meds name, but was not in the correct state")
                            return
                        }

                it.copy(rescueMeds = rescueMeds.copy(name = viewAction.rescueMedsName))
            }
            is RescueMedsDosageChanged -> mutableUiState.update {
                val rescueMeds = it.rescueMeds as? Used
                        ?: run {
                            Timber.w("Tried to update rescue meds dosage, but was not in the correct state")
                            return
                        }

                it.copy(rescueMeds = rescueMeds.copy(dosage = viewAction.rescueMedsDosage))
            }
            is RescueMedsDosageUnitChanged -> mutableUiState.update {
                val rescueMeds = it.rescueMeds as? Used
                        ?: run { Timber.w("Tried to update rescue meds dosage unit, but was not in the correct state"); return }

                it.copy(rescueMeds = rescueMeds.copy(dosageUnit = viewAction.rescueMedsDosageUnit))
            }
            is NotesChanged -> mutableUiState.update {
                it.copy(notes = viewAction.notes)
            }
            // Delete and save use `appCoroutineScope`, not `viewModelScope`, which is cancelled
            // when the ViewModel is cleared, as happens when the screen closes right after the
            // tap.
            DeleteAura -> appCoroutineScope.launch {
                deleteAura()
            }
            SaveAura -> appCoroutineScope.launch {
                saveAura()
            }
        }
    }

    private suspend fun initEditAura(auraEventId: String) {
        // If no aura is found, `latestState` and `canDelete` keep their defaults.
        val aura = getAuraUseCase(auraEventId) ?: run {
            Timber.w("Couldn't find aura [$auraEventId] to edit")
            return
        }
        // The dosage is stored as one string, such as "5 mg": split back into amount and unit.
        val (dosage, unit) = QuantityParser.splitValueAndUnit(aura.rescueMedsDosage)
        mutableUiState.update {
            latestState = it.copy(
                    eventAt = aura.eventAt.asZonedDateTime(),
                    duration = aura.duration,
                    rescueMeds = if (aura.rescueMedsUsed == true) {
                        Used(
                                name = aura.rescueMedsName ?: "",
                                dosage = dosage,
                                dosageUnit = MedicationUnitParser.parseMedicationUnit(unit) ?: it.rescueMedUnits[0]
                        )
                    } else {
                        NoRescueMeds
                    },
                    notes = aura.userNotes ?: "",
                    canDelete = true,
            )
            // The loaded form becomes the baseline, so `hasUnsavedChanges` is false until the user
            // edits something.
            latestState
        }
    }

    private suspend fun deleteAura() {
        // A new aura has no id, so there is nothing to delete.
        savedStateHandle.get<String>("auraEventId")?.let { deleteAuraUseCase(it) }
    }

    private suspend fun saveAura() {
        // Save takes a snapshot of the state at launch time; edits made after the tap are not part
        // of this save.
        val state = uiState.value
        val eventAt = GregorianCalendar.from(state.eventAt)
        // Compared against the starting time, so a new aura left at its origin or now time reports
        // `false`.
        val timeChanged = state.eventAt != latestState.eventAt
        // With rescue meds off, name, dosage and unit are all sent as null, and `rescueMedsUsed`
        // is false.
        val rescueMeds = state.rescueMeds as? Used
        val auraEventId = savedStateHandle.get<String>("auraEventId")
        if (auraEventId == null) {
            createAuraUseCase(
                    eventAt = eventAt,
                    duration = state.duration,
                    timeChanged = timeChanged,
                    rescueMedsUsed = rescueMeds != null,
                    rescueMedsName = rescueMeds?.name,
                    rescueMedsDosage = rescueMeds?.dosage,
                    rescueMedsDosageUnit = rescueMeds?.dosageUnit?.abbreviation,
                    userNotes = state.notes,
                    userId = userRepository.user?.id,
            )
        } else {
            editAuraUseCase(
                    auraId = auraEventId,
                    eventAt = eventAt,
                    timeChanged = timeChanged,
                    duration = state.duration,
                    rescueMedsUsed = rescueMeds != null,
                    rescueMedsName = rescueMeds?.name,
                    rescueMedsDosage = rescueMeds?.dosage,
                    rescueMedsDosageUnit = rescueMeds?.dosageUnit?.abbreviation,
                    userNotes = state.notes,
            )
        }
    }
}
