package com.misano.feature.medication.medication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.medication.medication.core.CanAddMedicationUseCase
import com.misano.feature.medication.medication.core.GetCurrentMedicationsUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MedicationViewModel(
    private val getCurrentMedicationsUseCase: GetCurrentMedicationsUseCase,
    private val medicationUseCase: CanAddMedicationUseCase,
    private val medicationHolder: MedicationHolder
) : ViewModel() {

    /**
     * The flow starts in AppComponentFactory, not Ready, so every handler reaches state through
     * updateState.
     */
    private val _uiState = MutableStateFlow<MedicationAction>(AppComponentFactory)
    val uiState = _uiState.asStateFlow()

    init {
        // Launched in viewModelScope, so observation stops when this ViewModel is cleared.
        viewModelScope.launch {
            observeMedications(this@MedicationViewModel)
        }
    }

    fun handleViewAction(viewAction: MedicationEvent) {
        when (viewAction) {
            ObservedViewEvent -> _uiState.updateState { onViewEventObserved() }
            is MedicationPressed -> _uiState.updateState {
                onMedicationPressed(
                    viewAction.medicationType,
                    viewAction.medicationId,
                )
            }

            BottomSheetEvent -> _uiState.updateState { onBottomSheetEvent() }
        }
    }

    // Transforms the current Ready state, starting from an empty one when nothing is loaded yet
    private fun MutableStateFlow<MedicationAction>.updateState(transform: (Ready) -> MedicationAction) {
        // update retries on a concurrent change, so transform may run more than once and must not
        // have side effects.
        update { state ->
            if (state is Ready) {
                transform(state)
            } else {
                // Until data arrives, lists are empty, adding is allowed and no view event is
                // pending.
                transform(Ready(persistentListOf(), persistentListOf(), true, null))
            }
        }
    }

}
