package com.misano.feature.logging.aura

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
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

/**
 * Holds the aura form state. An "auraEventId" saved-state argument loads an existing aura, and
 * without one the form starts blank.
 */
internal class AuraLoggingViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val auraEventStore: GetAuraUseCase,
        private val deleteAuraUseCase: DeleteAuraUseCase,
        private val reminderScheduler: CreateAuraUseCase,
        private val preferences: EditAuraUseCase,
        private val appCoroutineScope: DefaultCoroutineScope,
        private val userRepository: UserRepository,
        private val dateTimeExtensions: TimeFormatter
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(UIState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Only the new-aura branch of InitializeAura writes this. Later edits do not update it.
     */
    var latestState: UIState = UIState()

    /**
     * Runs after the flows above are initialised. Declaring them below this block would leave them
     * null when it runs.
     */
    init {
        onViewAction(InitializeAura)
    }

    fun onViewAction(viewAction: AuraUiEvent) {
        when (viewAction) {
            InitializeAura -> {
                val auraEventId = savedStateHandle.get<String>("auraEventId")
                if (auraEventId == null) {
                    mutableUiState.update {
                        // Optional start time passed in. ZonedDateTime.parse throws on text that
                        // is not ISO-8601 with a zone.
                        val originZonedDate = savedStateHandle.get<String>("originZonedDate")

                        latestState = it.copy(
                                eventAt = originZonedDate?.let { ZonedDateTime.parse(it) } ?: dateTimeExtensions.now(),
                                duration = null,
                                rescueMeds = NoRescueMeds,
                                notes = "",
                                canDelete = false,
                        )

                        latestState
                    }
                } else {
                    // Loading runs on viewModelScope, so it is cancelled when the ViewModel is
                    // cleared.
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
                            // Enabling starts from blank fields and the first listed unit, so the
                            // unit list must not be empty.
                            Used(
                                    name = "",
                                    dosage = "",
                                    dosageUnit = it.rescueMedUnits[0]
                            )
                        } else {
                            // Disabling discards any name, dosage and unit already entered.
                            NoRescueMeds
                        }
                )
            }
            is RescueMedsNameChanged -> mutableUiState.update {
                val rescueMeds = it.rescueMeds as? Used
                        ?: run {
                            Timber.a.l("Tried to update rescue meds name, but was not in the correct state")
                            // update is inline, so this returns from onViewAction and leaves the
                            // state unchanged.
                            return
                        }

                it.copy(rescueMeds = rescueMeds.copy(name = viewAction.rescueMedsName))
            }
            is RescueMedsDosageChanged -> mutableUiState.update {
                val rescueMeds = it.rescueMeds as? Used
                        ?: run {
                            Timber.a.l("Tried to update rescue meds dosage, but was not in the correct state")
                            return
                        }

                it.copy(rescueMeds = rescueMeds.copy(dosage = viewAction.rescueMedsDosage))
            }
            is RescueMedsDosageUnitChanged -> mutableUiState.update {
                val rescueMeds = it.rescueMeds as? Used
                        ?: run { Timber.a.l("Tried to update rescue meds dosage unit, but was not in the correct state"); return }

                it.copy(rescueMeds = rescueMeds.copy(dosageUnit = viewAction.rescueMedsDosageUnit))
            }
            is NotesChanged -> mutableUiState.update {
                it.copy(notes = viewAction.notes)
            }
            // Uses the app-wide scope rather than viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            DeleteAura -> appCoroutineScope.launch {
                deleteAura()
            }
            SaveAura -> appCoroutineScope.launch {
                saveAura()
            }
        }
    }
}
