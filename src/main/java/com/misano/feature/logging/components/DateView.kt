/*
 * Shows a "when" section with date and time buttons that open Material 3 picker dialogs and hand
 * the chosen values back through callbacks. DateView keeps two dialog-visibility flags and two
 * remembered picker states. Tapping a button logs an analytics event, reloads the matching picker
 * from loggedAt and raises its flag so the dialog composes. Confirming hides the dialog and passes
 * the picker's hour and minute, or its selected day in milliseconds, to the caller; dismissing
 * only hides it. Button labels are formatted from loggedAt with the device locale and the system
 * 12/24-hour setting.
 */
package com.misano.feature.logging.components

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberDatePickerState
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.GroupButton
import com.misano.epsy.core.ui.components.TimePickerDialogCompose
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.seizure.core.SeizureAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * loggedAt is only read here; edits leave through updateTime or updateDate, so the labels change
 * only when the caller passes a new loggedAt. With enableDate false the date button is not shown
 * and only the time can be changed.
 */
@Composable
fun DateView(
    loggedAt: Calendar,
    updateTime: (Int, Int) -> Unit,
    updateDate: (Long) -> Unit,
    enableDate: Boolean = true,
    logEvent: (SeizureAnalytics) -> Unit = {},
) {

    val context = LocalContext.current
    // Only one flag is raised per tap, and each dialog clears its own flag on confirm and on
    // dismiss.
    var showTimePicker by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }

    // The remembered states read loggedAt only when first created (an edited event's time loads
    // later), so each dialog is set from loggedAt when it opens.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = loggedAt.timeInMillis,
        initialDisplayedMonthMillis = loggedAt.timeInMillis,
        yearRange = DatePickerDefaults.YearRange,
        initialDisplayMode = DisplayMode.Picker,
    )
    val timePickerState = rememberTimePickerState(
        initialHour = loggedAt.get(Calendar.HOUR_OF_DAY),
        initialMinute = loggedAt.get(Calendar.MINUTE),
        is24Hour = DateFormat.is24HourFormat(context),
    )


    if (showTimePicker) {
        // TimePickerState.hour is 0 to 23 even when the dial shows AM/PM, so picking 2:30 PM calls
        // updateTime(14, 30).
        TimePickerDialogCompose(onDismiss = { showTimePicker = false }, onConfirm = {
            showTimePicker = false
            updateTime(timePickerState.hour, timePickerState.minute)
        }, content = {
            TimePicker(
                state = timePickerState,
                layoutType = TimePickerLayoutType.Vertical,
                colors = TimePickerDefaults.colors(
                    periodSelectorSelectedContainerColor = EpsyTheme.colors.primaryEpsyPurple,
                    periodSelectorSelectedContentColor = EpsyTheme.colors.neutralGrey70,
                ),
            )
        })
    }

    // The picker's day is UTC midnight of the chosen date. selectedDateMillis can be null when no
    // valid day is selected, and then confirm just closes the dialog without calling updateDate.
    if (showDatePicker) {
        EpsyTheme {
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TertiaryButton(
                        text = stringResource(R.string.confirm),
                        onClick = {
                            showDatePicker = false
                            datePickerState.selectedDateMillis?.let { updateDate(it) }
                        },
                    )
                },
                dismissButton = {
                    TertiaryButton(
                        text = stringResource(R.string.cancel),
                        onClick = { showDatePicker = false },
                    )
                },
                content = {
                    DatePicker(state = datePickerState)
                },
            )
        }
    }

    // FlowRow lets the buttons wrap onto a second line below the title when the width is short;
    // the title's weight takes the leftover space on its line.
    FlowRow(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.logging_seizure_when_section),
            modifier = Modifier.weight(1f).align(alignment = Alignment.CenterVertically),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (enableDate) {
                // The label formats loggedAt's instant in the device's default time zone, while
                // the picker's day below uses loggedAt's own zone offsets; the two agree when
                // loggedAt uses the default zone.
                TimeBoxView(
                    title = stringResource(R.string.logging_seizure_date),
                    body = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(loggedAt.time),
                    onClick = {
                        logEvent(SeizureAnalytics.TIME_VIEWED)
                        // The picker counts days in UTC: it gets loggedAt's own day, as its
                        // wall-clock time read in UTC, not the instant (east of UTC, a time
                        // before the offset fell on the day before).
                        val day = loggedAt.timeInMillis + loggedAt.get(Calendar.ZONE_OFFSET) + loggedAt.get(Calendar.DST_OFFSET)
                        datePickerState.selectedDateMillis = day
                        datePickerState.displayedMonthMillis = day
                        showDatePicker = true
                    },
                )
            }
            // Hour and minute are reset from loggedAt before showing, so a selection left over
            // from a cancelled dialog is not shown again.
            TimeBoxView(
                title = stringResource(R.string.logging_seizure_time),
                body = asTimeString(loggedAt, context),
                onClick = {
                    logEvent(SeizureAnalytics.TIME_VIEWED)
                    timePickerState.hour = loggedAt.get(Calendar.HOUR_OF_DAY)
                    timePickerState.minute = loggedAt.get(Calendar.MINUTE)
                    showTimePicker = true
                },
            )
        }
    }
}

/**
 * Passes its arguments straight to GroupButton with no extra styling.
 */
@Composable
private fun TimeBoxView(title: String, body: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    GroupButton(
        title = title,
        body = body,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * A 24-hour device gets "HH:mm", e.g. 14:05; otherwise "hh:mm a" gives 02:05 PM, with a
 * locale-dependent AM/PM marker. The instant is formatted in the default time zone, not
 * loggedAt's.
 */
private fun asTimeString(loggedAt: Calendar, context: Context): String {
    return SimpleDateFormat(
        if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a",
        Locale.getDefault(),
    ).format(loggedAt.time)
}


/**
 * Uses a GMT calendar at the current instant with no-op callbacks, so the dialogs open but
 * confirming changes nothing shown.
 */
@Preview
@Composable
private fun DateViewPreview() {
    EpsyTheme {
        DateView(
            loggedAt = Calendar.getInstance(TimeZone.getTimeZone("GMT")),
            updateTime = { _, _ -> },
            updateDate = {},
        )
    }
}
