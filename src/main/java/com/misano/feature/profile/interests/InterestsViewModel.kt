/*
 * Holds the interests screen state in a StateFlow and turns view events into state changes and
 * use-case calls. ScreenLoadedAction starts one long-lived collection of the interests, and every
 * emission replaces the whole list and clears isLoading. A select or deselect first flips the card
 * locally, so the UI answers at once, then launches the add or removal in the background. The next
 * emission of the interests overwrites that local flag, so the list the use case emits decides the
 * final selection.
 */
package com.misano.feature.profile.interests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.profile.interests.core.AddInterestUseCase
import com.misano.feature.profile.interests.core.GetInterestsUseCase
import com.misano.feature.profile.interests.core.RemoveInterestUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InterestsViewModel(
    private val retrieveInterests: GetInterestsUseCase,
    private val saveInterests: AddInterestUseCase,
    private val removeInterest: RemoveInterestUseCase,
) : ViewModel() {
    /**
     * The first state is loading with an empty list, so the view draws nothing until the first
     * emission arrives.
     */
    private val uiStateFlow = MutableStateFlow(UIState(isLoading = true, interests = persistentListOf()))
    val uiState = uiStateFlow.asStateFlow()

    /** The one collection of the interests; a later load replaces it rather than adding another. */
    private var loadJob: Job? = null

    fun onViewAction(viewAction: InterestsEvent) {
        when (viewAction) {
            is InterestDeselected -> {
                // The state is updated before the launch, so the card is recoloured before the
                // removal call finishes.
                uiStateFlow.update { it.copy(interests = it.interests.updateSelection(viewAction.categoryId, isSelected = false)) }
                viewModelScope.launch { handleInterestDeselected(viewAction.categoryId, viewAction.favId) }
            }

            ScreenLoadedAction -> {
                // Cancelling the earlier job keeps a single collector alive. Two collectors would
                // each write their emissions into the same state.
                loadJob?.cancel()
                loadJob = viewModelScope.launch { handleScreenLoaded() }
            }
            is InterestSelected -> {
                uiStateFlow.update { it.copy(interests = it.interests.updateSelection(viewAction.categoryId, isSelected = true)) }
                viewModelScope.launch { handleInterestSelected(viewAction.categoryId) }
            }
        }
    }

    private suspend fun handleScreenLoaded() {
        // collect does not return while the flow stays open, so this job lives until it is
        // cancelled or the view model's scope ends.
        retrieveInterests().collect { interests ->
            uiStateFlow.update { it.copy(isLoading = false, interests = interests.toPersistentList()) }
        }
    }

    private suspend fun handleInterestSelected(categoryId: String) {
        saveInterests(categoryId)
    }

    /**
     * With an empty favId the lookup waits for the first emission in which the category has a
     * non-null favId. The removal is sent only then.
     */
    private suspend fun handleInterestDeselected(categoryId: String, favId: String) {
        // A card picked moments ago has no favId until its add is answered; its favourite is
        // removed once the favourites carry it.
        removeInterest(favId.ifEmpty { retrieveInterests().mapNotNull { list -> list.find { it.id == categoryId }?.favId }.first() })
    }

    private fun ImmutableList<InterestModel>.updateSelection(
        includedId: String,
        isSelected: Boolean,
    ) = map {
        // Example: updating id "2" to true in [1 selected, 2 unselected] gives [1 selected, 2
        // selected]. With no matching id the list comes back unchanged.
        when (it.id == includedId) {
            true -> it.copy(isSelected = isSelected)
            false -> it
        }
    }.toPersistentList()
}
