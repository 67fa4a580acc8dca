package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.g0_2
import chart.DonutChart
import app.chart.date.DonutChartData
import chart.DonutSlice
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.LoggingFanSheet
import state.LoggingFanUiStateHolder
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
            // Legend column takes 60% of the row width; the chart gets the rest.
            Column(modifier = Modifier.fillMaxWidth(0.6f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = subtitle, style = LocalTextStyles.current.subtitle1)
                data.forEach { item ->
                    DonutLegendItem(item.totalString, item.icon)
                }
            }
            // Each slice takes the color at the same position as its data entry
            val slices = data.mapIndexed { index, item -> DonutSlice(item.percent, colors[index]) }
            // The chart is 110dp across with a 12dp ring, and `content` is drawn as its child.
            DonutChart(
                DonutChartData(g0_2.i(slices)),
                chartSize = 110.dp,
                strokeWidth = 12.dp,
                startAngle = 0f
            ) {
                content()
            }
        }
        // With no footer, the divider is left out too, so no stray line ends the card.
        if (footer != null) {
            HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
            footer()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoggingFanSheetContent(
    stateHolder: LoggingFanUiStateHolder,
    onEvent: (Any?) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (Any?) -> Unit
) {
    // Keyed on every captured value, so the callback is rebuilt only when one of them changes and
    // never captures a stale scope or sheet.
    val onSelectAndClose: (Any?) -> Unit = remember(scope, sheetState, onDismiss, onSelect) {
        { value ->
            onSelect(value)
            // The selection is delivered first, then the sheet animates out. onDismiss runs only
            // after hide finishes and only if the sheet really ended hidden, so a cancelled hide
            // leaves it open.
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        }
    }
    LoggingFanSheet(stateHolder, onEvent, onSelectAndClose)
}
