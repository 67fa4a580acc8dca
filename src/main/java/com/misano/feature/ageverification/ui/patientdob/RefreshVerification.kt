/*
 * Refreshes the session and opens the consent sheet only when it reports verified.
 */
package com.misano.feature.ageverification.ui.patientdob

import kotlinx.coroutines.flow.update

internal suspend fun refreshVerification(viewModel: PatientDateOfBirthViewModel) {
  val isVerified = viewModel.verificationFlow.refreshSession()
  if (isVerified) {
    viewModel.mutableState.update {
      it.copy(showConsentModal = true)
    }
  }
}
