/*
 * Draws the timeline card for a seizure event, placing each optional detail of a DayEvent.Seizure
 * as a tag, text or media tile inside the shared EventCard frame. SeizureCard passes the title,
 * time, violet accent, click handler and editability to EventCard, then fills a column in a fixed
 * order: type, duration, triggers, awareness and intensity, emergency medication, notes, media.
 * checkIfSpacerNeeded decides whether notes get extra space above them. MediaView shows the loaded
 * image for a URL, or a play icon when there is none.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as DR
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.core.ext.now
import com.misano.feature.timeline.day.DayEvent
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun SeizureCard(dayEvent: DayEvent.Seizure, isReadOnly: Boolean, openMedia: () -> Unit, onClick: () -> Unit) {
    // The last argument is the inverse of isReadOnly, so a read-only card passes false.
    EventCard(
        R.string.timeline_event_seizure_title,
        dayEvent.time,
        EpsyTheme.colors.secondaryViolet,
        onClick,
        !isReadOnly
    ) {
        // The two padding calls give 16dp on every side, and spacedBy puts 8dp between each pair
        // of children that are actually emitted.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            dayEvent.type?.let {
                TagView(it, EpsyTheme.colors.secondaryViolet20, DR.drawable.seizure_16_filled)
            }
            dayEvent.duration?.let {
                TagView(it, EpsyTheme.colors.secondaryViolet20, DR.drawable.duration_icon_16_filled_violet)
            }
            // Every trigger is paired with the same trigger icon, and the row is skipped entirely
            // when the list is empty.
            if(dayEvent.triggers.isNotEmpty()) {
                TagsRow(
                    dayEvent.triggers.map { it to DR.drawable.triggers_icon_16_filled }.toImmutableList(),
                    EpsyTheme.colors.secondaryViolet20
                )
            }
            // Unlike triggers, each awareness or intensity item supplies its own text and icon.
            if(dayEvent.awarenessAndIntensity.isNotEmpty()) {
                TagsRow(
                    dayEvent.awarenessAndIntensity.map { it.text to it.iconId }.toImmutableList(),
                    EpsyTheme.colors.secondaryViolet20
                )
            }
            // Emergency medication uses a grey background instead of the violet tint used by the
            // other tags.
            dayEvent.emergencyMed?.let {
                TagView(it, EpsyTheme.colors.neutralGrey50, DR.drawable.emergancy_medication_red_16)
            }
            dayEvent.notes.ifNotNullOrBlank {
                // The Spacer is itself a column child, so with tags above it the gap before the
                // notes is 8dp spacing, 8dp spacer and 8dp spacing, 24dp in all, instead of 8dp.
                if(checkIfSpacerNeeded(dayEvent))  Spacer(Modifier.height(8.dp))
                Text(
                    text = it,
                    color = EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.b1
                )
            }
            // The media object may exist while its url is null; MediaView then shows a play icon
            // instead of an image.
            dayEvent.media?.let { media ->
                MediaView(media.url, openMedia)
            }
        }
    }
}

// Checks whether a spacer is needed above the notes element:
// extra space is only added when other tags are shown, not when the notes section is the only one
private fun checkIfSpacerNeeded(dayEvent: DayEvent.Seizure): Boolean = dayEvent.run {
    // For example, an event with only notes makes every check false, so no spacer is added; a set
    // duration alone is enough to make it true.
    type != null || duration != null || emergencyMed != null || awarenessAndIntensity.isNotEmpty() || triggers.isNotEmpty()
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MediaView(url: GlideUrl?, onMediaClicked: () -> Unit) {
    // Padding comes before clickable, so the 8dp top gap is outside the touch area, and clip comes
    // before background, so the grey fill gets rounded corners.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickableWithPressAnim(onClick = onMediaClicked)
            .size(width = 184.dp, height = 164.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(EpsyTheme.colors.neutralGrey45),
        contentAlignment = Alignment.TopStart
    ) {
        if (url != null) {
            GlideImage(
                model = url,
                contentDescription = null,
                // Filling the box gives the image fixed constraints; glide compose 1.0.0-beta01
                // cannot size it from the ColorPainter placeholders (bumptech/glide#5356).
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                loading = placeholder(ColorPainter(EpsyTheme.colors.neutralGrey45)),
                failure = placeholder(ColorPainter(EpsyTheme.colors.neutralGrey45))
            )
        } else {
            // Only this fallback icon has a content description; the loaded image passes null.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(DR.drawable.play_icon_64),
                contentDescription = stringResource(R.string.timeline_day_media_desc)
            )
        }

    }
}

@CombinedPreview
@Composable
fun SeizureCardPreview() = EpsyTheme {
    // Fields left out take the constructor defaults; this sample has type and duration, so the
    // notes get the extra spacer. The arguments are isReadOnly false, an empty openMedia, and a
    // trailing lambda for onClick.
    SeizureCard(
        DayEvent.Seizure(id = "126", timeStamp = now, time = "12:44", type = "Focal myoclonic", duration = "1 min 4 sec", notes = "Had a stressful meeting at work"),
        false,
        { }
    ) { }
}
