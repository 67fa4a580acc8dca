/*
 * Shows a duration row whose button toggles an animated duration picker below it. The duration
 * arrives in seconds and is turned into a padded "mm:ss" label through toMinSec and prepend0, and
 * into a spoken description from a string resource. A null duration shows the default time string
 * and keeps the button's own description. The picker sends changes straight to updateDuration, so
 * this composable holds only whether the picker is open.
 */
package com.misano.feature.logging.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.DurationPicker
import com.misano.epsy.core.ui.components.GroupButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.minWidthForText

@Composable
fun DurationView(
    duration: Int?,
    updateDuration: (Int?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the open or closed state survives recomposition; it starts closed.
        var showDurationPicker by remember {
            mutableStateOf(false)
        }
        // A null duration makes the parser return null, so the default time string is shown
        // instead.
        val durationValue =
            parseDurationForDisplay(duration) ?: stringResource(R.string.logging_seizure_default_time)
        // Null when duration is null, which the semantics block below relies on.
        val durationContentDescription =
            parseDurationForContentDescription(duration)

        Row(
            modifier = Modifier
                .padding(
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.logging_seizure_duration_section),
                style = EpsyTheme.typography.t3,
                color = EpsyTheme.colors.neutralGrey10,
            )
            // Each click flips the flag, so the same button both opens and closes the picker.
            GroupButton(
                title = stringResource(id = R.string.logging_seizure_duration),
                body = durationValue,
                onClick = {
                    showDurationPicker = !showDurationPicker
                },
                modifier = Modifier
                    .minWidthForText(
                        textToMeasure = stringResource(R.string.logging_seizure_default_time),
                        measuredTextStyle = EpsyTheme.typography.b1
                    )
                    .semantics {
                        // The description is replaced only when a duration exists, so a null
                        // duration keeps the button's own semantics.
                        if (durationContentDescription != null) {
                            contentDescription = durationContentDescription
                        }
                    }
            )
        }
        AnimatedVisibility(
            visible = showDurationPicker,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // The picker gets the current value as its starting point and reports edits through
            // the caller's callback, so the shown label follows whatever the caller passes back as
            // duration.
            DurationPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        bottom = 16.dp
                    ),
                initialDuration = duration,
                onUpdateDuration = updateDuration
            )
        }
    }
}

private fun parseDurationForDisplay(duration: Int?): String? {
    duration ?: return null

    // For 220 seconds, toMinSec gives ("3", "40"), which becomes "03:40". Zero parts come back
    // null and show as "00", so 60 becomes "01:00".
    val (min, sec) = duration.toMinSec()
    val minString = min?.prepend0() ?: "00"
    val secString = sec?.prepend0() ?: "00"
    return "$minString:$secString"
}

@Composable
private fun parseDurationForContentDescription(duration: Int?): String? {
    duration ?: return null
    val (min, sec) = duration.toMinSec()
    // Zero parts are read out as "0" rather than being left out.
    return stringResource(R.string.logging_seizure_duration_content_description, min ?: "0", sec ?: "0")
}

/**
 * Splits whole minutes from the remaining seconds, and gives null for a part that is zero. For
 * example, 125 gives ("2", "5") and 120 gives ("2", null).
 */
private fun Int.toMinSec(): Pair<String?, String?> {
    val minutesInt = this / 60
    val secondsInt = this % 60
    val min = minutesInt.takeUnless { it == 0 }
    val sec = secondsInt.takeUnless { it == 0 }
    return (min?.toString()) to (sec?.toString())
}

/**
 * Numeric text is padded on the left to two characters, so "5" becomes "05". Longer numbers such
 * as "120" and text that is not a number come back unchanged.
 */
private fun String.prepend0(): String = toIntOrNull()?.toString()?.padStart(2, '0') ?: this

@Preview
@Composable
private fun DurationViewPreview() {
    EpsyTheme {
        Surface {
            DurationView(
                duration = 220,
                updateDuration = {}
            )
        }
    }
}
