/*
 * Compose building blocks for date-based charts: a stacked column chart, a donut chart and
 * shimmering loading placeholders. ColumnChart turns one colour per series into column segments,
 * builds the start and bottom axes and an optional legend, and hands them with the caller's entry
 * model to the Chart composable. DonutChart draws a full neutral track first. It then walks the
 * non-zero slices from startAngle, advancing by each slice's sweep plus a fixed gap angle, and
 * lays the caller's content centred over the ring. ShimmerBox and SkeletonChart only paint fixed
 * shapes under the shimmer modifier and share no state with the charts.
 */
package app.chart.date

import android.text.Layout
import android.text.TextUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.shimmer
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.chart.column.ColumnChart.MergeMode
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.VerticalPosition
import com.patrykandpatrick.vico.core.component.text.textComponent
import geometry.dims.MutableDimensions
import com.patrykandpatrick.vico.core.dimensions.emptyDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.formatter.ValueFormatter
import com.patrykandpatrick.vico.core.legend.LegendItem
import com.patrykandpatrick.vico.core.legend.VerticalLegend
import java.math.RoundingMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Shared by every ColumnChart for its data labels; toInt truncates toward zero, so 3.7 shows as
 * "3" and -0.5 as "0".
 */
private val dataLabelFormatter = ValueFormatter { value, _ -> value.toInt().toString() }

//region ColumnChart

@Composable
fun ColumnChart(
    model: ChartEntryModel,
    bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>,
    columnColors: ImmutableList<Int>,
    modifier: Modifier,
    showDataLabels: Boolean = true,
    spacing: Dp = 24.dp,
    columnThickness: Float = 20f,
    legendItems: PersistentList<ChartLegendItem> = persistentListOf(),
) {
    // Builds one segment style per colour, in the order given, so columnColors must line up with
    // the series in the model. Each segment has a flat bottom and 20 percent rounding on its top
    // corners, and a 2-unit top margin.
    val columns = columnColors.mapIndexed { index, color ->
        LineComponent(
            color = color,
            thicknessDp = columnThickness,
            shape = Shapes.roundedCornerShape(20, 20, 0, 0),
            dynamicShader = null,
            // The topmost segment of a stack gets no gap above it.
            margins = MutableDimensions(0f, if (index == columnColors.lastIndex) 0f else 2f, 0f, 0f),
            strokeWidthDp = 0f,
            strokeColor = Color.Transparent.toArgb(),
        )
    }

    // Labels are built only when requested; a null dataLabel is passed straight through, so no
    // value labels are drawn.
    val dataLabel = if (showDataLabels) {
        val labelColor = LocalAppColors.current.neutral.toArgb()
        textComponent {
            color = labelColor
            textSizeSp = 10f
            typeface = null
            ellipsize = TextUtils.TruncateAt.END
            lineCount = 1
            background = null
            textAlignment = Layout.Alignment.ALIGN_NORMAL
            padding = MutableDimensions(0f, 4f, 0f, 0f)
            margins = emptyDimensions()
        }
    } else {
        null
    }

    val chart = columnChart(
        columns = columns,
        spacing = spacing,
        innerSpacing = 8.dp,
        mergeMode = MergeMode.Stack,
        targetVerticalAxisPosition = null,
        dataLabel = dataLabel,
        dataLabelVerticalPosition = VerticalPosition.Bottom,
        dataLabelValueFormatter = dataLabelFormatter,
        axisValuesOverrider = object : AxisValuesOverrider<ChartEntryModel> {
            // Pins the lowest Y value to 0, so columns and the start axis start at zero even when
            // every value is large.
            override fun getMinY(model: ChartEntryModel): Float = 0f
        },
    )

    val startAxisLabelColor = j3_2.b().textSecondary.toArgb()
    val startAxisLabel = textComponent {
        color = startAxisLabelColor
        textSizeSp = 12f
        typeface = null
        ellipsize = TextUtils.TruncateAt.END
        lineCount = 1
        background = null
        textAlignment = Layout.Alignment.ALIGN_NORMAL
        padding = MutableDimensions(8f, 0f, 0f, 0f)
        margins = emptyDimensions()
    }

    // The start axis shows only labels and guidelines, with no axis line or ticks. The "0" pattern
    // with CEILING rounds labels up to whole numbers, so 2.1 reads "3". The item placer is
    // remembered so one instance, limited to 5 labels, survives recomposition.
    val startAxis = rememberStartAxis(
        label = startAxisLabel,
        axis = null,
        tick = null,
        tickLength = 0.dp,
        guideline = lineComponent(color = j3_2.b().divider, thickness = 2.dp),
        valueFormatter = DecimalFormatAxisValueFormatter("0", RoundingMode.CEILING),
        itemPlacer = remember { AxisItemPlacer.Vertical.default(maxItemCount = 5) },
    )

    val bottomAxisLabelColor = j3_2.b().textPrimary.toArgb()
    val bottomAxisLabel = textComponent {
        color = bottomAxisLabelColor
        textSizeSp = 14f
        typeface = null
        ellipsize = TextUtils.TruncateAt.END
        lineCount = 2
        background = null
        textAlignment = Layout.Alignment.ALIGN_CENTER
        padding = MutableDimensions(0f, 8f, 0f, 0f)
        margins = emptyDimensions()
    }

    // The bottom axis draws a baseline but no guidelines. Its label text comes entirely from the
    // caller's formatter and may wrap to two centred lines before it is cut off with an ellipsis.
    val bottomAxis = rememberBottomAxis(
        label = bottomAxisLabel,
        axis = lineComponent(color = j3_2.b().divider, thickness = 2.dp),
        tick = null,
        tickLength = 0.dp,
        guideline = null,
        valueFormatter = bottomAxisValueFormatter,
    )

    // With no legend items, Chart gets a null legend and draws none.
    val legend = if (legendItems.isEmpty()) {
        null
    } else {
        // Rounding each corner by 50 percent makes every legend icon an 8dp circle in the item's
        // colour, followed by its label in the item's own label colour.
        VerticalLegend(
            items = legendItems.map { item ->
                LegendItem(
                    icon = ShapeComponent(
                        shape = Shapes.roundedCornerShape(50, 50, 50, 50),
                        color = item.color,
                        dynamicShader = null,
                        margins = emptyDimensions(),
                        strokeWidthDp = 0f,
                        strokeColor = 0,
                    ),
                    label = textComponent {
                        color = item.labelColor
                        textSizeSp = 12f
                        typeface = null
                        ellipsize = TextUtils.TruncateAt.END
                        lineCount = 1
                        background = null
                        textAlignment = Layout.Alignment.ALIGN_NORMAL
                        padding = emptyDimensions()
                        margins = emptyDimensions()
                    },
                    labelText = item.label,
                )
            },
            iconSizeDp = 8f,
            iconPaddingDp = 8f,
            padding = MutableDimensions(8f, 16f, 8f, 16f),
        )
    }

    Chart(
        chart = chart,
        model = model,
        modifier = modifier,
        startAxis = startAxis,
        bottomAxis = bottomAxis,
        legend = legend,
    )
}

