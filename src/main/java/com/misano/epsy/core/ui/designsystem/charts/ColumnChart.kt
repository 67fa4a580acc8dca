/*
 * Draws a column chart with Vico from entries, a bottom-axis formatter, a bar colour and a maximum
 * value, all supplied by the caller. The vertical range is pinned from 0 up to maxValue rounded to
 * an even number by roundEven. The end axis carries the guidelines and at most five labels.
 * Optional per-column labels come from dataLabelValueFormatter, which leaves zeros blank.
 */
package com.misano.epsy.core.ui.designsystem.charts

import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.VerticalPosition
import com.patrykandpatrick.vico.core.component.text.textComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.dimensions.emptyDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.formatter.ValueFormatter
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * The vertical range is fixed rather than derived from the entries. For example, maxValue 9f gives
 * a top of 10f, and maxValue 5f gives 6f because 2.5 rounds up to 3.
 */
@Composable
fun ColumnChart(
    chartEntryModel: ChartEntryModel,
    bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>,
    maxValue: Float,
    primaryColor: Color,
    modifier: Modifier = Modifier,
    showLabels: Boolean = true,
    spacing: Dp = 24.dp,
    barThickness: Float = 20f
) {
    // Columns are drawn with this single LineComponent: a primaryColor fill, barThickness as the
    // thickness, only the top two corners rounded by 20 percent, no dynamic shader, no margins,
    // and a transparent stroke of zero width.
    val chart = columnChart(
        columns = listOf(
            LineComponent(
                primaryColor.toArgb(),
                barThickness,
                Shapes.roundedCornerShape(20, 20),
                null,
                emptyDimensions(),
                0f,
                Color.Transparent.toArgb(),
            )
        ),
        spacing = spacing,
        innerSpacing = 8.dp,
        dataLabel = if (showLabels) {
            // Labels are built only when showLabels is true. The null branch gives columnChart no
            // data label, so no value labels are drawn.
            textComponent {
                color = EpsyTheme.colors.neutralGrey70.toArgb()
                textSizeSp = 10f
                padding = MutableDimensions(0f, 4f, 0f, 0f)
            }
        } else {
            null
        },
        dataLabelVerticalPosition = VerticalPosition.Bottom,
        dataLabelValueFormatter = dataLabelValueFormatter,
        axisValuesOverrider = AxisValuesOverrider.fixed(
            minY = 0f,
            maxY = maxValue.roundEven()
        )
    )

    // Wraps the given entries in a producer, which is the form Chart takes here. The visible range
    // still comes from the fixed overrider above.
    val chartModelProducer = ChartEntryModelProducer(chartEntryModel.entries)

    // The end axis has no axis line or ticks, only grey guidelines and labels formatted with the
    // pattern "00" rounding up, so 5f prints "05" and 2.3f prints "03". The default placer keeps
    // at most five labels and is remembered across recompositions.
    Chart(
        chart = chart,
        chartModelProducer = chartModelProducer,
        endAxis = rememberEndAxis(
            label = textComponent {
                color = EpsyTheme.colors.neutralGrey20.toArgb()
                textSizeSp = 12f
                padding = MutableDimensions(8f, 0f, 0f, 0f)
            },
            axis = null,
            tick = null,
            tickLength = 0.dp,
            guideline = lineComponent(
                color = EpsyTheme.colors.neutralGrey50,
                thickness = 2.dp
            ),
            valueFormatter = DecimalFormatAxisValueFormatter("00", RoundingMode.CEILING),
            itemPlacer = remember { AxisItemPlacer.Vertical.default(maxItemCount = 5) },
        ),
        bottomAxis = rememberBottomAxis(
            label = textComponent {
                // Bottom labels may wrap to two centred lines with 8 of top padding. Unlike the
                // end axis, this axis draws its line but no guidelines, and its text comes from
                // the caller's formatter.
                color = EpsyTheme.colors.neutralGrey10.toArgb()
                textSizeSp = 14f
                lineCount = 2
                textAlignment = Layout.Alignment.ALIGN_CENTER
                padding = MutableDimensions(0f, 8f, 0f, 0f)
            },
            axis = lineComponent(
                color = EpsyTheme.colors.neutralGrey50,
                thickness = 2.dp
            ),
            tick = null,
            tickLength = 0.dp,
            guideline = null,
            valueFormatter = bottomAxisValueFormatter,
        ),
        modifier = modifier
    )
}

/**
 * Rounds the value to the nearest even integer by halving it, rounding to the nearest integer
 * and doubling the result. Used as the max value of the chart's vertical axis.
 *
 * For example,
 *
 * 11f/2 rounded = 6 * 2 = 12 maxValue
 * 12f/2 rounded = 6 * 2 = 12 maxValue
 *
 * @receiver value of the column with the highest value in the dataset
 * @return the max value of the column chart's vertical axis
 */
private fun Float.roundEven(): Float = ((this / 2).roundToInt() * 2).toFloat()

/**
 * Formatter for the column data labels. A value of zero gives an empty label, so empty columns
 * show no number, and other values are cut to whole numbers, so 3.7f shows "3".
 */
private val dataLabelValueFormatter = object : ValueFormatter {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence =
        if (value == 0f) {
            ""
        } else {
            value.toInt().toString()
        }
}
