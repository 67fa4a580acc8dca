/*
 * Handles confirming the date of birth: with no date the field is flagged invalid; otherwise the
 * date goes to the verification flow, and the age picks between opening the consent sheet and
 * emitting a confirmed event.
 */
package com.misano.feature.ageverification.ui.patientdob

import androidx.lifecycle.viewModelScope
import com.misano.core.ext.TimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConfirmDobReference(
  private val receiver: PatientDateOfBirthViewModel,
) : () -> Unit {
  override fun invoke() {
    val dob = receiver.state.value.dob
    if (dob == null) {
      receiver.mutableState.update {
        it.copy(
          invalidDob = true,
        )
      }
    } else {
      // Counts whole years only, so one day before the thirteenth birthday gives 12.
      val userAge = ChronoUnit.YEARS.between(dob, TimeFormatter.today()).toInt()
      receiver.verificationFlow.setDateOfBirth(dob)
      // Users under 13 get the consent sheet
      if (userAge < 13) {
        receiver.viewModelScope.launch { receiver.verificationFlow.fetchUser() }
        receiver.mutableState.update { it.copy(showConsentModal = true) }
      } else {
        receiver.mutableState.update { it.copy(viewEvent = DateOfBirthConfirmedEvent) }
      }
    }
  }
}
