/*
 * Shows a pink, non-clickable timeline card that prompts the user to set up medication reminders.
 * The card has a one-line body, a hide button and, unless read-only, a setup button. The caller
 * supplies both button callbacks, and the card keeps no state of its own. A preview and a lambda
 * render it with no-op callbacks for the component browser.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.RowWithWeight1Wraps
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * This lambda renders an editable card (isReadOnly = false) whose hide and setup callbacks do
 * nothing. It calls Modifier.sentryTag before rendering.
 */
internal val medicationReminderLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationReminderCard(false, {}, {})
}

@Composable
fun MedicationReminderCard(
    isReadOnly: Boolean,
    hide :() -> Unit,
    setupReminders :() -> Unit
) {
    // The card passes an empty time, a no-op onClick and clickable = false, so only its buttons
    // respond to input.
    EventCard(
        titleId = R.string.timeline_event_medication_reminder_title,
        time = "",
        color = EpsyTheme.colors.primaryEpsyPink,
        onClick = {}, // No onClick for this card
        clickable = false,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The icon and body text sit on one vertically centred row, spaced 8dp apart.
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.medication_filled_16_pink),
                    contentDescription = null)
                // softWrap = false keeps the body on a single line, and any overflow is cut with
                // an ellipsis rather than wrapping.
                Text(
                    text = stringResource(R.string.timeline_event_medication_reminder_body),
                    style = EpsyTheme.typography.b2,
                    color = EpsyTheme.colors.neutralGrey10,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
            // The hide button is always shown and takes the spare width through weight(1f). It
            // therefore stays usable on a read-only card.
            RowWithWeight1Wraps (8.dp) {
                SecondaryButton(
                    text = stringResource(R.string.timeline_event_medication_reminder_hide_btn),
                    modifier = Modifier.weight(1f),
                    onClick = hide
                )
                // Read-only cards drop only the setup button, so the hide button is left alone in
                // the row.
                if (!isReadOnly) {
                    PrimaryButton(
                        text = stringResource(R.string.timeline_event_medication_reminder_setup_btn),
                        onClick = setupReminders
                    )
                }
            }
        }
    }
}

/**
 * The preview uses a fixed name and the TimelineCard group, which match the Showkase registration
 * for this card.
 */
@Preview(name = "Medication Reminder Card", group = "TimelineCard")
@Composable
fun MedicationReminderPreview() {
    EpsyTheme {
        MedicationReminderCard(
            isReadOnly = false,
            hide = {},
            setupReminders = {}
        )
    }
}
