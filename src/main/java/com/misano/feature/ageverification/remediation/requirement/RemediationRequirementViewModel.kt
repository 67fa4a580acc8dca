/*
 * Decides once, when the view model is built, whether the remediation sheet shows and how many
 * days remain. If the remote flag is on and the resume check returns false, init refreshes the
 * user and branches on the remediation status. REQUIRED starts remediation, STARTED fetches the
 * deadline, and any other status hides the sheet. Both handlers turn the deadline into whole days
 * left and publish a visible state through mutableState, which is exposed read-only as state.
 */
package com.misano.feature.ageverification.remediation.requirement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.localDateTime
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.ageverification.data.RemediationRemoteDataSource
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime
import timber.log.Timber

internal class RemediationRequirementViewModel(
  private val userRepository: UserRepository,
  private val ageVerificationRepository: RemediationRemoteDataSource,
  private val ageVerificationChecker: ShouldResumeRemediationUseCase,
  remoteConfigController: RemoteConfigController,
  private val clockProvider: TimeFormatter,
) : ViewModel() {

  /**
   * Starts hidden and dismissible; only the REQUIRED and STARTED paths ever show the sheet.
   */
  // Also read by ResetRemediationStateHandler (Java).
  @JvmField
  internal val mutableState = MutableStateFlow(
    value = RemediationRequirementUIState(
      90,
      false,
      true
    )
  )

  val state = mutableState.asStateFlow()

  init {
    val isEnabled =
      remoteConfigController.getBoolean(RemoteConfigValueBoolean.ENABLE_COPPA_REMEDIATION)
    // When the flag is off, no coroutine starts and state keeps its initial hidden, dismissible
    // value.
    if (isEnabled) {
      viewModelScope.launch {
        // A true result ends the coroutine without touching state.
        if (ageVerificationChecker.invoke()) {
          return@launch
        }
        val refreshUserResult = userRepository.refreshUser()
        // A failed refresh is dropped with no log, and the sheet stays as first set.
        if (refreshUserResult.isSuccess) {
          when (refreshUserResult.getOrThrow().coppaRemediationStatus) {
            UserV2.CoppaRemediationStatus.REQUIRED -> onStatusRequired()
            UserV2.CoppaRemediationStatus.STARTED -> onStatusStarted()
            else -> mutableState.update {
              RemediationRequirementUIState.withBottomSheetHidden(it)
            }
          }
        }
      }
    }
  }

  private suspend fun onStatusRequired() {
    Timber.d("Remediation status is REQUIRED, sending call to start remediation")
    val response = ageVerificationRepository.startRemediation()

    if (response.isSuccess) {
      // This refresh result is ignored, so a failed refresh does not stop the state update below.
      userRepository.refreshUser()

      val deadline = response.getOrThrow()
      Timber.d("Call to start remediation successful, got response of $deadline")
      // toDays truncates, so a deadline 80 days and 23 hours away gives 80, which is not
      // dismissible. A past deadline gives a negative count, and a null deadline falls back to 90.
      val daysLeftToComplete = deadline?.let {
        val now = LocalDateTime.now()
        Duration.between(now, deadline.localDateTime).toDays().toInt()
      } ?: 90

      // The sheet stays dismissible only while more than 80 days remain.
      mutableState.update {
        RemediationRequirementUIState(
          daysLeftToComplete,
          true,
          daysLeftToComplete > 80
        )
      }
    }
    // On failure state is never updated, so the sheet stays hidden.
    if (response.isFailure) {
      Timber.w("Call to start remediation has failed")
    }
  }

  private suspend fun onStatusStarted() {
    Timber.d("Remediation status is STARTED, sending deadline call")
    val response = ageVerificationRepository.getDeadline()

    if (response.isSuccess) {
      val deadline = response.getOrThrow()
      Timber.d("Deadline call for remediation successful, deadline is $deadline")
      // A null deadline gives 90, which is over 80 and so stays dismissible.
      val daysLeftToComplete = if (deadline == null) {
        Timber.w("No deadline returned which is unexpected, defaulting to max")
        90
      } else {
        val now = LocalDateTime.now()
        // This matches the REQUIRED path: for example, 81 days and 2 hours truncates to 81, which
        // is dismissible.
        Duration.between(now, deadline.localDateTime).toDays().toInt()
      }

      // The sheet stays dismissible only while more than 80 days remain.
      mutableState.update {
        RemediationRequirementUIState(
          daysLeftToComplete,
          true,
          daysLeftToComplete > 80
        )
      }
    }

    // A failed deadline call leaves state unchanged and hidden.
    if (response.isFailure) {
      Timber.d("Deadline call for remediation has failed")
    }
  }
}
