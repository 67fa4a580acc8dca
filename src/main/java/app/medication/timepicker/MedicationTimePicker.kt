/*
 * Shows a time picker dialog seeded with the given hour and minute, following the device's 12- or
 * 24-hour setting, and reports the chosen time back; also holds a placeholder-list helper.
 */
package app.medication.timepicker

import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import com.misano.epsy.core.ui.components.TimePickerDialog
import io.sentry.compose.SentryModifier.sentryTag

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeTimeView(
    title: String?,
    hour: Int,
    minute: Int,
    onTimeChanged: (String?, Int, Int) -> Unit
) {
    val context = LocalContext.current
    val is24Hour = DateFormat.is24HourFormat(context)
    val state = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour = is24Hour
    )
    // Both outcomes pass the current picker time; dismissing passes a null title and confirming
    // passes the given title, so a null title is how the caller tells a dismissal apart.
    TimePickerDialog(
        onDismissRequest = remember(state, onTimeChanged) {
            { onTimeChanged(null, state.hour, state.minute) }
        },
        onConfirm = remember(state, onTimeChanged, title) {
            {
                onTimeChanged(title, state.hour, state.minute)
            }
        },
        modifier = Modifier.sentryTag("ChangeTimeView"),
        content = {
            TimePicker(state = state)
        }
    )
}

// Appends `count` "?" placeholders separated by commas.
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    // E.g. count 3 gives "?,?,?"; a zero or negative count appends nothing.
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
            builder.append(",")
        }
    }
}
