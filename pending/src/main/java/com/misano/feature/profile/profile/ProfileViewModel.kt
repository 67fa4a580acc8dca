package com.misano.feature.profile.profile

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.misano.epsy.ui.viewmodel.restricted.main.MainViewModel
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.tooltips.Tooltip
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mainstate.MainStateSource
import stringresources.ResourceProvider
import tooltipstore.ProfileRemoteSource
import tooltipstore.TooltipStore
import tracking.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent

/**
 * Holds the profile screen state. The UI reads uiStateFlow and sends SectionItem actions to
 * handleViewAction.
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val syncState: MainStateSource,
    val profileCore: HasUserSetupMedicationUseCase,
    val learningRepository: ContentFavouritesRepository,
    val tooltipPreferences: ProfileRemoteSource,
    val analytics: AnalyticsTracker,
    val remoteConfig: RemoteConfigController,
    val stringResources: ResourceProvider
) : ViewModel() {
    /**
     * The screen starts in loading with no sections until the first emission arrives in
     * ProfileFlowCollector kind 0.
     */
    val _uiState = MutableStateFlow(
        ProfileUiState(
            isLoading = true,
            showMedReminderTooltip = false,
            sections = persistentSetOf(),
            viewEvent = null,
        )
    )

    val uiStateFlow: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    fun handleViewAction(viewAction: SectionItem) {
        when (viewAction) {
            ScreenLoadedAction -> {
                analytics.track(FlowAnalyticsEvent().apply {
                    eventName = "profile.viewed"
                }, null)

                // Every ScreenLoadedAction launches another collection. Earlier ones keep running
                // until viewModelScope is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    profileCore().collect(ProfileFlowCollector(this@ProfileViewModel, 0))
                }
            }

            TooltipShownAction -> {
                val tooltip = Tooltip.MedicationReminder
                val currentTimeMillis = System.currentTimeMillis()
                val preferences = tooltipPreferences.store.preferences
                // Storing today's timestamp makes the daily check hide the tooltip for the rest of
                // this UTC day.
                preferences.edit { putLong("key_last_tooltip_timestamp", currentTimeMillis) }
                // The count is read and then written back in a separate edit, for example from 0
                // to 1.
                val timesShown = preferences.getInt(TooltipStore.buildKey(tooltip.key, "key_tooltip_times_shown"), 0)
                preferences.edit { putInt(TooltipStore.buildKey(tooltip.key, "key_tooltip_times_shown"), timesShown + 1) }
                _uiState.update {
                    it.copy(
                        showMedReminderTooltip = false,
                    )
                }
            }

            TooltipDismissedAction -> {
                val tooltip = Tooltip.MedicationReminder
                val preferences = tooltipPreferences.store.preferences
                // Dismissal sets only never_show. The count and timestamp are left as they are.
                preferences.edit { putBoolean(TooltipStore.buildKey(tooltip.key, "key_tooltip_never_show"), true) }
                _uiState.update {
                    it.copy(
                        showMedReminderTooltip = false,
                    )
                }
            }

            is CardPressed -> when (viewAction.card) {
                CardType.Personal -> _uiState.update { it.copy(viewEvent = NavigateToPersonal) }
                CardType.Logging -> _uiState.update { it.copy(viewEvent = NavigateToLogging) }
                CardType.Goals -> _uiState.update { it.copy(viewEvent = NavigateToGoals) }
                CardType.Medication -> {
                    // syncState must be a MainViewModel, or this cast throws. Whether medication
                    // was set up picks the destination.
                    if ((syncState as MainViewModel).stateHolder.state.value.medicationSetUp) {
                        _uiState.update { it.copy(viewEvent = NavigateToMedication) }
                    } else {
                        _uiState.update { it.copy(viewEvent = NavigateToMedicationSetup) }
                    }
                }
                CardType.MedicalDevices -> _uiState.update { it.copy(viewEvent = NavigateToMedicalDevices) }
                CardType.Seizure -> _uiState.update { it.copy(viewEvent = NavigateToSeizure) }
                CardType.Appointments -> _uiState.update { it.copy(viewEvent = NavigateToAppointments) }
                CardType.Caregivers -> _uiState.update { it.copy(viewEvent = NavigateToCaregivers) }
            }

            // Only viewEvent is cleared. Sections and the tooltip flag stay as they are.
            ProfileSeizureAddAction -> {
                _uiState.update {
                    it.copy(viewEvent = null)
                }
            }
        }
    }
}
