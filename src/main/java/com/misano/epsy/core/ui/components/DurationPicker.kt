/*
 * Lets the user pick a duration on two wheels, minutes and seconds, and reports the total in
 * seconds, or null when both wheels are left on the empty entry. The starting value is split into
 * two wheel indices. Each wheel's current index is watched through snapshotFlow. Whichever wheel
 * moves, onCollection reads both states, so every report is the full total. Index 0 of each wheel
 * holds the "-" entry, so index i holds the number i. Tapping an item scrolls its wheel to that
 * index. The JvmName and JvmMultifileClass pair puts these top-level functions into the shared
 * SharedComponentsKt facade together with GroupButton.kt.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.minWidthForText
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.sd.lib.compose.wheel_picker.FVerticalWheelPicker
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.sd.lib.compose.wheel_picker.rememberFWheelPickerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Sits at index 0 of both wheels, which keeps each index equal to its number. It is not numeric,
 * so onCollection parses it as 0 and padStart leaves it as "-".
 */
private const val EMPTY_VALUE = "-"

@Composable
fun DurationPicker(
    initialDuration: Int?,
    onUpdateDuration: (Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()

    // The pair is used directly as wheel indices because index i holds i. For example, 125 becomes
    // (2, 5), which starts the wheels on "2" and "5". A null duration becomes (0, 0), which starts
    // both wheels on "-".
    val min = initialDuration.toMinSecs()
    val minutesState = rememberFWheelPickerState(min.first)
    val secondsState = rememberFWheelPickerState(min.second)
    // Holds 100 entries, "-" then "1" to "99". It is remembered so the list and its indices stay
    // the same across recompositions.
    val minutes = remember { (listOf(EMPTY_VALUE) + (1..99).map { "$it" }).toPersistentList() }
    // Holds 60 entries, "-" then "1" to "59".
    val seconds = remember { (listOf(EMPTY_VALUE) + (1..59).map { "$it" }).toPersistentList() }

    // snapshotFlow emits the current index when collection starts and again after each change.
    // This means onUpdateDuration is called once for the initial position as well as after every
    // scroll.
    LaunchedEffect(minutesState) {
        snapshotFlow {
            minutesState.currentIndex
        }.collect {
            onCollection(minutes, seconds, minutesState, secondsState, onUpdateDuration)
        }
    }

    // Reports through the same onCollection as the minutes collector, so a change on either wheel
    // yields the combined total.
    LaunchedEffect(secondsState) {
        snapshotFlow {
            secondsState.currentIndex
        }.collect {
            onCollection(minutes, seconds, minutesState, secondsState, onUpdateDuration)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(com.misano.epsy.core.strings.R.string.duration_minutes),
                color = EpsyTheme.colors.neutralGrey20,
                style = EpsyTheme.typography.b1,
            )

            FVerticalWheelPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .minWidthForText("00", EpsyTheme.typography.t1),
                count = minutes.size,
                state = minutesState,
                itemHeight = 60.dp,
                focus = {},
            ) { index ->
                val minutesDescription = stringResource(
                    com.misano.epsy.core.strings.R.string.minutes_content_description,
                    minutes[index],
                )
                // Pads single digits to two characters, so "5" is shown as "05", while "-" is left
                // as it is.
                val minuteLabel = padStart(minutes[index], '0', 2)

                TextLabel(
                    text = minuteLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = minutesDescription
                        }
                        .clickable(
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                        ) {
                            // animateScrollToIndex runs inside a coroutine, and a click handler is
                            // not one. It is therefore launched in the scope remembered from this
                            // composition.
                            coroutineScope.launch { minutesState.animateScrollToIndex(index) }
                        },
                )
            }
        }

        TextLabel(
            text = ":",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
                .padding(
                    start = 2.dp,
                    top = 18.dp,
                ),
        )

        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(com.misano.epsy.core.strings.R.string.duration_seconds),
                color = EpsyTheme.colors.neutralGrey20,
                style = EpsyTheme.typography.b1,
            )

            FVerticalWheelPicker(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .minWidthForText("00", EpsyTheme.typography.t1),
                count = seconds.size,
                state = secondsState,
                itemHeight = 60.dp,
                focus = {},
            ) { index ->
                val secondsDescription = stringResource(
                    com.misano.epsy.core.strings.R.string.seconds_content_description,
                    seconds[index],
                )
                val secondLabel = padStart(seconds[index], '0', 2)

                TextLabel(
                    text = secondLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = secondsDescription
                        }
                        .noIndicationClickable {
                            coroutineScope.launch { secondsState.animateScrollToIndex(index) }
                        },
                )
            }
        }
    }
}

/**
 * Gives the wheel items and the ":" separator the same centred t1 style. It is internal so that
 * other files in this module can reuse it.
 */
@Composable
internal fun TextLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        color = EpsyTheme.colors.neutralGrey10,
        textAlign = TextAlign.Center,
        style = EpsyTheme.typography.t1,
    )
}

// Reports null when both wheels sit on the empty entry, otherwise the total in seconds.
private fun onCollection(
    minuteOptions: ImmutableList<String>,
    secondOptions: ImmutableList<String>,
    minutesState: FWheelPickerState,
    secondsState: FWheelPickerState,
    onUpdateDuration: (Int?) -> Unit,
) {
    // Index 0 on both wheels means nothing has been chosen. If only one wheel is on "-", that side
    // parses as 0. For example, minutes "-" with seconds "30" reports 30.
    if (secondsState.currentIndex <= 0 && minutesState.currentIndex <= 0) {
        onUpdateDuration(null)
    } else {
        // Minutes are parsed as Long because TimeUnit.toSeconds takes a long, and the result is
        // then narrowed back to Int. For example, index 2 on minutes and index 5 on seconds gives
        // 2 × 60 + 5 = 125. The largest value, 99:59, gives 5999.
        val minutesValue = minuteOptions[minutesState.currentIndex].toLongOrNull() ?: 0L
        val secondsValue = secondOptions[secondsState.currentIndex].toIntOrNull() ?: 0
        val minutesInSeconds = TimeUnit.MINUTES.toSeconds(minutesValue).toInt()

        Log.v("DurationPicker", "Minutes [$minutesValue] Seconds [$secondsValue]")
        onUpdateDuration(secondsValue + minutesInSeconds)
    }
}

/**
 * Splits a second count into whole minutes and leftover seconds using integer division and
 * remainder.
 */
private fun Int?.toMinSecs() = when (this) {
    null -> (0 to 0)
    else -> (this / 60) to (this % 60)
}

/**
 * Numeric strings are normalised through Int and then left-padded to length, so "7" becomes "07"
 * and "42" stays "42". Strings that do not parse, such as "-", are returned unchanged.
 */
private fun padStart(value: String, padChar: Char, length: Int = 2): String =
    value.toIntOrNull()?.toString()?.padStart(length = length, padChar = padChar) ?: value

@Composable
fun DurationPickerPreview() {
    EpsyTheme {
        DurationPicker(
            initialDuration = null,
            onUpdateDuration = {},
        )
    }
}
