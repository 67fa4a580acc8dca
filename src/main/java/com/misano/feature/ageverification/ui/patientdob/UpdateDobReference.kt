/*
 * Stores a picked epoch-millisecond date as a local date plus its formatted text, and clears the
 * invalid flag.
 */
package com.misano.feature.ageverification.ui.patientdob

import java.time.Instant
import kotlinx.coroutines.flow.update

internal class UpdateDobReference(
  private val receiver: PatientDateOfBirthViewModel,
) : (Long) -> Unit {
  override fun invoke(dobMillis: Long) {
    // The receiver's zone decides the day, so a UTC-midnight value becomes the previous date west
    // of UTC.
    val localDate =
      Instant
        .ofEpochMilli(dobMillis)
        .atZone(receiver.resources.zoneId)
        .toLocalDate()
    receiver.mutableState.update {
      it.copy(
        dob = localDate,
        dobText = receiver.dateFormatter.format(localDate),
        invalidDob = false,
      )
    }
  }
}
