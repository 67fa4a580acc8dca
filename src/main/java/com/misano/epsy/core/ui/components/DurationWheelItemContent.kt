/*
 * Renders one wheel-picker item as a text label that scrolls the picker to itself when tapped. The
 * two composables differ only in their accessibility string and in which clickable modifier they
 * use. The scroll runs in the caller-supplied coroutine scope.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.sd.lib.compose.wheel_picker.FWheelPickerContentScope
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modifiers.noIndicationClickable

@Composable
internal fun FWheelPickerContentScope.DurationWheelItemContent(
    index: Int,
    items: List<String>,
    pickerState: FWheelPickerState,
    scope: CoroutineScope,
) {
    // Index must be within items, otherwise this throws.
    val value = items[index]
    // Numeric values are parsed and then padded to two digits: "5" becomes "05", "007" becomes
    // "07", and "120" stays "120". Non-numeric values are shown unchanged.
    val label = value.toIntOrNull()?.toString()?.padStart(2, '0') ?: value
    // Screen readers get the raw value, not the padded label.
    val semantics = stringResource(R.string.accessibility_duration_picker, value)
    TextLabel(
        label,
        Modifier
            .fillMaxWidth(1f)
            .semantics { contentDescription = semantics }
            .clickable(
                interactionSource = EmptyInteractionSource(),
                indication = null,
                onClick = {
                    scope.launch {
                        pickerState.animateScrollToIndex(index)
                    }
                },
            ),
    )
}

@Composable
internal fun FWheelPickerContentScope.SecondaryDurationWheelItemContent(
    index: Int,
    items: List<String>,
    pickerState: FWheelPickerState,
    scope: CoroutineScope,
) {
    val value = items[index]
    val label = value.toIntOrNull()?.toString()?.padStart(2, '0') ?: value
    // Uses the secondary accessibility string and is otherwise built the same way as the primary
    // item.
    val semantics = stringResource(R.string.accessibility_duration_picker_secondary, value)
    TextLabel(
        label,
        Modifier
            .fillMaxWidth(1f)
            .semantics { contentDescription = semantics }
            .noIndicationClickable(null) {
                scope.launch {
                    pickerState.animateScrollToIndex(index)
                }
            },
    )
}
