/*
 * Stores a composable lambda that draws JournalCard for one fixed journal event. It passes a false
 * flag and a click handler that does nothing. The timestamp comes from `now`, but the time is the
 * fixed string "12:44".
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.misano.core.ext.now
import com.misano.epsy.core.ui.R
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.Tag
import kotlinx.collections.immutable.persistentListOf

/**
 * Three of the four tags share the life_event_16_filled icon, and only "Great" uses a mood icon.
 * The labels run from one short word up to the two-word "Another Reason".
 */
internal val JournalCardLambda2: @Composable () -> Unit = {
    JournalCard(
        DayEvent.Journal(
            id = "123",
            timeStamp = now,
            time = "12:44",
            notes = "Some Notes",
            tags = persistentListOf(
                Tag(
                    text = "Great",
                    iconId = R.drawable.mood_great_size_16_mode
                ),
                Tag(
                    text = "Illness",
                    iconId = R.drawable.life_event_16_filled
                ),
                Tag(
                    text = "SomeReason",
                    iconId = R.drawable.life_event_16_filled
                ),
                Tag(
                    text = "Another Reason",
                    iconId = R.drawable.life_event_16_filled
                )
            )
        ),
        false,
        onClick = { },
    )
}
