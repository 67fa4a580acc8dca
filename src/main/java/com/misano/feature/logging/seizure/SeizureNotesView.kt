/*
 * Renders the notes part of a seizure log: a heading, the saved text note as a tappable scrolling
 * box, a video row when a video is set, and round add buttons for whichever of text or video is
 * still missing, then a divider. SeizureNotesView picks what to show from the notes string and the
 * video state, and NotesButton draws each add button. Both callbacks go straight to the clickable
 * parts, so all editing is left to the caller.
 */
package com.misano.feature.logging.seizure

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun SeizureNotesView(
    notes: String?,
    video: VideoState,
    editNotes: () -> Unit,
    editVideo: () -> Unit,
) {
    // A video counts as present if either field is set, so a file status with no media source
    // still shows VideoRow and hides the add-video button.
    val hasVideo = video.mediaSource != null || video.mediaFileStatusEnum != null
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.logging_seizure_notes_section),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10,
        )

        // Whitespace-only notes count as empty, like null; this test is the exact opposite of the
        // one in the button row, so either the note box or the add-text button shows, never both.
        if (!notes.isNullOrBlank()) {
            // Modifier order matters here: clip before background rounds the fill, clickable
            // before padding makes the padded area tappable too, and verticalScroll under the
            // 250dp height cap lets long notes scroll inside the box, while minLines 3 keeps short
            // notes at least three lines tall.
            Text(
                modifier = Modifier
                    .sizeIn(maxHeight = 250.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(EpsyTheme.colors.neutralGrey60)
                    .border(
                        width = 1.dp,
                        color = EpsyTheme.colors.neutralGrey40,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = editNotes)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                text = notes,
                style = EpsyTheme.typography.s1,
                color = EpsyTheme.colors.neutralGrey10,
                minLines = 3,
            )
        }
        if (hasVideo) {
            VideoRow(video, editVideo)
        }
        // With both a note and a video present this row has no children; with one or two buttons,
        // the centred 40dp spacing keeps them grouped in the middle.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(
                40.dp,
                Alignment.CenterHorizontally
            )
        ) {
            if (notes.isNullOrBlank()) {
                NotesButton(
                    text = stringResource(R.string.logging_seizure_notes_text),
                    imgId = UiR.drawable.seizure_logging_edit_text_note,
                    onClick = editNotes
                )
            }
            if (!hasVideo) {
                NotesButton(
                    text = stringResource(R.string.logging_seizure_notes_video),
                    imgId = UiR.drawable.seizure_logging_edit_video_note,
                    onClick = editVideo
                )
            }
        }
        Divider(color = EpsyTheme.colors.neutralGrey50)
    }
}

@Composable
private fun NotesButton(
    text: String,
    @DrawableRes imgId: Int,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so it stays the same across recompositions, and the
    // unbounded ripple can spread past the column's edges.
    Column(
        modifier = Modifier
            .pressAnimation()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 56dp circle with 20dp inner padding leaves 16dp for the icon; the image has no content
        // description, and the Text below carries the label.
        Image(
            painter = painterResource(imgId),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .border(
                    1.dp,
                    EpsyTheme.colors.primaryEpsyPurple,
                    CircleShape
                )
                .padding(20.dp),
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            style = EpsyTheme.typography.s2,
            color = EpsyTheme.colors.primaryEpsyPurple
        )
    }
}
