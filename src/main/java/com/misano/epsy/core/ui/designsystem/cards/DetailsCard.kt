/*
 * Turns a map of days to value lists into one chart column per day inside a card, with the
 * headline and edit button above and the legend lines and caption below. Each column's height is
 * the sum of its day's list, and the day's position in the map's key order is its x value; the
 * bottom axis formatter reverses that lookup to print the weekday. The chart's top is the largest
 * daily sum, so the tallest column reaches it.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chartdata.ChartDay
import com.misano.epsy.core.ui.designsystem.charts.ColumnChart
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.entryOf
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Built once at file level and shared by every card; pattern E gives the short weekday text, such
 * as Mon for a Monday in an English locale.
 */
private val detailsDayFormatter = DateTimeFormatter.ofPattern("E")

/**
 * A card of one seizure detail per day: the headline with an edit button (which picks the detail
 * shown), a column per day summing that day's values, the legend of the values and a caption.
 * Tapping the chart calls onLineTap.
 */
@Composable
fun DetailsCard(
    data: ImmutableMap<ChartDay, List<Float>>,
    headline: String,
    legend: ImmutableList<String>,
    caption: String,
    modifier: Modifier = Modifier,
    onLineTap: () -> Unit,
    onEditTap: () -> Unit,
) {
    BaseCard(modifier) {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the headline all the width the icon button leaves, keeping the
                // button at the row's end.
                Text(
                    text = headline,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    style = EpsyTheme.typography.t3,
                )
                IconButton(onClick = onEditTap) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
            }
            // The key list is taken once so entries and labels use the same order: with keys [Mon,
            // Tue] and values [[1, 2], [3]] the entries are (0, 3) and (1, 3), and x 1 is labelled
            // Tue.
            val days = data.keys.toList()
            // An x outside the key list gets an empty label, and an empty map gives no entries and
            // a maxValue of 0f.
            ColumnChart(
                chartEntryModel = entryModelOf(days.mapIndexed { index, day -> entryOf(index.toFloat(), data.getValue(day).sum()) }),
                bottomAxisValueFormatter = { value, _ -> days.getOrNull(value.toInt())?.date?.format(detailsDayFormatter) ?: "" },
                maxValue = data.values.maxOfOrNull { it.sum() } ?: 0f,
                primaryColor = EpsyTheme.colors.primaryEpsyPurple,
                modifier = Modifier.fillMaxWidth().height(150.dp).clickable(onClick = onLineTap),
            )
            // One footnote line per legend string, in list order; an empty legend adds none.
            legend.forEach {
                Text(text = it, style = EpsyTheme.typography.footnote, color = EpsyTheme.colors.neutralGrey30)
            }
            Text(text = caption, style = EpsyTheme.typography.footnote, color = EpsyTheme.colors.neutralGrey30)
        }
    }
}
