/*
 * Closing the consent sheet always emits the notice event, which the screen's event handler
 * dispatches and clears.
 */
package com.misano.feature.ageverification.ui.patientdob

import kotlinx.coroutines.flow.update

internal class ConsentSheetClosedReference(
  private val receiver: PatientDateOfBirthViewModel,
) : () -> Unit {
  override fun invoke() {
    receiver.mutableState.update {
      it.copy(
        viewEvent = ShowNoticeEvent,
      )
    }
  }
}
