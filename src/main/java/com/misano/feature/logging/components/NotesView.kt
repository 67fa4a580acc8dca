/*
 * Shows a read-only notes box under a heading, where tapping the box calls editNotes instead of
 * editing in place. Blank notes are replaced by a placeholder string resource. The text is capped
 * at a fixed height and scrolls inside it. Its layout callback stores the last line's baseline in
 * state, and the next composition compares that against the cap to decide whether to draw a bottom
 * fade over the text.
 */
package com.misano.feature.logging.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * The placeholder is shown only when notes is blank, and editNotes runs only on a tap of the box.
 */
@Composable
fun NotesView(
    notes: String,
    @StringRes notesPlaceholder: Int = R.string.splf_notes_hint,
    editNotes: () -> Unit
) {
    // The same tag is set on both texts, so Sentry reports them under one name.
    val tag = "NotesView"
    // One value serves both as the text's height cap and as the threshold for showing the fade.
    val textFieldHeight = 250.dp

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.splf_any_notes),
            modifier = Modifier.sentryTag(tag),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10
        )
        // The state starts at 0, so the first frame never shows the fade; onTextLayout updates it,
        // which recomposes with the real baseline.
        var prevLineBaseline by remember { mutableFloatStateOf(0f) }
        Box(contentAlignment = Alignment.TopStart) {
            // The modifier order matters: clip comes before background so the fill is rounded,
            // clickable comes before padding so the padding is also tappable, and padding comes
            // before verticalScroll so the inset stays fixed while the text scrolls. minLines
            // keeps a three-line minimum height even for short notes.
            Text(
                text = notes.ifBlank { stringResource(notesPlaceholder) },
                modifier = Modifier
                    .sentryTag(tag)
                    .sizeIn(maxHeight = textFieldHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(EpsyTheme.colors.neutralGrey60)
                    .border(1.dp, EpsyTheme.colors.neutralGrey40, RoundedCornerShape(8.dp))
                    .clickable(onClick = editNotes)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                style = EpsyTheme.typography.s1,
                minLines = 3,
                onTextLayout = { prevLineBaseline = it.lastBaseline },
                color = EpsyTheme.colors.neutralGrey30
            )
            // The cap is converted to pixels so it can be compared with the pixel baseline. For
            // example, at density 2, 250dp becomes 500px, so a baseline of 620px shows the fade
            // and one of 300px does not.
            val clipHeight = with(LocalDensity.current) { textFieldHeight.toPx() }
            // Fade out the bottom edge when the text is taller than the field
            if (prevLineBaseline > clipHeight)
                // The 1dp padding keeps the overlay inside the border. It fades from transparent
                // to the field's background over the bottom 64dp, and it is drawn after the text
                // so it sits on top.
                Box(
                    Modifier.padding(1.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(64.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    EpsyTheme.colors.neutralGrey60.copy(alpha = 0f),
                                    EpsyTheme.colors.neutralGrey60
                                )
                            ),
                            RoundedCornerShape(8.dp)
                        )
                )
        }
    }
}
