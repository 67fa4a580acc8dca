/*
 * Draws a Compose card with a heading, a tap icon, an optional subheading and a vertical list of
 * labelled progress bars, one per LineData entry. LinesCard wraps the layout in BaseCard and hands
 * the icon to ExpandIcon and the bar list to RenderLines, which colours every bar with the single
 * primaryColor it receives. Two previews show the card with a filled subheading and with an empty
 * one.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.misano.epsy.core.strings.R as RStrings
import com.misano.epsy.core.ui.R as RCore

@Composable
fun LinesCard(
    primaryColor: Color,
    heading: String,
    linesData: ImmutableList<LineData>,
    subHeading: String? = null,
) {
    BaseCard {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f) makes the heading take all width the icon leaves free, so the icon
                // stays at the row's right edge; align(Bottom) overrides the row's Top alignment
                // so the heading sits level with the icon's lower edge.
                Text(heading ,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f)
                        .align(Alignment.Bottom),
                    color = EpsyTheme.colors.neutralGrey30,
                    style = EpsyTheme.typography.footnote
                )

                ExpandIcon()
            }

            // isNullOrBlank skips null, empty and whitespace-only text alike, so no empty Text is
            // drawn and spacedBy adds no extra 8dp gap before the lines.
            if(!subHeading.isNullOrBlank()) {
                Text(
                    subHeading,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = EpsyTheme.typography.s2
                )
            }
            RenderLines(primaryColor, linesData)
        }
    }
}

@Composable
private fun ExpandIcon() {
    // background comes before padding, so the 6dp padding sits inside the grey circle and the icon
    // is inset within it.
    Icon(
        painterResource(RCore.drawable.tap_me),
        contentDescription = stringResource(RStrings.string.content_description_tap_to_expand),
        modifier = Modifier
            .background(EpsyTheme.colors.neutralGrey50, shape = CircleShape)
            .padding(6.dp),
        tint = EpsyTheme.colors.primaryEpsyPurple
    )

}

/**
 * Each entry becomes a title/value row above a full-width 8dp bar, in list order, with 16dp
 * between entries; an empty list leaves only the column's 8dp top and 24dp bottom padding.
 */
@Composable
private fun RenderLines(primaryColor: Color, linesData: ImmutableList<LineData>) {
    Column(modifier = Modifier
        .padding(horizontal = 8.dp).padding(top = 8.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        linesData.forEach{lineData ->
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.Top) {
                    // The title's weight pushes the value text to the right edge, and a long title
                    // wraps instead of squeezing the value out.
                    Text(lineData.title, modifier = Modifier
                        .weight(1f), style = EpsyTheme.typography.s2)
                    Text(lineData.value,
                        color = EpsyTheme.colors.neutralGrey30,
                        style = EpsyTheme.typography.s2)
                }

                // percent is used as a fraction of the full width, so 0.7f fills 70% of the bar;
                // every bar uses primaryColor, not the entry's own colour.
                LinearProgressIndicator(
                    progress = lineData.percent,
                    Modifier
                        .fillMaxWidth()
                        .height(height = 8.dp),
                    color = primaryColor,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LinesCardDefaultPreview() = EpsyTheme {
    LinesCard(
        primaryColor = EpsyTheme.colors.feedbackSuccessGreen,
        heading = "How well you rest",
        subHeading = "You need 1-2 more hours of rest to be energetic",
        linesData = persistentListOf(
            LineData("Rest", "16/24 Hours", 0.7f, Palette.TakenMedication),
            LineData("Sleep", "8/12 Hours", 0.5f, Palette.Seizure)
        )
    )
}

@Preview(showBackground = true)
@Composable
fun LinesCardWithoutSubheadingPreview() = EpsyTheme {
    LinesCard(
        primaryColor = EpsyTheme.colors.feedbackSuccessGreen,
        heading = "How well you rest",
        subHeading = "",
        linesData = persistentListOf(
            LineData("Rest", "16/24 Hours", 0.7f, Palette.TakenMedication),
            LineData("Sleep", "8/12 Hours", 0.5f, Palette.Seizure)
        )
    )
}
