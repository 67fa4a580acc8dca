/*
 * Holds the medication list screen's state as a StateFlow and turns view actions into new states.
 * On creation it starts collecting in viewModelScope, so collection ends when the view model is
 * cleared. Every action handler and every data emission is applied as a transform on a Ready state
 * through updateState, which swaps the whole value with update. Navigation is a viewEvent stored
 * in the state, and ObservedViewEvent sets it back to null so the same event is not handled twice.
 */
package com.misano.feature.medication.medication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.medication.medication.core.CanAddMedicationUseCase
import com.misano.feature.medication.medication.core.GetCurrentMedicationsUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MedicationViewModel(
    private val getCurrentMedicationsUseCase: GetCurrentMedicationsUseCase,
    private val medicationUseCase: CanAddMedicationUseCase,
    private val medicationDomainMapper: MedicationDomainMapper
) : ViewModel() {

    /**
     * The flow starts in Loading, not Ready, so every handler reaches state through
     * updateState.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            observeMedications()
        }
    }

    fun execute(viewAction: ViewAction) {
        when (viewAction) {
            // Nothing to do here, because loading already starts in init.
            ViewAction.ScreenLoaded -> Unit
            ViewAction.ObservedViewEvent -> _uiState.updateState { onViewEventObserved() }
            is ViewAction.MedicationPressed -> _uiState.updateState {
                onMedicationPressed(
                    viewAction.medicationType,
                    viewAction.medicationId,
                )
            }

            ViewAction.AddMedicationPressed -> _uiState.updateState { onAddMedicationPressed() }
        }
    }

    // Scheduled and single-dose medications together make the current list; whether the user may
    // add comes from the caregiver check.
    private suspend fun observeMedications() {
        // combine emits only after both flows have emitted once, so the state stays Loading until
        // then; after that any change in either flow re-emits. Scheduled entries come first in the
        // merged list, so 2 scheduled and 1 single dose give 3 items in that order.
        getCurrentMedicationsUseCase()
            .combine(medicationUseCase()) { (scheduled, singleDose), canAddMedication ->
                (scheduled + singleDose) to canAddMedication
            }
            .collect { (medications, canAddMedication) ->
                _uiState.updateState {
                    copy(
                        currentMedication = medications.map(medicationDomainMapper::toModel).toImmutableList(),
                        canAddMedication = canAddMedication,
                    )
                }
            }
    }

    private fun UIState.Ready.onViewEventObserved() = copy(viewEvent = null)

    private fun UIState.Ready.onMedicationPressed(
        medicationType: com.misano.library.datasource.medication.MedicationType,
        medicationId: String,
    ) = copy(viewEvent = ViewEvent.NavigateToEditMedication(medicationType, medicationId))

    private fun UIState.Ready.onAddMedicationPressed() = copy(viewEvent = ViewEvent.NavigateToAddNewMedication)

    // Transforms the current Ready state, starting from an empty one when nothing is loaded yet
    private fun MutableStateFlow<UIState>.updateState(transform: UIState.Ready.() -> UIState) {
        // update retries the lambda when another writer changed the value in the meantime, so
        // transforms must stay free of side effects.
        update { state ->
            if (state is UIState.Ready) {
                state.transform()
            } else {
                // The fallback has empty current and historical lists, canAddMedication true and
                // no event, so a press before data arrives still yields a Ready state.
                UIState.Ready(persistentListOf(), persistentListOf(), true, null).transform()
            }
        }
    }

}
