/*
 * Draws circular donut charts on a Compose Canvas, with an optional composable layered in the
 * middle. The single-value overload paints a filled disc, a full grey track and one arc sized by
 * the item's amount. The collection overload drops zero amounts, then draws the sections in two
 * passes: one paints each section and one repaints most of them so their round ends overlap the
 * next section. Both overloads start at -90° (the top), inset arcs by half the stroke width, and
 * draw the center content over the Canvas in a centered Box. The previews show both overloads, and
 * one lets you add and remove random sections.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlin.random.Random
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Degrees cut from the start of a section when it is repainted in the join pass. Sections sweeping
 * 20° or less are not repainted.
 */
private const val JOIN_CUT = 20f
/**
 * Degrees in a full turn. An amount of 1f maps to a complete ring.
 */
private const val TOTAL_ANGLE = 360f

/**
 * Shows a single progress value: amount times 360 gives the sweep, so 0.25f fills 90° clockwise
 * from the top. The track is drawn first, then the data arc over it, so the data color shows
 * wherever they overlap.
 */
@Composable
fun DonutChart(
    data: DonutChartData,
    arcBackgroundColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    chartSize: Dp = 110.dp,
    strokeSize: Dp = 12.dp,
    centerContent: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Both arcs use topLeft of stroke/2 and a size reduced by the full stroke, so the stroke
        // centre line sits half a stroke in from each edge. The thick stroke then stays inside the
        // canvas, for example a 12 dp stroke gives a 6 dp inset.
        Canvas(modifier = Modifier.size(chartSize)) {
            val stroke = strokeSize.toPx()
            // No clamping is applied, so the amount is expected in 0..1 for a sweep between 0° and
            // 360°.
            val sweepAngle = data.amount * TOTAL_ANGLE
            
            // Solid background color
            drawCircle(
                color = backgroundColor,
                radius = size.minDimension / 2.2f
            )

            // Full circle background track
            drawArc(
                color = arcBackgroundColor,
                startAngle = -90f,
                sweepAngle = TOTAL_ANGLE,
                useCenter = false,
                topLeft = Offset(stroke / 2, stroke / 2),
                size = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke),
                style = Stroke(width = stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round)
            )

            // Data arc
            drawArc(
                color = data.color,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(stroke / 2, stroke / 2),
                size = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke),
                style = Stroke(width = stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round)
            )
        }

        centerContent()
    }
}

/**
 * Draws several coloured sections around one ring. The start angles advance by each section's
 * sweep plus a shared gap angle, beginning at startingAngle. The sweep and gap values come from
 * the collection's own helper methods, which receive gapPercentage.
 */
@Composable
fun DonutChart(
    inputData: DonutChartDataCollection,
    modifier: Modifier = Modifier,
    chartSize: Dp = 110.dp,
    strokeSize: Dp = 12.dp,
    startingAngle: Float = -90f,
    gapPercentage: Float = 0.07f,
    centerContent: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Zero-amount items are removed before any angles are computed, so they add neither a
        // section nor a gap. Only this drawing copy is filtered, and the caller's collection is
        // left unchanged.
        val collection = inputData.copy(items = inputData.items.filter { it.amount != 0f } .toPersistentList())
        val gapAngle = collection.calculateGapAngle(gapPercentage)
        // The theme colour is read here in composition because the Canvas draw block is not a
        // composable scope.
        val backgroundColor = EpsyTheme.colors.neutralGrey70
        Canvas(modifier = Modifier.size(chartSize)) {
            val stroke = strokeSize.toPx()

            // Solid background color
            drawCircle(
                color = backgroundColor,
                radius = size.minDimension / 2.2f
            )

            // Draw the full sections first
            var tempStartingAngle = startingAngle
            // First pass: each section is painted at the running angle. Because later sections are
            // drawn on top, each one's rounded start cap covers the previous section's end cap.
            collection.items.forEachIndexed { index, it ->
                val sweepAngle = collection.findSweepAngle(index,gapPercentage)

                drawArc(
                    color = it.color,
                    startAngle = tempStartingAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = Offset(stroke / 2, stroke / 2),
                    size = androidx.compose.ui.geometry.Size(
                        size.width - stroke,
                        size.height - stroke
                    ),
                    style = Stroke(
                        width = stroke,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round
                    )
                )
                // The running angle moves past this section and its trailing gap. With a start of
                // -90°, sweep 100° and gap 10°, the next section starts at 20°.
                tempStartingAngle += sweepAngle + gapAngle
            }

            // Draw the joins between the sections
            var joinStartAngle = startingAngle
            // Second pass: every section except the last is repainted so that its rounded end cap
            // now lies over the next section's start. This makes the joins overlap in drawing
            // order. The last section is left as drawn by the first pass.
            collection.items.forEachIndexed { index, it ->
                val sweepAngle = collection.findSweepAngle(index,gapPercentage)

                // Starting the repaint JOIN_CUT degrees in, for example from start+20 with sweep
                // 80 for a 100° section, keeps its new start cap inside colour already painted.
                // The end angle stays the same as in the first pass.
                if (index != collection.items.size - 1) {
                    // Only draw joins between segments, not after the last one
                    if (sweepAngle > JOIN_CUT) drawArc(
                        color = it.color,
                        startAngle = joinStartAngle + JOIN_CUT,
                        sweepAngle = sweepAngle - JOIN_CUT,
                        useCenter = false,
                        topLeft = Offset(stroke / 2, stroke / 2),
                        size = androidx.compose.ui.geometry.Size(
                            size.width - stroke,
                            size.height - stroke
                        ),
                        style = Stroke(
                            width = stroke,
                            cap = androidx.compose.ui.graphics.StrokeCap.Round
                        )
                    )
                    // This advance must match the first pass exactly, or the repainted arcs would
                    // drift away from their sections.
                    joinStartAngle += sweepAngle + gapAngle
                }
            }
        }

        // Center content is composed after the Canvas in the same Box, so it is drawn on top of
        // the ring and centered.
        centerContent()
    }
}

