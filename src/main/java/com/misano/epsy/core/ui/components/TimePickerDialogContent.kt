/*
 * Wraps picker content supplied by the caller in a Surface with the Material 3 alert dialog shape
 * and tonal elevation, with a right-aligned row of dismiss and confirm buttons below it. It holds
 * no state, so the caller owns the picker and decides what onDismiss and onConfirm do.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton

@Composable
fun TimePickerDialogCompose(content: @Composable () -> Unit, onDismiss: () -> Unit, onConfirm:
() -> Unit) {
    Surface(
        shape = AlertDialogDefaults.shape,
        tonalElevation = AlertDialogDefaults.TonalElevation,
    ) {
        Column {
            // The content is drawn first, above the buttons, inside 16dp of padding on every side.
            Box(
                modifier =
                Modifier
                    .padding(16.dp),
            ) { content() }
            Row(
                modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(PaddingValues(end = 6.dp, bottom = 8.dp)),
            ) {
                // Dismiss is placed before confirm, so confirm sits at the far right of the row,
                // which has 6dp end and 8dp bottom padding.
                TertiaryButton(
                    text = stringResource(R.string.dismiss),
                    onClick = { onDismiss() },
                )
                TertiaryButton(
                    text = stringResource(R.string.time_picker_confirm_button),
                    onClick = onConfirm,
                )
            }
        }
    }
}
