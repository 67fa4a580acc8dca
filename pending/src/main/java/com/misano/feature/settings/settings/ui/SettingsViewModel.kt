/*
 * Holds the whole settings screen state in one MutableStateFlow and exposes it read-only as
 * uiState. Construction tracks a viewed analytics event, starts the initial settings load, and
 * then either hides Health Connect or starts observing it. onAction turns each SettingsEvent into
 * either an immediate state copy that sets bottomSheet or viewEvent, or a coroutine in
 * viewModelScope for the handlers that suspend. Sending SettingsEvent.None resets viewEvent to
 * null.
 */
package com.misano.feature.settings.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.AnalyticsEvent
import events.NamedEvent
import config.BuildConfiguration
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.UiPreferences
import analytics.AnalyticsTracker
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val preferences: AppSettings,
    private val appPreferences: UiPreferences,
    private val healthDataRepository: HealthConnectManager,
    private val userRepository: UserRepository,
    private val authRepository: AuthTokenStore,
    private val analytics: AnalyticsTracker,
    private val remoteConfig: RemoteConfigController,
    buildConfiguration: BuildConfiguration
) : ViewModel() {

    /**
     * Only two fields are read at construction: the opt-in preference, which is false when the key
     * is absent, and the data-export remote flag. Every other field starts at a fixed default
     * until a later update replaces it.
     */
    private val state = MutableStateFlow(
        SettingsUiState(
            isBrightColorsEnabled = false,
            isOptInEnabled = preferences.prefs.getBoolean("help_us_opt_in", false),
            showDataExport = remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_DATA_EXPORT),
            showHealthConnect = false,
            healthConnectResId = null,
            versionText = "2.66.0 (379)",
            showBuildIcon = false,
            isLoggingOut = false,
            bottomSheet = null,
            viewEvent = null
        )
    )
    val uiState: StateFlow<SettingsUiState> = state.asStateFlow()

    /**
     * Runs once per instance, so the viewed event is tracked once for each ViewModel that is
     * created.
     */
    init {
        val viewedEvent = NamedEvent()
        viewedEvent.name = "settings.viewed"
        analytics.track(viewedEvent, null)
        // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadInitialSettings()
        }

        // Observe Health Connect settings
        if (userRepository.getUserBlocking().isCaregiver() || !remoteConfig.getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)) {
            // Reached for caregivers, or for any user while HEALTH_CONNECT_ENABLED is off. The
            // user lookup in the condition is a blocking call on the constructing thread.
            state.update {
                it.copy(
                    showHealthConnect = false
                )
            }
        } else {
            viewModelScope.launch {
                observeHealthConnect()
            }
        }
    }

    /**
     * Runs on the caller's thread. Most branches apply an atomic state copy at once, but
     * BrightColorsChanged, HealthConnectClick, OptInChanged and LogoutConfirmed launch coroutines,
     * so their effects arrive later.
     */
    fun onAction(action: SettingsEvent) {
        when (action) {
            HealthDataState -> {
                state.update { it.copy(viewEvent = HealthDataCleared) }
            }

            DeviceSwipeState -> {
                state.update { it.copy(viewEvent = DeviceSwipeHandled) }
            }

            is BrightColorsChanged -> {
                viewModelScope.launch {
                    handleBrightColorsChanged(action.enabled)
                }
            }
            HealthConnectClick -> viewModelScope.launch { handleHealthConnectClick() }

            SettingsEvent.ClickPrivacy -> {
                state.update {
                    it.copy(
                        bottomSheet = SettingsAction.ShowPrivacyPolicy
                    )
                }
            }
            SettingsEvent.DialogDismissed -> {
                state.update { it.copy(viewEvent = ProfileChangedHandled) }
            }

            // Tracks an analytics event before opening the terms-of-use sheet.
            SettingsEvent.TermsAccepted -> {
                analytics.track(AnalyticsEvent(11), null)
                state.update { it.copy(bottomSheet = SettingsAction.ShowTermsOfUse) }
            }
            // TermsSeen and PrivacySeen close the bottom sheet in the same copy that sets their
            // view event, so observers never see one change without the other.
            SettingsEvent.TermsSeen -> {
                state.update {
                    it.copy(bottomSheet = null, viewEvent = ViewEventCleared)
                }
            }
            SettingsEvent.PrivacySeen -> {
                state.update {
                    it.copy(bottomSheet = null, viewEvent = ProfileSeizureViewModel)
                }
            }
            SettingsEvent.DeleteSeen -> {
                state.update { it.copy(viewEvent = LoadErrorHandled) }
            }
            is OptInChanged -> {
                viewModelScope.launch {
                    handleOptInChanged(action.enabled)
                }
            }

            SettingsEvent.DeleteFailed -> {
                state.update { it.copy(viewEvent = ViewEventCleared) }
            }
            SettingsEvent.DeleteConfirmed -> {
                state.update { it.copy(viewEvent = TotalsShown) }
            }
            SettingsEvent.DeleteCanceled -> {
                state.update { it.copy(viewEvent = DeleteHandled) }
            }
            // Only raises ShowTerms, carrying whether the user is a minor, read through a blocking
            // lookup. The logout handler runs only on LogoutConfirmed.
            SettingsEvent.Logout -> {
                state.update {
                    it.copy(
                        viewEvent = ShowTerms(userRepository.getUserBlocking().isMinor())
                    )
                }
            }
            SettingsEvent.LogoutCanceled -> {
                state.update { it.copy(viewEvent = ProfileDetailShown) }
            }
            SettingsEvent.LogoutConfirmed -> {
                viewModelScope.launch {
                    handleLogoutClick()
                }
            }

            // Closes the bottom sheet and leaves viewEvent unchanged.
            SettingsEvent.DeleteClick -> state.update { it.copy(bottomSheet = null) }
            SettingsEvent.None -> {
                state.update {
                    it.copy(viewEvent = null)
                }
            }

        }
    }

}
