package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.feature.timeline.day.DayEvent

import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material3.Text
import com.misano.core.ext.now
import kotlinx.collections.immutable.persistentListOf

/**
 * Timeline card for a side-effect event: tags for each side effect and the cause, then any notes.
 */
@Composable
internal fun SideEffectCard(dayEvent: DayEvent.SideEffect, isReadOnly: Boolean, onClick: (dayEvent: DayEvent) -> Unit) {
    // In read-only mode the card is not clickable. onClick receives the whole event.
    EventCard(titleId = com.misano.epsy.core.strings.R.string.timeline_event_side_effect_title, time = dayEvent.time, color = EpsyTheme.colors.secondaryOrange, clickable = !isReadOnly, onClick = { onClick(dayEvent) }) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The tag column is skipped when there are no tags. Otherwise an empty child would
            // still take a 16.dp gap.
            if (dayEvent.sideEffects.isNotEmpty() || dayEvent.cause != null) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every side effect gets the same icon, paired as (text, drawable) for
                    // TagsRow.
                    val sideEffects = dayEvent.sideEffects.map { it to com.misano.epsy.core.ui.R.drawable.side_effect_16_filled }.toImmutableList()
                    if (sideEffects.isNotEmpty()) {
                        TagsRow(tags = sideEffects, color = EpsyTheme.colors.secondaryOrange20)
                    }
                    // The cause tag always comes after the side-effect tags and uses its own icon.
                    dayEvent.cause?.let { TagView(text = it, color = EpsyTheme.colors.secondaryOrange20, iconId = com.misano.epsy.core.ui.R.drawable.side_effect_cause_16_filled) }
                }
            }
            // Null or blank notes draw nothing.
            dayEvent.notes.ifNotNullOrBlank {
                Text(text = it, color = EpsyTheme.colors.neutralGrey10, style = EpsyTheme.typography.b2)
            }
        }
    }
}

/**
 * This is only reached through the Showkase entry, so it looks unused.
 */
@Suppress("UNUSED")
@ShowkaseComposable(name = "SideEffect Card", group = "TimelineCard", styleName = "Default Style", defaultStyle = true)
@Composable
fun SideEffectCardPreview() {
    // EpsyTheme must wrap the card because it reads EpsyTheme.colors.
    EpsyTheme {
        SideEffectCard(
            dayEvent = DayEvent.SideEffect(
                timeStamp = now,
                id = "id6",
                time = "00:00",
                sideEffects = persistentListOf(
                    "Side Effect 1",
                    "Side Effect 2",
                    "Side Effect 3",
                    "Side Effect 4",
                ),
                notes = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Morbi eget porta erat. Morbi consectetur est vel gravida pretium.\n\nSuspendisse ut dui eu ante cursus gravida non sed sem. Nullam sapien tellus",
                cause = "Celexa",
            ),
            isReadOnly = false,
            onClick = {},
        )
    }
}
