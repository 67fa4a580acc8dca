/*
 * Keeps the home screen's logging fan state in a MutableStateFlow and exposes it read-only.
 * showLoggingFan makes the fan visible and rereads both feature flags from remote config at that
 * moment. hideLoggingFan clears only visibility and leaves the last flag values in place.
 */
package com.misano.feature.home.ui

import androidx.lifecycle.ViewModel
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HomeLoggingMenuViewModel(
    private val remoteConfigController: RemoteConfigController
) : ViewModel() {
    
    private val _loggingFanState = MutableStateFlow(LoggingFanState())
    val loggingFanState: StateFlow<LoggingFanState> = _loggingFanState.asStateFlow()
    
    fun showLoggingFan() {
        // update retries the copy until it applies atomically, so a concurrent show or hide is not
        // lost.
        _loggingFanState.update { 
            it.copy(
                isVisible = true,
                showAppointments = remoteConfigController.getBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF),
                enableHelpers = remoteConfigController.getBoolean(RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS)
            )
        }
    }

    fun hideLoggingFan() {
        _loggingFanState.update { 
            it.copy(
                isVisible = false
            )
        }
    }
}
