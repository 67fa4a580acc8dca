package com.misano.feature.logging.sideeffect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.g0_2
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.DefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SideEffectLoggingViewModel(
    val savedStateHandle: SavedStateHandle,
    val causeRepository: GetSideEffectUseCase,
    val effectRepository: DeleteSideEffectUseCase,
    val logRepository: CreateSideEffectUseCase,
    val doseRepository: EditSideEffectUseCase,
    val severityRepository: DefaultSideEffectsUseCase,
    val userRepository: UserRepository,
    val dispatchers: TimeFormatter,
) : ViewModel() {

    /**
     * Only this class writes mutableState; observers read it through the read-only state.
     */
    val mutableState = MutableStateFlow(SideEffectUiState())
    val state: StateFlow<SideEffectUiState> = mutableState.asStateFlow()
    var editState = SideEffectUiState()
    /**
     * While this set is empty, every selected side effect can be removed again.
     */
    var selectedEffects: Set<SideEffectsEnum> = emptySet()

    init {
        // Init runs once per view model instance, so a configuration change doesn't reload the
        // log.
        handleAction(SimpleChange.Init)
    }

    fun handleAction(viewAction: SideEffectChange2) {
        when (viewAction) {
            SimpleChange.Init -> {
                // With no "sideEffectEventId", this is a new log; otherwise that existing event is
                // loaded for editing.
                val sideEffectEventId = savedStateHandle.get<String>("sideEffectEventId")
                if (sideEffectEventId == null) {
                    // Loading runs asynchronously, so state holds default values until it
                    // finishes.
                    viewModelScope.launch { initNewSideEffectLog() }
                } else {
                    viewModelScope.launch { initEditSideEffectLog(sideEffectEventId) }
                }
            }
            is DateChanged -> mutableState.update { viewState ->
                viewState.copy(eventAt = mergeDate(viewState.eventAt, viewAction.epochMillis))
            }
            is TimeChanged -> mutableState.update { viewState ->
                viewState.copy(eventAt = mergeTime(viewState.eventAt, viewAction.hour, viewAction.minute))
            }
            is CauseChanged -> mutableState.update { viewState ->
                viewState.copy(cause = viewAction.cause)
            }
            is SideEffectChange -> mutableState.update { viewState ->
                val sideEffect = viewAction.sideEffect
                // side effects that were already selected when the log was loaded can't be deselected
                val mgrSideEffects = if (viewState.sideEffects.contains(sideEffect)) {
                    if (sideEffect !in selectedEffects) viewState.sideEffects - sideEffect
                    else viewState.sideEffects
                } else {
                    viewState.sideEffects + sideEffect
                }
                // This flips on every tap, even when the side effect is locked. Example: with
                // selectedEffects {A}, sideEffects {A} and toggled {}, tapping A leaves
                // sideEffects at {A} but makes toggled {A}. Tapping again restores toggled to {}.
                val evhSideEffects = if (viewState.toggledSideEffects.contains(sideEffect)) {
                    viewState.toggledSideEffects - sideEffect
                } else {
                    viewState.toggledSideEffects + sideEffect
                }
                viewState.copy(
                    sideEffects = g0_2.k(mgrSideEffects),
                    toggledSideEffects = g0_2.k(evhSideEffects),
                )
            }
            is SideEffectsAddedChange -> mutableState.update { viewState ->
                val mgrSideEffects = viewState.sideEffects + viewAction.sideEffects
                // Added effects are unioned, not flipped, so entries already present stay and
                // duplicates collapse.
                val evhSideEffects = viewState.toggledSideEffects + viewAction.sideEffects
                viewState.copy(
                    sideEffects = g0_2.k(mgrSideEffects),
                    toggledSideEffects = g0_2.k(evhSideEffects),
                )
            }
            is NotesChange -> mutableState.update { viewState ->
                viewState.copy(notes = viewAction.notes)
            }
            // Both delete and save run in viewModelScope and are cancelled if the view model is
            // cleared first.
            SimpleChange.Delete -> viewModelScope.launch { deleteSideEffectLog() }
            SimpleChange.Save -> viewModelScope.launch { saveSideEffectLog() }
        }
    }
}
