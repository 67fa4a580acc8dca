/*
 * Draws the timeline card for an aura event: a coloured event card with title and time, and a
 * padded body holding the duration, rescue medication and notes. The preview below shows one
 * filled-in aura event.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.feature.timeline.day.DayEvent
import androidx.compose.ui.tooling.preview.Preview
import com.misano.core.ext.now

/**
 * Renders an aura event: the duration and the rescue medication as tags, then the notes, each only
 * when its value is not null or blank (the card's content lambdas, ComposableSingletonsAuraCardKt).
 */
@Composable
fun AuraCard(
    dayEvent: DayEvent.Aura,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit
) {
    // Taps forward the whole event, not only its id, and the card stops being clickable when the
    // timeline is read-only.
    EventCard(
        titleId = R.string.timeline_event_aura_title,
        time = dayEvent.time,
        color = EpsyTheme.colors.secondaryIndigo,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The inner 8dp column appears only when at least one of its two values is present.
            // Otherwise an empty column would still add a 16dp gap above the notes.
            if (!dayEvent.emergencyMed.isNullOrBlank()
                || !dayEvent.duration.isNullOrBlank()
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    dayEvent.duration.ifNotNullOrBlank(ComposableSingletonsAuraCardKt.lambda_1)
                    dayEvent.emergencyMed.ifNotNullOrBlank(ComposableSingletonsAuraCardKt.lambda_2)
                }
            }
            // Notes sit outside the inner column, so they keep the outer 16dp spacing and can show
            // on their own.
            dayEvent.notes.ifNotNullOrBlank(ComposableSingletonsAuraCardKt.lambda_3)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AuraPreview() {
    EpsyTheme {
        Surface {
            Column(Modifier.padding(16.dp)) {
                // Every optional field is filled here, so the preview shows both the tag column
                // and the notes.
                AuraCard(DayEvent.Aura(id = "1", timeStamp = now, time = "12:44", duration = "1 min 4 sec", notes = "Notes", emergencyMed = "Keppra 200mg"), false, onClick = {})
            }
        }
    }
}
