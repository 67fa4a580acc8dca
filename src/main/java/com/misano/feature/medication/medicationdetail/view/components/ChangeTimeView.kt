/*
 * Shows a time picker dialog that starts at the given hour and minute and reports the result
 * through one callback. Confirming passes the given key, while dismissing passes a null key, so
 * the caller can tell a cancel from a confirm by the key alone. Both paths send the picker's
 * current hour and minute.
 */
package com.misano.feature.medication.medicationdetail.view.components

import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.misano.epsy.core.ui.components.TimePickerDialog
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChangeTimeView(
    key: String,
    hour: Int,
    minute: Int,
    onTimeChanged: (key: String?, hour: Int, minute: Int) -> Unit
) {
    val composableTag = "ChangeTimeView"
    // The same tagged modifier is applied to both the dialog and the picker inside it.
    val modifier = Modifier.sentryTag(composableTag)

    val context = LocalContext.current
    // Read from the device's system setting, so the picker shows the AM/PM period selector only
    // when the device uses 12-hour time.
    val is24HourFormat = DateFormat.is24HourFormat(context)

    // The initial values are used only when the state is first remembered, so new hour or minute
    // arguments do not reset the picker while it stays in composition.
    val timePickerState =
        rememberTimePickerState(
            initialHour = hour,
            initialMinute = minute,
            is24Hour = is24HourFormat
        )

    TimePickerDialog(
        onDismissRequest = { onTimeChanged(null, timePickerState.hour, timePickerState.minute) },
        onConfirm = { onTimeChanged(key, timePickerState.hour, timePickerState.minute) },
        modifier = modifier,
        content = {
        TimePicker(
            state = timePickerState,
            modifier = modifier,
            layoutType = TimePickerLayoutType.Vertical,
            colors =
                TimePickerDefaults.colors(
                    periodSelectorSelectedContainerColor = EpsyTheme.colors.primaryEpsyPurple,
                    periodSelectorSelectedContentColor = EpsyTheme.colors.neutralGrey70
                )
        )
    })
}
