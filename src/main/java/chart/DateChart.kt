package chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chartdata.ChartData
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.epsy.core.ui.components.DateRangeSelector
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.charts.ColumnChart
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.entryOf
import java.time.format.DateTimeFormatter

private val dayFormatter = DateTimeFormatter.ofPattern("E\ndd")
private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

/**
 * The totals chart of an insight: the period shown (with steps back and, when allowed, forward),
 * the button that changes the period's length (week, month, year), the period's total and one
 * column per bar of chartData (a day, a week of the month or a month).
 */
@Composable
fun DateChart(
    timePeriod: String,
    canViewFuture: Boolean,
    chartData: ChartData,
    chartTotal: String,
    chartTotalColor: Color,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onChangeTimePeriodClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button names the period's length, as the chart data's type gives it.
    val periodText = when (chartData) {
        is WeekChartData -> stringResource(DateRange.Week.selectorText)
        is MonthChartData -> stringResource(DateRange.Month.selectorText)
        is YearChartData -> stringResource(DateRange.Year.selectorText)
    }
    // Bars in the order of the data, each labelled from its key.
    val bars: List<Pair<String, Float>> = when (chartData) {
        is WeekChartData -> chartData.data.map { (day, value) -> day.date.format(dayFormatter) to value }
        is MonthChartData -> chartData.data.map { (week, value) -> week.label to value }
        is YearChartData -> chartData.data.map { (month, value) -> month.yearMonth.format(monthFormatter).take(1) to value }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DateRangeSelector(timePeriod, true, canViewFuture, onPreviousClick, onNextClick)
        SecondaryButton(
            periodText,
            onChangeTimePeriodClick,
            Modifier,
            iconType = IconType.EndIcon(rememberVectorPainter(Icons.Default.KeyboardArrowDown)),
        )
        Text(
            text = chartTotal,
            color = chartTotalColor,
            style = EpsyTheme.typography.footnote,
        )
        if (bars.isNotEmpty()) {
            ColumnChart(
                chartEntryModel = entryModelOf(bars.mapIndexed { index, bar -> entryOf(index.toFloat(), bar.second) }),
                bottomAxisValueFormatter = { value, _ -> bars.getOrNull(value.toInt())?.first ?: "" },
                maxValue = bars.maxOf { it.second },
                primaryColor = chartTotalColor,
                modifier = Modifier.height(150.dp),
            )
        }
    }
}
