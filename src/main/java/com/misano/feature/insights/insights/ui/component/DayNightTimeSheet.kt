// The day/night times sheet of the insights screen, moved out of the pending
// InsightsSheetComponents.kt (which waits for other sheets' classes): the sheet the day/night
// card opens, its two time rows and their picker dialog.
package com.misano.feature.insights.insights.ui.component

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.TimePickerDialog
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DayNightValues
import org.koin.compose.koinInject
import theme.LocalEpsyColors
import theme.LocalEpsyTypography

/**
 * Edits the day and night start times on a local copy of the domain, and reports nothing until OK
 * is pressed. Dismissing the sheet reports null. OK reports a copy of dayNightValues in which only
 * the domain is replaced. Each row writes its confirmed time into selectedDomain through its
 * setter, and the next recomposition passes the new hour and minute back down to that row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeDayNightTimeBottomSheet(
    sheetState: SheetState,
    dayNightValues: DayNightValues,
    onDayNightChangeConfirmed: (DayNightValues?) -> Unit
) {
    // remember has no key, so the domain is read only on the first composition. A different
    // dayNightValues passed in while the sheet stays composed does not reset the edits.
    val selectedDomain = remember { mutableStateOf(dayNightValues.domain) }

    ModalBottomSheet(
        onDismissRequest = { onDayNightChangeConfirmed(null) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = LocalEpsyColors.current.background,
        tonalElevation = 0.dp
    ) {
        SheetHeader()
        // The day row edits dayStart and the night row nightStart of the remembered domain.
        DayNightSection(
            title = stringResource(R.string.day_time_starts),
            hour = selectedDomain.value.dayStart.hour,
            minute = selectedDomain.value.dayStart.minute,
            onTimeChanged = TimeFieldSetter(selectedDomain, 1),
        )
        DayNightSection(
            title = stringResource(R.string.night_time_starts),
            hour = selectedDomain.value.nightStart.hour,
            minute = selectedDomain.value.nightStart.minute,
            onTimeChanged = TimeFieldSetter(selectedDomain, 0),
        )
        Button(
            onClick = { onDayNightChangeConfirmed(dayNightValues.copy(domain = selectedDomain.value)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(text = stringResource(android.R.string.ok))
        }
    }
}

/**
 * One row of the sheet: the title, then a button whose label is the chosen time. Tapping the
 * button opens the picker. Only a confirmation that carries both values is reported through
 * onTimeChanged and updates the label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayNightSection(
    title: String,
    hour: Int,
    minute: Int,
    onTimeChanged: (Int, Int) -> Unit,
    timeFormatter: TimeFormatter = koinInject()
) {
    // The initial hour and minute are read only when the state is first remembered. The clock
    // follows the device's 12- or 24-hour setting.
    val timePickerState = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    )

    var showTimePicker by remember { mutableStateOf(false) }
    // The label starts from the incoming hour and minute. After that it changes only when a picker
    // choice is confirmed, not when the parameters change.
    var selectedTime by remember { mutableStateOf(timeFormatter.formatHourMinute(hour, minute)) }

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f),
            color = LocalEpsyColors.current.textPrimary,
            style = LocalEpsyTypography.current.heading
        )
        SecondaryButton(text = selectedTime, onClick = { showTimePicker = true })
    }

    if (showTimePicker) {
        // A null pair means the picker was left without a choice, so nothing is reported.
        DayNightTimePicker(timePickerState) { selectedHour, selectedMinute ->
            if (selectedHour != null && selectedMinute != null) {
                onTimeChanged(selectedHour, selectedMinute)
                selectedTime = timeFormatter.formatHourMinute(selectedHour, selectedMinute)
            }
            // Runs for both outcomes, so the dialog closes whether a time was chosen or not.
            showTimePicker = false
        }
    }
}

/**
 * Wraps the time picker in a dialog. The first callback passed reports null for both values. The
 * second reports the picker state's current hour and minute, which is the same state object the
 * calling row remembers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayNightTimePicker(
    timePickerState: TimePickerState,
    onTimeSelected: (Int?, Int?) -> Unit
) {
    TimePickerDialog(
        { onTimeSelected(null, null) },
        { onTimeSelected(timePickerState.hour, timePickerState.minute) }
    ) {
        TimePicker(state = timePickerState)
    }
}

/**
 * Draws the standard bottom sheet drag handle inside a full-width surface at the top of the sheet.
 */
@Composable
fun SheetHeader() {
    Surface(modifier = Modifier.fillMaxWidth()) {
        BottomSheetDefaults.DragHandle()
    }
}

