/*
 * Holds one composable lambda that draws a SeizureCard from a fixed sample seizure event, so the
 * card can be rendered without loading real timeline data.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.misano.core.ext.now
import com.misano.epsy.core.ui.R
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.Media
import com.misano.feature.timeline.day.Tag
import kotlinx.collections.immutable.persistentListOf

/**
 * Container of Compose lambda expressions for Seizure card.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SeizureCardLambdas {
    /**
     * Every field is a literal except timeStamp, which is read from now and so differs on each
     * run; the notes text already ends in an ellipsis, there are two awareness/intensity tags with
     * violet icons and three triggers, and Media wraps null. isReadOnly is false, and openMedia
     * and onClick do nothing, so taps have no effect.
     */
    val `lambda-1`: @Composable () -> Unit = {
        SeizureCard(
            dayEvent = DayEvent.Seizure(
                id = "126",
                timeStamp = now,
                time = "12:44",
                type = "Focal myoclonic",
                duration = "1 min 4 sec",
                emergencyMed = "Keppra 200mg",
                notes = "Had a stressful meeting at work, it was also a hot day. So the seizure " +
                    "happened, but it went away fairly quickly somethi...",
                awarenessAndIntensity = persistentListOf(
                    Tag("Aware", R.drawable.awarness_icon_16_filled_violet),
                    Tag("Mild", R.drawable.intensity_icon_16_filled_violet),
                ),
                triggers = persistentListOf("Hot weather", "Stress", "Trigger 3"),
                media = Media(null),
            ),
            isReadOnly = false,
            openMedia = { },
            onClick = { },
        )
    }
}
