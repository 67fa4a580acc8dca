/*
 * Handles a Next press by reading verificationState. IntroState emits OpenGarsavex, CompleteState
 * emits OpenEmail, and FailedState moves to PendingState and starts a new session. Any other state
 * does nothing.
 */
package com.misano.feature.ageverification.ui.garsavex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnNextClickedHandler(private val viewModel: GarsavexVerificationViewModel) : () -> Unit {
    override fun invoke() {
        val currentVerificationState = viewModel.verificationState.value
        when {
            (currentVerificationState == IntroState) -> {
                // OpenGarsavex carries the session URL, which the store gives as getPhone.
                val sessionId = viewModel.userRepository.getPhone()!!
                viewModel.sessionState.update { OpenGarsavex(sessionId) }
            }
            (currentVerificationState == CompleteState) -> viewModel.sessionState.update { OpenEmail }
            (currentVerificationState == FailedState) -> {
                // PendingState is set first so that a repeat press during session creation matches
                // no branch.
                viewModel.verificationState.update { PendingState }
                viewModel.viewModelScope.launch { viewModel.createGarsavexSession() }
            }
        }
    }
}
