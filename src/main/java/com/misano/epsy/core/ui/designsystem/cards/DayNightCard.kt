/*
 * Builds a card that shows how a total splits between day and night, using text the caller has
 * already formatted plus a two-segment donut chart. A footnote heading sits above a row. The row
 * holds a text column with the subheading and two icon-labelled values, and a donut whose centre
 * shows two more lines of text. The card does no arithmetic or formatting of its own. It passes
 * dayPercentage and nightPercentage straight to the chart as segment amounts. The three previews
 * cover a mixed split and the two one-sided splits.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.charts.DonutChart
import com.misano.epsy.core.ui.designsystem.charts.DonutChartData
import com.misano.epsy.core.ui.designsystem.charts.DonutChartDataCollection
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Amounts are not checked or normalised here. The previews pass fractions that add up to 1, for
 * example 0.06 day plus 0.94 night.
 */
@Composable
fun DayNightCard(
    heading: String,
    subHeading: String,
    dayValue: String,
    nightValue: String,
    dayPercentage: Float,
    nightPercentage: Float,
    contentHeading: String,
    contentSubHeading: String,
) {
    BaseCard {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = heading,
                color = EpsyTheme.colors.neutralGrey30,
                style = EpsyTheme.typography.footnote,
            )

            // Top alignment keeps the subheading level with the top edge of the 110 dp donut
            // instead of centring the text column against it.
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The text column claims 60% of the row width, and the donut follows in the space
                // that remains.
                Column(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = subHeading,
                        style = EpsyTheme.typography.s2,
                    )
                    IconRow(drawable = R.drawable.ic_day, text = dayValue)
                    IconRow(drawable = R.drawable.ic_night, text = nightValue)
                }
                // Segment order is day then night. Day is drawn in the theme's secondary yellow
                // and night in neutral grey 10, the same grey used for the IconRow text. The
                // segment titles are fixed English strings rather than resources.
                DonutChart(
                    inputData = DonutChartDataCollection(
                        persistentListOf(
                            DonutChartData(
                                amount = dayPercentage,
                                color = EpsyTheme.colors.secondaryYellow,
                                title = "Day",
                            ),
                            DonutChartData(
                                amount = nightPercentage,
                                color = EpsyTheme.colors.neutralGrey10,
                                title = "Night",
                            ),
                        ),
                    ),
                    chartSize = 110.dp,
                    strokeSize = 12.dp,
                ) {
                    // Centre content of the donut
                    Column {
                        // Both centre lines use the default Text style, unlike the themed texts
                        // elsewhere in the card.
                        Text(text = contentHeading)
                        Text(text = contentSubHeading)
                    }
                }
            }
        }
    }
}

/**
 * Lays out an icon followed by its text with an 8 dp gap, centred on each other vertically.
 */
@Composable
private fun IconRow(
    @DrawableRes drawable: Int,
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility output, so the adjacent
        // text must carry the meaning on its own.
        Image(painter = painterResource(id = drawable), contentDescription = null)
        Text(
            text = text,
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.b1,
        )
    }
}

/**
 * Shows a typical split: 0.06 day and 0.94 night against an 8h total.
 */
@Preview
@Composable
fun DayNightCardDefaultPreview() {
    EpsyTheme {
        DayNightCard(
            heading = "Sleep",
            subHeading = "And recorded 7h 23m",
            dayValue = "Day: 30 min",
            nightValue = "Night: 7h 30min",
            dayPercentage = 0.06f,
            nightPercentage = 0.94f,
            contentHeading = "8h 0m",
            contentSubHeading = "Total asleep",
        )
    }
}

/**
 * Edge case with a full day share and a night amount of 0, so one chart segment is empty.
 */
@Preview
@Composable
fun DayNightCardAllDayPreview() {
    EpsyTheme {
        DayNightCard(
            heading = "Sleep",
            subHeading = "Little data today",
            dayValue = "Day: 8h 0min",
            nightValue = "Night: 0min",
            dayPercentage = 1.00f,
            nightPercentage = 0.00f,
            contentHeading = "8h 0m",
            contentSubHeading = "Total asleep",
        )
    }
}

/**
 * Mirror of the all-day case: the day amount is 0 and night takes the whole share.
 */
@Preview
@Composable
fun DayNightCardAllNightPreview() {
    EpsyTheme {
        DayNightCard(
            heading = "Sleep",
            subHeading = "Little data today",
            dayValue = "Day: 0min",
            nightValue = "Night: 8h 0min",
            dayPercentage = 0.00f,
            nightPercentage = 1.00f,
            contentHeading = "8h 0m",
            contentSubHeading = "Total asleep",
        )
    }
}
