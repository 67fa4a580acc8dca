/*
 * Draws a report card: a coloured header strip with a title and a tap hint icon, then two labelled
 * sections split by a divider, each showing a value and a direction arrow. ReportCard takes the
 * header colour, the header text and two SectionData values, passes them to ReportHeader and to
 * Section, and Section turns each section's direction into a DataDirection for ReportIcon. Colours
 * and typography are read from EpsyTheme throughout, so the previews wrap the card in EpsyTheme.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.components.AnswerOption
import com.misano.epsy.core.ui.components.DataDirection
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.components.ReportIcon
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The content sits inside BaseCard and runs top to bottom: header, spacer, top section, divider,
 * bottom section, then a trailing spacer.
 */
@Composable
fun ReportCard(
    primaryColor: Color,
    header: String,
    topSection: SectionData,
    bottomSection: SectionData,
) = BaseCard {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ReportHeader(primaryColor, header)
        // This spacer has no size, but it still counts as a child, so spacedBy puts 8dp on each
        // side of it. That leaves 16dp between the header and the top section instead of 8dp.
        Spacer(Modifier)
        Section(
            topSection
        )
        // The padding comes after fillMaxWidth, so it insets the line by 8dp on every side. The
        // line ends up 16dp shorter than the card and gains 8dp above and below, on top of the
        // column spacing.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = EpsyTheme.colors.neutralGrey50
        )
        Section(bottomSection)
        // Padding of 8dp on an empty spacer gives it 16dp of height, which with the 8dp column gap
        // leaves 24dp below the bottom section.
        Spacer(modifier = Modifier.padding(8.dp))
    }
}

@Composable
private fun ReportHeader(primaryColor: Color, title: String) {
    // The background comes before the padding, so the colour also fills the 8dp padded area around
    // the title and icon.
    Row(
        modifier = Modifier
            .background(
                primaryColor
            )
            .padding(8.dp), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the title take all the width the icon leaves free, which pushes the icon
        // to the end edge. The text's own align centres it vertically, while the icon keeps the
        // row's Top alignment.
        Text(
            text = title,
            color = EpsyTheme.colors.neutralWhite,
            style = EpsyTheme.typography.t3,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically)
        )
        // The circle is drawn before the 6dp padding, so the circle is 12dp wider and taller than
        // the icon it surrounds.
        Icon(
            painter = painterResource(id = R.drawable.tap_me),
            contentDescription = stringResource(com.misano.epsy.core.strings.R.string.content_description_tap_to_expand),
            modifier = Modifier
                .background(EpsyTheme.colors.neutralGrey70, CircleShape)
                .padding(6.dp),
            tint = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}

/**
 * Draws one block inset 16dp on each side: a grey footnote title above a row holding the body
 * value and the direction icon.
 */
@Composable
private fun Section(data: SectionData) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = data.title,
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.footnote
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The body text has no weight, so the icon sits right after it rather than at the end
            // of the row.
            Text(
                text = data.body,
                style = EpsyTheme.typography.s2
            )
            // A comparison row shows its direction: more (Greater) up, fewer (Less) down, else level.
            ReportIcon(
                data = when (data.direction) {
                    AnswerOption.Greater -> DataDirection.Up
                    AnswerOption.Less -> DataDirection.Down
                    else -> DataDirection.Neutral
                }
            )
        }
    }
}

/**
 * Both sections in each preview share one direction value, so each preview shows a single arrow
 * state for the pair. The previews differ only in header colour and direction.
 */
@Preview
@Composable
fun ReportCardDefaultPreview() = EpsyTheme {
    ReportCard(
        primaryColor = EpsyTheme.colors.secondaryOrange,
        header = "Header",
        topSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.weight),
            body = "65kg",
            direction = IconTint
        ),
        bottomSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.sleep),
            body = "Body",
            direction = IconTint
        )
    )
}

/**
 * Greater for both sections, so both map to DataDirection.Up.
 */
@Preview
@Composable
fun ReportCardDirectionUpPreview() = EpsyTheme {
    ReportCard(
        primaryColor = EpsyTheme.colors.feedbackSuccessGreen,
        header = "Header",
        topSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.weight),
            body = "65kg",
            direction = AnswerOption.Greater
        ),
        bottomSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.sleep),
            body = "Body",
            direction = AnswerOption.Greater
        )
    )
}

/**
 * Less for both sections, so both map to DataDirection.Down.
 */
@Preview
@Composable
fun ReportCardDirectionDownPreview() = EpsyTheme {
    ReportCard(
        primaryColor = EpsyTheme.colors.secondaryViolet,
        header = "Header",
        topSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.weight),
            body = "65kg",
            direction = AnswerOption.Less
        ),
        bottomSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.sleep),
            body = "Body",
            direction = AnswerOption.Less
        )
    )
}

/**
 * Same inputs as the default preview, with a red header instead of orange.
 */
@Preview
@Composable
fun ReportCardDirectionNeutralPreview() = EpsyTheme {
    ReportCard(
        primaryColor = EpsyTheme.colors.feedbackErrorRed,
        header = "Header",
        topSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.weight),
            body = "65kg",
            direction = IconTint
        ),
        bottomSection = SectionData(
            title = stringResource(id = com.misano.epsy.core.strings.R.string.sleep),
            body = "Body",
            direction = IconTint
        )
    )
}
