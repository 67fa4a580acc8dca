/*
 * Drives the Garsavex verification step through two state flows, each exposed read-only. At
 * construction, three helper objects are launched in viewModelScope, and each receives this view
 * model. createGarsavexSession converts the session use case's result into one of three outcomes.
 * Success becomes an open-URL action, and a network error becomes a network-error action. A plain
 * failure moves verification to FailedState instead.
 */
package com.misano.feature.ageverification.ui.garsavex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.CreateGarsavexSessionUseCase
import com.misano.feature.ageverification.core.FailureResult
import com.misano.feature.ageverification.core.NetworkErrorResult
import com.misano.feature.ageverification.core.ObserveGarsavexSessionUseCase
import com.misano.feature.ageverification.core.GarsavexSessionSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class GarsavexVerificationViewModel(
    internal val userRepository: AgeVerificationStore,
    private val garsavexSessionService: CreateGarsavexSessionUseCase,
    internal val eventLogger: ObserveGarsavexSessionUseCase
) : ViewModel() {

    /**
     * Null until createGarsavexSession posts an outcome.
     */
    internal val sessionState = MutableStateFlow<GarsavexActions?>(null)
    internal val sessionStateFlow = sessionState.asStateFlow()

    /**
     * Starts at PendingState, and createGarsavexSession changes it only on FailureResult.
     */
    internal val verificationState = MutableStateFlow<GarsavexUiState>(PendingState)
    internal val verificationStateFlow = verificationState.asStateFlow()

    init {
        // Each helper runs in its own coroutine, and all are cancelled with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch { SessionStateCollector(this@GarsavexVerificationViewModel)() }
        viewModelScope.launch { VerificationStateCollector(this@GarsavexVerificationViewModel)() }
        viewModelScope.launch { CreateGarsavexSessionStarter(this@GarsavexVerificationViewModel)() }
    }

    internal suspend fun createGarsavexSession() {
        // The two failures are split: a network error goes to sessionState, while FailureResult
        // goes to verificationState. Observers of each flow therefore see only their own failure
        // kind.
        when (val result = garsavexSessionService.invoke()) {
            is GarsavexSessionSuccess -> {
                sessionState.update {
                    OpenGarsavex(result.sessionUrl)
                }
            }

            FailureResult -> {
                Timber.e("Failed to create garsavex session")
                verificationState.update {
                    FailedState
                }
            }

            NetworkErrorResult -> {
                Timber.e("Failed to create garsavex session: Network error")
                sessionState.update {
                    NetworkErrorSessionState
                }
            }
        }
    }
}
