/*
 * Shows a modal bottom sheet that asks how to end a medication, with a stop card and a delete
 * card. Each card first hides the sheet in a coroutine and only then reports the choice through
 * its callback, so the caller acts after the sheet has closed. Dismissing the sheet without
 * choosing reports through onNoAction instead. StopMedicationButton draws each card as text on the
 * left with a red icon on the right.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.epsy.core.ui.theme.EpsyTheme

import kotlinx.coroutines.launch

/**
 * The caller supplies sheetState; this view never shows it, and calls hide on it only after a card
 * is tapped.
 */
@Composable
fun StopMedicationChoiceView(
    sheetState: SheetState,
    onNoAction: () -> Unit,
    onStopMedicationClick: () -> Unit,
    onDeleteMedicationClick: () -> Unit
) {
    // The scope is tied to this composition, so a pending hide is cancelled if the sheet leaves
    // composition.
    val scope = rememberCoroutineScope()

    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onNoAction
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.medication_details_stop_med_choice_title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2
            )

            // invokeOnCompletion runs when the hide job ends, whether it finished or was
            // cancelled, so onStopMedicationClick still fires if the hide animation is
            // interrupted.
            StopMedicationButton(
                title = stringResource(R.string.medication_details_stop_med_choice_stop_title),
                body = stringResource(R.string.medication_details_stop_med_choice_stop_subtitle),
                icon = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_stop),
                onClick = {
                    scope.launch {
                        sheetState.hide()
                    }
                        .invokeOnCompletion { onStopMedicationClick() }
                }
            )

            // Uses the same hide-then-callback order as the stop card, forwarding to
            // onDeleteMedicationClick.
            StopMedicationButton(
                title = stringResource(R.string.medication_details_stop_med_choice_delete_title),
                body = stringResource(R.string.medication_details_stop_med_choice_delete_subtitle),
                icon = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_trash),
                onClick = {
                    scope.launch {
                        sheetState.hide()
                    }
                        .invokeOnCompletion { onDeleteMedicationClick() }
                }
            )
        }
    }
}

@Composable
private fun StopMedicationButton(
    title: String,
    body: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // The whole card is the click target, and the row inside has no click handling of its own.
    ListItemCard(
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the 24.dp icon and the
            // 8.dp gap, so long text wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = EpsyTheme.typography.t3
                )

                Text(
                    text = body,
                    style = EpsyTheme.typography.footnote
                )
            }
            // contentDescription is null, so screen readers announce only the title and body text.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = EpsyTheme.colors.feedbackErrorRed
            )
        }
    }
}