//endregion

//region DonutChart

@Composable
fun DonutChart(
    data: DonutChartData,
    modifier: Modifier = Modifier,
    chartSize: Dp = 110.dp,
    strokeWidth: Dp = 12.dp,
    startAngle: Float = -90f,
    gap: Dp,
    content: @Composable () -> Unit,
) {
    // Zero-valued slices are dropped so they don't take up a gap of their own; the rebuilt
    // DonutChartData supplies gapValue and total for the remaining slices only.
    val items = data.items.filter { it.value != 0f }.toImmutableList()
    val donutData = DonutChartData(items)
    // Gap between two slices, expressed as a sweep angle in degrees.
    val gapSweepAngle =
        donutData.gapValue(gap) / (items.size * donutData.gapValue(gap) + donutData.total) * 360f
    val trackColor = LocalAppColors.current.neutral

    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(chartSize)) {
            val strokePx = strokeWidth.toPx()
            // Insets the arc box by half the stroke on every side, so the stroke stays inside the
            // canvas: at 110dp with a 12dp stroke the arc spans 98dp, starting 6dp in.
            val arcSize = Size(this.size.width - strokePx, this.size.height - strokePx)
            val topLeft = Offset(strokePx / 2f, strokePx / 2f)
            // The full-circle track is drawn first, so it shows through the gaps between slices
            // and fills the whole ring when there are no slices.
            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = strokePx),
            )
            val sliceGap = donutData.gapValue(gap)
            // With the default -90 the first slice starts at the top, because Compose measures 0
            // degrees at three o'clock and sweeps clockwise.
            var angle = startAngle
            donutData.items.forEach { slice ->
                val sweep = slice.value / (donutData.items.size * sliceGap + donutData.total) * 360f
                drawArc(
                    color = slice.color,
                    startAngle = angle,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(width = strokePx),
                )
                // Steps past this slice and one gap, so the next slice starts after the gap; the
                // last gap closes the ring back at startAngle.
                angle += sweep + gapSweepAngle
            }
        }
        // Content is emitted after the Canvas, so it is drawn over the ring and centred by the
        // Box.
        content()
    }
}

//endregion

//region ShimmerBox

@Composable
fun ShimmerBox(height: Dp) {
    // A full-width shimmering strip of the given height, used as a loading placeholder.
    Box(
        Modifier
            .shimmer(LocalAppColors.current.neutral)
            .fillMaxWidth()
            .height(height)
    )
}

//endregion

//region SkeletonChart Component
@Composable
fun SkeletonChart() {
    // Mimics the loaded screen while data loads: a header row with a pill between two circles,
    // then, 80dp lower, a row of bars standing in for the column chart.
    Column(Modifier) {
        Box(Modifier) {
            Row(
                modifier = Modifier
                    .shimmer(j3_2.b().neutral)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.background(j3_2.b().divider, CircleShape).size(24.dp))
                Box(Modifier.background(j3_2.b().skeleton, RoundedCornerShape(100)).size(113.dp, 24.dp))
                Box(Modifier.background(j3_2.b().divider, CircleShape).size(24.dp))
            }
            // Box stacks its children at the top start, so this 48dp strip is drawn over the start
            // of the header row rather than below it.
            ShimmerBox(48.dp)
        }

        Spacer(Modifier.height(80.dp))

        Box(Modifier) {
            Row(
                modifier = Modifier
                    .shimmer(j3_2.b().neutral)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Seven fixed-size bars stand in for the columns; the count doesn't depend on any
                // data.
                repeat(7) {
                    Box(
                        Modifier
                            .background(LocalAppColors.current.skeleton, RoundedCornerShape(4))
                            .size(24.dp, 110.dp)
                    )
                }
            }
            // As in the header, this 130dp strip overlaps the bar row inside the same Box.
            ShimmerBox(130.dp)
        }
    }
}
//endregion
