/*
 * Draws one medication event on the day timeline inside an EventCard. The event's type picks both
 * the title string and the flag colour. The body can show a "due at" line, then one icon-and-text
 * row per medication with dividers between rows, then an optional "log all as taken" button. That
 * button sends a single LogAllMedications action built from the event's ids and timestamp.
 * isReadOnly turns off both the card click and that button, and the preview functions render the
 * card once for each of the six types from a fixed sample event.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.misano.core.ext.now
import com.misano.epsy.core.strings.R.string
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.DayViewAction
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.MedicationEventType
import kotlinx.collections.immutable.persistentListOf

internal val medicationEventCardLambda1: @Composable () -> Unit = {}

internal val medicationEventCardLambda2: @Composable () -> Unit = {}

internal val medicationEventCardLambda3: @Composable () -> Unit = {}

internal val medicationEventCardLambda4: @Composable () -> Unit = {}

internal val medicationEventCardLambda5: @Composable () -> Unit = {}

internal val medicationEventCardLambda6: @Composable () -> Unit = {}

/**
 * isReadOnly does two jobs here: it makes the card non-clickable and it hides the log-all button
 * for every type. onClick is handed the whole event, not just its id.
 */
@Composable
fun MedicationEventCard(
    dayEvent: DayEvent.MedicationEvent,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit,
    logAllMedications: (DayViewAction.LogAllMedications) -> Unit,
) {
    // One lambda is shared by both button variants, so upcoming and not-logged events send the
    // same action. It forwards medAndTimeIds and timeStamp unchanged, so an empty id list, as in
    // the previews, still produces an action.
    val logAllOnClick = {
        logAllMedications(DayViewAction.LogAllMedications(dayEvent.medAndTimeIds, dayEvent.timeStamp))
    }
    // The when is used as a value, so it must cover every MedicationEventType. Its Pair is
    // destructured into a string resource id and a colour. The three taken states and UPCOMING get
    // teal, while NOT_TAKEN and NOT_LOGGED get pink.
    val (title: Int, flagColor) =
        when (dayEvent.type) {
            MedicationEventType.TAKEN_ON_TIME ->
                string.timeline_event_medication_taken_on_time_title to
                    EpsyTheme.colors.secondaryTeal

            MedicationEventType.TAKEN_LATE ->
                string.timeline_event_medication_taken_late_title to
                    EpsyTheme.colors.secondaryTeal

            MedicationEventType.TAKEN_EARLY ->
                string.timeline_event_medication_taken_early_title to
                    EpsyTheme.colors.secondaryTeal

            MedicationEventType.UPCOMING ->
                string.timeline_event_medication_upcoming_title to
                    EpsyTheme.colors.secondaryTeal

            MedicationEventType.NOT_TAKEN ->
                string.timeline_event_medication_not_taken_title to
                    EpsyTheme.colors.primaryEpsyPink

            MedicationEventType.NOT_LOGGED ->
                string.timeline_event_medication_not_logged_title to
                    EpsyTheme.colors.primaryEpsyPink
        }

    // The click lambda captures dayEvent, and clickable is the inverse of isReadOnly. For example,
    // a read-only NOT_LOGGED card shows its pink flag and rows but reacts to no tap and has no
    // button.
    EventCard(
        titleId = title,
        time = dayEvent.time,
        color = flagColor,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only off-schedule doses (late or early) show the pink "due at" line, which formats
            // dayEvent.due into the string. On-time, upcoming and missed events skip it.
            if (
                dayEvent.type == MedicationEventType.TAKEN_LATE ||
                dayEvent.type == MedicationEventType.TAKEN_EARLY
            ) {
                Text(
                    text = stringResource(string.timeline_event_medication_due_at, dayEvent.due),
                    style = EpsyTheme.typography.b2,
                    color = EpsyTheme.colors.primaryEpsyPink,
                )
            }
            // Each entry in medAndDose becomes one row styled by the event type. An empty list
            // draws no rows and no dividers.
            dayEvent.medAndDose.forEachIndexed { index, medication ->
                MedicationRow(medication, dayEvent.type)
                // A divider goes only between rows, never after the last. With two medications,
                // index 0 gives 1 < 2 and draws one, and index 1 gives 2 < 2 and draws none.
                if (index + 1 < dayEvent.medAndDose.size) {
                    HorizontalDivider()
                }
            }

            // UPCOMING gets the secondary button and NOT_LOGGED gets the primary Logging-style
            // button, with the same label and action. All other types, and any read-only card, get
            // no button.
            if (dayEvent.type == MedicationEventType.UPCOMING && !isReadOnly) {
                SecondaryButton(
                    modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                    text = stringResource(id = string.timeline_event_medication_log_all_as_taken),
                    onClick = logAllOnClick,
                    secondaryButtonType = SecondaryButtonType.Default,
                )
            } else if ((dayEvent.type == MedicationEventType.NOT_LOGGED && !isReadOnly)) {
                PrimaryButton(
                    modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                    text = stringResource(id = string.timeline_event_medication_log_all_as_taken),
                    onClick = logAllOnClick,
                    buttonType = PrimaryButtonType.Logging,
                )
            }
        }
    }
}

/**
 * Missed states (NOT_TAKEN, NOT_LOGGED) use the not-logged icon and every other type uses the
 * filled icon. The text takes all remaining width through weight(1f) and is cut with an ellipsis
 * when it overflows.
 */
@Composable
fun MedicationRow(medication: String, type: MedicationEventType) {
    val flagImage =
        if ((type == MedicationEventType.NOT_TAKEN) || (type == MedicationEventType.NOT_LOGGED)) {
            painterResource(id = R.drawable.medication_not_logged_16)
        } else {
            painterResource(id = R.drawable.medication_16_filled)
        }
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so accessibility services read only the
        // medication text.
        Image(painter = flagImage, contentDescription = null)
        Text(
            text = medication,
            modifier = Modifier.weight(1f),
            style = EpsyTheme.typography.b2,
            color = EpsyTheme.colors.neutralGrey10,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Each preview wraps the card in EpsyTheme so theme colours and typography resolve, and is
 * rendered in both light and dark modes.
 */
@PreviewLightDark
@Composable
fun MedicationTakenOnTimePreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.TAKEN_ON_TIME),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

@PreviewLightDark
@Composable
fun MedicationTakenEarlyPreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.TAKEN_EARLY),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

@PreviewLightDark
@Composable
fun MedicationTakenLatePreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.TAKEN_LATE),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

@PreviewLightDark
@Composable
fun MedicationNotLoggedPreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.NOT_LOGGED),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

@PreviewLightDark
@Composable
fun MedicationNotTakenPreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.NOT_TAKEN),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

@PreviewLightDark
@Composable
fun MedicationUpcomingPreview() {
    EpsyTheme {
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.UPCOMING),
            onClick = {},
            isReadOnly = false,
            logAllMedications = {},
        )
    }
}

/**
 * The sample has two medications so a divider appears, and a due time so the early and late
 * previews show the due line. Its id lists are empty, and timeStamp reads the shared now value.
 */
@Composable
internal fun previewMedicationEvent(type: MedicationEventType) =
    DayEvent.MedicationEvent(
        id = "123",
        timeStamp = now,
        time = "12:44",
        type = type,
        due = "08:00",
        medAndDose = persistentListOf("Keppra 500mg", "Larazepam 200mg"),
        medAndTimeIds = persistentListOf(),
        medEventsIds = persistentListOf(),
    )
