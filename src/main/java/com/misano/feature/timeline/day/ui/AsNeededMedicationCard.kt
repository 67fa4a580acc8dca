/*
 * Draws the timeline card for one dose of an as-needed medication inside the shared EventCard,
 * with the medication tag and the notes stacked below the header. A tap hands the whole DayEvent
 * back through onClick. The sample event and the preview let the card be checked in the IDE.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.core.ext.now
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.feature.timeline.day.DayEvent

/**
 * Renders a dose of an as-needed medication: the medication as a tag, then the notes. An emergency
 * dose is tagged in pink.
 */
@Composable
fun AsNeededMedicationCard(
    dayEvent: DayEvent.AsNeededMedication,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit
) {
    // When isReadOnly is true the card is not clickable, so onClick is never reached.
    EventCard(
        titleId = R.string.timeline_event_as_needed_medication_title,
        time = dayEvent.time,
        color = EpsyTheme.colors.secondaryTeal,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly
    ) {
        // The tag and the notes are stacked with 16dp between them, inside 16dp of padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            dayEvent.medication.ifNotNullOrBlank {
                // Only the tag's colour depends on isEmergency: pink20 for an emergency dose,
                // teal20 otherwise. The icon is the same for both.
                TagView(
                    text = it,
                    color = if (dayEvent.isEmergency) EpsyTheme.colors.primaryEpsyPink20 else EpsyTheme.colors.secondaryTeal20,
                    iconId = com.misano.epsy.core.ui.R.drawable.as_needed_med_16_filled
                )
            }
            dayEvent.notes.ifNotNullOrBlank { Notes(it) }
        }
    }
}

/**
 * The sample dose the card previews show.
 */
internal val FAKE_AS_NEEDED_EVENT = DayEvent.AsNeededMedication(
    id = "130",
    timeStamp = now,
    time = "12:44",
    medication = "Keppra 200mg",
    notes = "Note about the medication, why had to take it, what happened"
)

/**
 * The preview wraps the card in EpsyTheme and a Surface, so EpsyTheme.colors resolve and the card
 * sits on a background.
 */
@Preview(showBackground = true)
@Composable
internal fun AsNeededMedicationCardPreview() {
    EpsyTheme {
        Surface(content = ComposableSingletonsAsNeededMedicationCardKt.lambda_2)
    }
}
