/*
 * Signs a user in through the auth proxy and publishes the result as signInSucceeded in a state
 * flow. The value is null while a request runs, then true or false. Only a success is reported to
 * analytics.
 */
package com.misano.epsy.ui.launch.login

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import com.misano.epsy.infrastructure.auth.AuthProxy
import app.analytics.events.FlowAnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Locale

class LoginViewModel(
    private val loginUseCase: AnalyticsTracker,
    private val authRepository: AuthProxy,
) : ViewModel() {

    /**
     * Starts with no sign-in result (null) and both other values set to false.
     */
    private val _uiState = MutableStateFlow(LoginState(false, false, null))
    val uiState: MutableStateFlow<LoginState> get() = _uiState

    suspend fun login(email: String, password: String) {
        // Resetting to null first makes a repeated result visible, because a StateFlow drops a
        // value equal to the one it already holds.
        _uiState.update {
            it.copy(signInSucceeded = null)
        }
        // The email is lowercased before it is sent, in no locale's rules, as sign-up stores it (a
        // Turkish phone's default would turn 'I' into a dotless 'ı').
        authRepository.login(email.lowercase(Locale.ROOT), password).onSuccess {
            updateLoading(true)
        }.onFailure { failure ->
            Timber.e(failure, "Failed to login: ${failure.message}")
            updateLoading(false)
        }
    }

    private fun updateLoading(isLoggedIn: Boolean) {
        _uiState.update {
            it.copy(signInSucceeded = isLoggedIn)
        }
        if (isLoggedIn) {
            loginUseCase.track(FlowAnalyticsEvent().apply { eventName = "login.complete" }, null)
        }
    }
}
