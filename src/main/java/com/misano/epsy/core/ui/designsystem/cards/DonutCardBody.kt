/*
 * Lays out a donut summary card: a title, then a row with a legend column and a donut chart, then
 * an optional footer. Each DonutData entry is used twice. It appears once as an icon-and-total
 * line in the legend, and once as a chart slice sized by its percent. The content lambda is drawn
 * inside the chart.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.charts.DonutChart
import com.misano.epsy.core.ui.designsystem.charts.DonutChartData
import com.misano.epsy.core.ui.designsystem.charts.DonutChartDataCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import theme.LocalTextStyles
import app.symptoms.LocalAppColors

@Composable
fun DonutCardBody(
    title: String,
    footer: (@Composable () -> Unit)?,
    data: ImmutableList<DonutData>,
    subtitle: String,
    colors: ImmutableList<Color>,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = LocalTextStyles.current.body2, color = LocalAppColors.current.titleText)
        Row {
            // The legend takes 60% of the row width. In a 300 dp row that is 180 dp, leaving the
            // rest for the 110 dp chart.
            Column(modifier = Modifier.fillMaxWidth(0.6f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = subtitle, style = LocalTextStyles.current.subtitle1)
                data.forEach { item ->
                    DonutCardContent(item.icon, item.totalString)
                }
            }
            // Each slice takes the color at the same position as its data entry
            val slices = data.mapIndexed { index, item -> DonutChartData(item.percent, colors[index]) }
            // Slices take their color by index, so colors needs at least as many entries as data.
            // With three data entries and two colors, colors[2] throws IndexOutOfBoundsException.
            DonutChart(
                DonutChartDataCollection(slices.toPersistentList()),
                chartSize = 110.dp,
                strokeSize = 12.dp,
                startingAngle = 0f
            ) {
                content()
            }
        }
        // Without a footer the divider is skipped too, so no stray line ends the card.
        if (footer != null) {
            HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
            footer()
        }
    }
}
