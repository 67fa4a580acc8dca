/*
 * Turns the picker's epoch milliseconds into a LocalDate in the view model's zone. It then stores
 * that date with its formatted text and clears any invalid flag. For example, 0 ms gives
 * 1970-01-01 in UTC, but 1969-12-31 in a zone five hours behind.
 */
package com.misano.feature.ageverification.ui.userdob

import java.time.Instant
import kotlinx.coroutines.flow.update

internal class UpdateDobReference(
    private val receiver: CoppaRemediationDateOfBirthViewModel,) : (Long) -> Unit {
    override fun invoke(dobInMs: Long) {
        val localDob = Instant.ofEpochMilli(dobInMs).atZone(receiver.resources.zoneId).toLocalDate()
        receiver.mutableFormState.update { dobUiState ->
            val dobText = DateFormats.DATE_FORMATTER.format(localDob)
            dobUiState.copy(
                dob = localDob,
                dobText = dobText,
                invalidDob = false
            )
        }
    }
}
