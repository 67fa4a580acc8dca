package com.misano.feature.signup.ui

import java.time.Instant

import kotlinx.coroutines.flow.update

/**
 * Stores the picked date of birth and its formatted text in the ViewModel state.
 */
internal class DateOfBirthDobChanged(
    private val viewModel: DateOfBirthViewModel,
) : (Long) -> Unit {
    override fun invoke(milli: Long) {
        // Converted in the validator's zone, so the stored date matches the one the validator
        // checks.
        val date = Instant.ofEpochMilli(milli).atZone(viewModel.dateValidator.zoneId).toLocalDate()
        // A newly picked date clears any earlier invalid flag.
        viewModel.dobStateFlow.update {
            it.copy(
                dob = date,
                dobText = DateFormats.DATE_FORMATTER.format(date),
                invalidDob = false,
            )
        }
    }
}
