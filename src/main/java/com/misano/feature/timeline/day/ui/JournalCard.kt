/*
 * Renders a journal entry of the day timeline as an event card with the journal title, the entry's
 * time and an emerald accent. The card holds an optional row of tags above optional notes. A
 * preview shows two such cards, one with five tags and one with two, on a grey backdrop for the
 * IDE preview and the Showkase browser.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.feature.timeline.day.DayEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import com.misano.core.ext.now
import com.misano.feature.timeline.day.Tag

@Composable
fun JournalCard(
    dayEvent: DayEvent.Journal,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit
) {
    // A click reports the whole journal event back through onClick, and isReadOnly true passes
    // clickable = false to the card.
    EventCard(
        titleId = R.string.timeline_event_journal_title,
        time = dayEvent.time,
        color = EpsyTheme.colors.secondaryEmerald,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly
    ) {
        // The two padding calls give 16dp on every side. spacedBy adds 16dp only between the
        // children actually emitted, so a card with tags but no notes ends without a trailing gap.
        Column(
            modifier = Modifier
                .pressAnimation()
                .padding(horizontal = 16.dp)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            if (dayEvent.tags.isNotEmpty()) {
                // Each Tag is reduced to a (text, iconId) pair, keeping list order, and the result
                // is turned into an immutable list for TagsRow, tinted with the lighter emerald
                // shade.
                TagsRow(
                    dayEvent.tags.map { it.text to it.iconId }.toImmutableList(),
                    color = EpsyTheme.colors.secondaryEmerald20
                )
            }

            // The notes section is emitted only from the ifNotNullOrBlank lambda, so that helper
            // decides whether it appears.
            dayEvent.notes.ifNotNullOrBlank { notes ->
                Notes(notes)
            }
        }
    }
}

/**
 * Registers this preview in the Showkase browser as the default style of Journal Card in group
 * TimelineCard. The JournalCardPreviewTimelineCardJournalCardDefaultStyle value calls back into
 * this function.
 */
@ShowkaseComposable(name = "Journal Card", group = "TimelineCard", styleName = "Default Style", defaultStyle = true)
@Preview("Journal Card")
@Composable
internal fun JournalCardPreview() {
    EpsyTheme {
        Column(
            modifier = Modifier
                .background(color = EpsyTheme.colors.neutralGrey70)
                .padding(top = 8.dp)
        ) {
            // Both samples share the same time and notes and are clickable, and only their tag
            // count differs, five versus two.
            JournalCard(
                DayEvent.Journal(
                    id = "0",
                    timeStamp = now,
                    time = "18:22",
                        notes = "Great day!",
                        tags = persistentListOf(
                            Tag("Exercise", R.drawable.ic_event_exercise),
                            Tag("Work", R.drawable.ic_work),
                            Tag("Mood Swings", R.drawable.ic_emotions),
                            Tag("Alcohol", R.drawable.ic_event_alcohol),
                            Tag("Hydrated", R.drawable.ic_event_water)
                        )
                ),
                onClick = {},
                isReadOnly = false
            )
            JournalCard(
                DayEvent.Journal(
                    id = "0",
                    timeStamp = now,
                    time = "18:22",
                        notes = "Great day!",
                        tags = persistentListOf(
                            Tag("Sleep", R.drawable.ic_event_sleep),
                            Tag("Water", R.drawable.ic_event_water),
                        )
                ),
                onClick = {},
                isReadOnly = false
            )
        }
    }
}
