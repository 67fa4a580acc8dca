/*
 * Holds the profile logging screen's state as one StateFlow of UIState and changes it only in
 * response to view actions passed to execute. On ScreenLoaded it reads the current user once and
 * marks self logging as active when the user's roles include APP_PATIENT. An activate or
 * deactivate press disables the button, calls the logging use case with true or false, and then
 * posts a one-time success or failure event. After the view handles an event, it must send
 * ObservedViewEvent so the event is cleared.
 */
package com.misano.feature.profile.logging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.profile.logging.core.ActivateUserLoggingUseCase
import com.misano.feature.profile.logging.core.GetUserUseCase
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoggingViewModel(
    private val getUser: GetUserUseCase,
    private val activateUserLogging: ActivateUserLoggingUseCase,
) : ViewModel() {
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState())

    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun execute(viewAction: ViewAction) {
        when (viewAction) {
            ViewAction.ScreenLoaded -> {
                handleScreenLoaded()
            }
            ViewAction.ActivateLoggingPressed -> {
                handleActivateLoggingPressed()
            }
            ViewAction.DeactivateLoggingPressed -> {
                handleDeactivateLoggingPressed()
            }
            ViewAction.ObservedViewEvent -> {
                handleObservedViewEvent()
            }
        }
    }

    private fun handleScreenLoaded() =
        viewModelScope.launch {
            // first() takes a single emission and ignores later updates, so the state reflects the
            // user as of screen load.
            val user = getUser().first()

            // Null roles count as no roles, so isSelfLoggingActivated becomes false.
            val isAppPatient = user.roles.orEmpty().contains(UserV2.Role.APP_PATIENT)

            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isSelfLoggingActivated = isAppPatient,
                )
            }
        }

    private fun handleActivateLoggingPressed() = callActivateUserLogging(true)

    private fun handleDeactivateLoggingPressed() = callActivateUserLogging(false)

    private fun callActivateUserLogging(activate: Boolean) =
        viewModelScope.launch {
            // Disabling the button first keeps repeated taps from starting overlapping calls.
            _uiState.update { state -> state.copy(isButtonEnabled = false) }

            val result = activateUserLogging(activate)

            if (result.isSuccess) {
                _uiState.update { state -> state.copy(viewEvent = ViewEvent.ChangeLoggingSuccess) }
            }

            // Only a failure turns the button back on; after a success it stays disabled.
            if (result.exceptionOrNull() != null) {
                _uiState.update { state ->
                    state.copy(viewEvent = ViewEvent.ChangeLoggingFailure, isButtonEnabled = true)
                }
            }
        }

    private fun handleObservedViewEvent() {
        // StateFlow replays its latest value to new collectors, so an event left in place would be
        // handled again.
        _uiState.update { state -> state.copy(viewEvent = null) }
    }
}
