/*
 * Dispatches a one-shot view event to its matching callback and then clears it.
 */
package com.misano.feature.ageverification.ui.patientdob

import kotlinx.coroutines.flow.update

internal fun handleDateOfBirthEvent(
  event: DateOfBirthUiState?,
  dateOfBirthConfirmed: () -> Unit,
  showNotice: () -> Unit,
  viewModel: PatientDateOfBirthViewModel,
) {
  when (event) {
    DateOfBirthConfirmedEvent -> dateOfBirthConfirmed()
    ShowNoticeEvent -> showNotice()
    else -> Unit
  }
  // Runs for every event, null included, so an event is not handled again on a later call.
  viewModel.mutableState.update { it.copy(viewEvent = null) }
}
