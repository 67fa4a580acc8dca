// The insights screen's bottom sheet handler, split from InsightsScreenKt.kt: it draws the sheets of
// pending ui/component/InsightsSheetComponents (another version's InsightsViewEvent/BottomSheetEvent).
package com.misano.feature.insights.insights.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents
import com.misano.library.datasource.healthdata.permissions.HealthPermissions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.io.File
import app.symptoms.LocalAppColors

/**
 * Draws at most one modal bottom sheet for the current BottomSheetEvent and sends every user
 * choice back through onInsightInteraction as an InsightsViewEvent. Opening and closing are left
 * to bottomSheetEventHandlerEffect, while the body below only picks which sheet content to draw
 * from persistedEvent, so a null bottomSheetEvent still leaves the last sheet drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetEventHandler(
    bottomSheetEvent: BottomSheetEvent?,
    onInsightInteraction: (InsightsViewEvent) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and is either hidden or
    // fully expanded. This one remembered state is shared by the effect and by every sheet branch
    // below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Jobs launched in this scope are not cancelled when the LaunchedEffect below restarts on a
    // new event. They end only when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Keeps the last event so its sheet can still be drawn while it animates out.
    val persistedEvent = remember { mutableStateOf(bottomSheetEvent) }
    // Same rule as the sharing sheet: a null event keeps the previous one so the sheet can finish
    // animating out.
    if (bottomSheetEvent != null) {
        // This runs during composition on every pass with a non-null event. Because mutableStateOf
        // compares values structurally by default, writing an equal event does not trigger another
        // recomposition.
        persistedEvent.value = bottomSheetEvent
    }

    // Restarts whenever the event changes, including the change to null.
    LaunchedEffect(bottomSheetEvent) {
        // The helper gets the same sheetState and persistedEvent holder that the body draws from,
        // so the effect and the drawn sheet work on one shared state.
        bottomSheetEventHandlerEffect(
            bottomSheetEvent = bottomSheetEvent,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            persistedEvent = persistedEvent
        )
    }

    // Dispatches on the persisted event. A null value or an unlisted subtype draws no sheet.
    when (val event = persistedEvent.value) {
        is BottomSheetEvent.AllLinesState -> {
            // The toggle sends the whole current event back to the view model, not just the
            // toggled item.
            InsightsSheetComponents.showKeyDataSheetForLines(
                sheetState = sheetState,
                heading = stringResource(event.heading),
                keyDataList = event.allData,
                keyDataSide = event.keyDataSide,
                eventCallback = { onInsightInteraction(InsightsViewEvent.HideBottomSheet) },
                toggleCallback = { onInsightInteraction(InsightsViewEvent.SelectKeyData(event)) }
            )
        }
        is BottomSheetEvent.GroupedLines -> {
            // As with AllLinesState, dismissing sends HideBottomSheet and a selection sends the
            // whole current event in SelectKeyData rather than the chosen item.
            InsightsSheetComponents.showKeyDataSheet(
                sheetState = sheetState,
                heading = stringResource(2132018175),
                allData = event.allData,
                keyDataSide = event.keyDataSide,
                eventCallback = { onInsightInteraction(InsightsViewEvent.HideBottomSheet) },
                selectionCallback = { onInsightInteraction(InsightsViewEvent.SelectKeyData(event)) }
            )
        }
        is BottomSheetEvent.ChangeHealthDataType -> {
            // The chosen option is passed straight into SelectHealthDataType, and closing the
            // sheet sends HideBottomSheet.
            InsightsSheetComponents.showOptionsSheet(
                sheetState = sheetState,
                values = event.values,
                onSelectOption = { onInsightInteraction(InsightsViewEvent.SelectHealthDataType(it)) },
                onHideSheet = { onInsightInteraction(InsightsViewEvent.HideBottomSheet) }
            )
        }
        is BottomSheetEvent.ChangeSideEffectByCause -> {
            // No hide callback is passed here. The only event this sheet sends back is the chosen
            // cause wrapped in SelectSideEffectByCause, with event.currentCause as the preselected
            // value.
            InsightsSheetComponents.showSideEffectCauseSheet(
                sheetState = sheetState,
                currentCause = event.currentCause,
                onSelectCause = { onInsightInteraction(InsightsViewEvent.SelectSideEffectByCause(it)) }
            )
        }
        is BottomSheetEvent.ChangeDayNightTimes -> {
            // The sheet starts from the event's current values, and each change is sent back as
            // SelectDayNightTimes.
            InsightsSheetComponents.showDayNightTimeSheet(
                sheetState = sheetState,
                values = event.values,
                eventCallback = { onInsightInteraction(InsightsViewEvent.SelectDayNightTimes(it)) }
            )
        }
        is BottomSheetEvent.ChangeDateRange -> {
            // The event's dateRange is shown as the current choice, and a new pick is sent as
            // SelectDateRange.
            InsightsSheetComponents.showDateRangeSheet(
                sheetState = sheetState,
                dateRange = event.dateRange,
                onDateRangeSelect = { onInsightInteraction(InsightsViewEvent.SelectDateRange(it)) }
            )
        }
        is BottomSheetEvent.ChangeMenstruationCardType -> {
            // The current card type comes from the event, and a pick is returned as
            // SelectMenstruationCard.
            InsightsSheetComponents.showMenstruationLinesSheet(
                sheetState = sheetState,
                currentCardType = event.currentCardType,
                onSelectCardType = { onInsightInteraction(InsightsViewEvent.SelectMenstruationCard(it)) }
            )
        }
        is BottomSheetEvent.ChangeSeizureDetailCardType -> {
            // This mirrors the menstruation branch, but a pick is returned as
            // SelectSeizureDetailCard.
            InsightsSheetComponents.showSeizureDetailSheet(
                sheetState = sheetState,
                currentCardType = event.currentCardType,
                onSelectCardType = { onInsightInteraction(InsightsViewEvent.SelectSeizureDetailCard(it)) }
            )
        }
        else -> {}
    }
}
