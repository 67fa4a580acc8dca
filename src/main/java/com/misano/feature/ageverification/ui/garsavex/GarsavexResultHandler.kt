/*
 * Turns each SDK result into the next verificationState. Done first shows InProgressState. It then
 * awaits eventLogger in viewModelScope and, depending on the outcome, moves to FailedState,
 * IntroState or CompleteState. Canceled and Error set their state at once, without a coroutine.
 */
package com.misano.feature.ageverification.ui.garsavex

import androidx.lifecycle.viewModelScope
import com.misano.feature.ageverification.core.GarsavexSessionApproved
import com.misano.feature.ageverification.core.GarsavexSessionNotApproved
import com.misano.feature.ageverification.core.GarsavexSessionResubmissionRequested
import com.misano.feature.ageverification.launcher.GarsavexSdkResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Maps each result the Garsavex SDK reports back into a verificationState value. Canceled and Error
 * both end in FailedState, from which the next button starts a new session.
 */
class GarsavexResultHandler(private val viewModel: GarsavexVerificationViewModel) : (GarsavexSdkResult) -> Unit {
    override fun invoke(result: GarsavexSdkResult) {
        when (result) {
            GarsavexSdkResult.Canceled -> {
                Timber.d("Garsavex sdk canceled")
                viewModel.verificationState.update { FailedState }
            }
            GarsavexSdkResult.Done -> {
                Timber.d("Garsavex sdk done")
                // InProgressState covers the wait while the outcome is fetched in the coroutine
                // below.
                viewModel.verificationState.update { InProgressState }
                // Running in viewModelScope lets the lookup outlive this callback, and the lookup
                // stops if the view model is cleared.
                viewModel.viewModelScope.launch {
                    // The value returned by the suspending eventLogger call picks the state.
                    when (viewModel.eventLogger()) {
                        GarsavexSessionNotApproved -> viewModel.verificationState.update { FailedState }
                        // Resubmission goes back to IntroState, where Next opens the SDK again.
                        GarsavexSessionResubmissionRequested -> viewModel.verificationState.update { IntroState }
                        GarsavexSessionApproved -> viewModel.verificationState.update { CompleteState }
                    }
                }
            }
            GarsavexSdkResult.Error -> {
                viewModel.verificationState.update { FailedState }
                Timber.d("Garsavex sdk error")
            }
        }
    }
}