/**
 * Amount 1f gives a full 360° data arc, so only the data colour is visible on the ring.
 */
@PreviewLightDark
@Composable
fun DonutChartDefaultPreview() {
    EpsyTheme {
        Box {
            DonutChart(
                data = DonutChartData(amount = 1f, color = EpsyTheme.colors.neutralWhite),
                arcBackgroundColor = EpsyTheme.colors.neutralWhite,
                backgroundColor = EpsyTheme.colors.primaryEpsyPurple,
                modifier = Modifier.padding(24.dp),
                chartSize = 110.dp,
                strokeSize = 12.dp,
                centerContent = {
                    Text(
                        text = "R50",
                        color = EpsyTheme.colors.neutralGrey10,
                        style = EpsyTheme.typography.t2
                    )
                }
            )
        }
    }
}

/**
 * Two equal amounts, passed through the collection overload with its default 0.07 gap percentage.
 */
@PreviewLightDark
@Composable
fun DonutChartTwoColorsPreview() {
    EpsyTheme {
        Box {
            DonutChart(
                inputData = DonutChartDataCollection(
                    items = persistentListOf(
                        DonutChartData(
                            amount = 1f,
                            color = EpsyTheme.colors.neutralWhite
                        ),
                        DonutChartData(
                            amount = 1f,
                            color = EpsyTheme.colors.secondaryBlue
                        )
                    )
                ),
                modifier = Modifier.padding(24.dp),
                chartSize = 110.dp,
                strokeSize = 12.dp,
                centerContent = {
                    Text(
                        text = "R50",
                        color = EpsyTheme.colors.neutralGrey10,
                        style = EpsyTheme.typography.t2
                    )
                }
            )
        }
    }
}

/**
 * The amounts add up to 1.5 rather than 1. How they are turned into angles depends on the
 * collection's findSweepAngle.
 */
@PreviewLightDark
@Composable
fun DonutChartThreeColorsPreview() {
    EpsyTheme {
        Box {
            DonutChart(
                inputData = DonutChartDataCollection(
                    items = persistentListOf(
                        DonutChartData(.3f, EpsyTheme.colors.neutralWhite),
                        DonutChartData(.7f, EpsyTheme.colors.secondaryBlue),
                        DonutChartData(.5f, EpsyTheme.colors.primaryEpsyPurple)
                    )
                ),
                modifier = Modifier.padding(24.dp),
                chartSize = 110.dp,
                strokeSize = 12.dp,
                centerContent = {
                    Text(
                        text = "R50",
                        color = EpsyTheme.colors.neutralGrey10,
                        style = EpsyTheme.typography.t2
                    )
                }
            )
        }
    }
}

/**
 * Interactive preview: the buttons change a state list, which recomposes the chart with the new
 * list.
 */
@PreviewLightDark
@Composable
fun DonutChartInteractPreview() {
    // The list is kept in remember, so added sections survive recomposition, and
    // mutableStateListOf makes any change trigger redraws.
    val items = remember { mutableStateListOf<DonutChartData>() }

    fun getColor(): Color {
        // nextInt(0, 9) returns 0 to 8. The else branch exists because a when over Int must be
        // exhaustive.
        return when (Random.nextInt(0, 9)) {
            0 -> Color.LightGray
            1 -> Color.Black
            2 -> Color.Blue
            3 -> Color.Cyan
            4 -> Color.DarkGray
            5 -> Color.Green
            6 -> Color.Magenta
            7 -> Color.Yellow
            8 -> Color.Red
            else -> Color.White
        }
    }
    EpsyTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The amount is a whole number from 0 to 9. A roll of 0 adds an item that the
                // chart filters out.
                PrimaryButton(
                    onClick = {
                        items.add(
                            DonutChartData(
                                amount = Random.nextInt(0, 10).toFloat(),
                                color = getColor(),
                                title = "Section"
                            )
                        )
                    },
                    text = "Add"
                )

                // removeLastOrNull does nothing on an empty list, so pressing Remove repeatedly
                // cannot throw.
                PrimaryButton(
                    onClick = {
                        items.removeLastOrNull()
                    },
                    text = "Remove"
                )
            }


            DonutChart(
                inputData = DonutChartDataCollection(
                    items = items.toPersistentList()
                ),
                gapPercentage = 0.03f,
                centerContent = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp),horizontalAlignment = Alignment.CenterHorizontally) {
                        // This counts every item in the state list, including zero-amount ones, so
                        // it can be higher than the number of sections drawn.
                        Text(
                            text = "${items.count()}",
                            color = EpsyTheme.colors.neutralGrey10,
                            style = EpsyTheme.typography.t2
                        )

                        Text(
                            text = "Items",
                            color = EpsyTheme.colors.neutralGrey30,
                            style = EpsyTheme.typography.footnote
                        )
                    }

                }
            )
        }
    }
}
