/*
 * Handles the Next action: a blank name marks the field invalid; otherwise the name is passed to
 * the verification flow and a consent event is set.
 */
package com.misano.feature.ageverification.ui.patientname

import kotlinx.coroutines.flow.update

internal class ConfirmNameReference(private val viewModel: PatientNameViewModel) : () -> Unit {
  override operator fun invoke() {
    viewModel.mutableState.update { current ->
      if (current.name.isBlank()) {
        current.copy(isNameValid = false)
      } else {
        viewModel.verificationFlow.setLastName(current.name)
        current.copy(viewEvent = ConsentProvidedEvent)
      }
    }
  }
}
