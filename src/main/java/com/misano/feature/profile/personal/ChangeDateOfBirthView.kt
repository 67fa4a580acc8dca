/*
 * Shows a date-of-birth picker dialog seeded with the current value and limited to days no later
 * than now, and reports the result through one callback. Confirm passes the picked date in
 * milliseconds, or null if nothing is selected. Cancel and dismissing the dialog both pass null.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun ChangeDateOfBirthView(
    currentDateOfBirthMillis: Long?,
    onDateOfBirthChanged: (Long?) -> Unit,
) {
    // The initial values apply only when this state is first created, so a later change to
    // currentDateOfBirthMillis does not reset the selection.
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = currentDateOfBirthMillis,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates =
                object : SelectableDates {
                    // Only dates up to now can be picked.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        // Checked against the clock on each call: today's UTC midnight is earlier
                        // than now and stays selectable, while tomorrow's is later and is
                        // disabled.
                        return utcTimeMillis <= System.currentTimeMillis()
                    }
                },
        )

    DatePickerDialog(
        modifier = Modifier.border(2.dp, EpsyTheme.colors.neutralGrey50, RoundedCornerShape(8.dp)),
        onDismissRequest = { onDateOfBirthChanged(null) },
        confirmButton = {
            PrimaryButton(
                text = stringResource(R.string.confirm),
                onClick = { onDateOfBirthChanged(datePickerState.selectedDateMillis) },
            )
        },
        dismissButton = {
            SecondaryButton(
                text = stringResource(R.string.cancel),
                onClick = { onDateOfBirthChanged(null) },
            )
        },
    ) {
        // Shares datePickerState with the confirm button, so confirm reads the latest selection.
        DatePicker(state = datePickerState)
    }
}
