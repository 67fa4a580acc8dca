/*
 * Shows a modal bottom sheet telling the user that appointment reminders are off, with a title,
 * body text and one button that closes it.
 */
package com.misano.feature.logging.appointment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.coroutines.launch

/**
 * The caller owns sheetState, and onDismissRequest runs both when the modal reports a dismissal
 * and after the button's hide animation ends.
 */
@Composable
fun ReminderDisabledBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
) {
    BottomSheetModal(sheetState = sheetState, onDismissRequest = onDismissRequest) {
        // This scope is tied to the composition, so leaving it cancels the hide coroutine;
        // invokeOnCompletion still fires on cancellation, so onDismissRequest runs either way.
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.splf_appointment_reminder_disabled_title),
                style = EpsyTheme.typography.t2,
            )
            Text(
                text = stringResource(R.string.splf_appointment_reminder_disabled_body),
                style = EpsyTheme.typography.s1,
            )
            // Calling onDismissRequest only after hide() finishes lets the sheet slide out fully
            // before the caller removes it.
            PrimaryButtonBig(
                text = stringResource(R.string.splf_appointment_reminder_disabled_cta),
                onClick = {
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion { onDismissRequest() }
                },
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}
