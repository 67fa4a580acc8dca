/*
 * Renders the seizure insights screen from a PopulatedOverviewState and turns every tap into an
 * InsightsEvent passed to execute, tagged with InsightType.Seizure where the event takes a type. A
 * scrolling column always shows the totals chart, the report card and a closing Header. Between
 * them, the detail, duration, day/night and trigger cards each appear only when their part of the
 * state has data, and a "what to know" heading shows if at least one of them does. The screen
 * keeps no state of its own apart from the scroll position.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chart.DateChart
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.designsystem.cards.DayNightCard
import com.misano.epsy.core.ui.designsystem.cards.DetailsCard
import com.misano.epsy.core.ui.designsystem.cards.Header
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DayNight
import com.misano.epsy.core.ui.designsystem.cards.DonutData
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import app.ui.compose.SeizureInsightSelectAction
import kotlinx.collections.immutable.toImmutableList
import app.symptoms.LocalAppColors
import theme.LocalTextStyles
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.DateRangeChangeClick
import com.misano.feature.insights.insights.ui.DayNightTimeChangeClick
import com.misano.feature.insights.insights.ui.GenericInsightClick
import com.misano.feature.insights.insights.ui.InsightsEvent
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick
import com.misano.feature.insights.insights.ui.SeizureDetailsTypeChangeClick
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick

/**
 * Stateless composable: everything drawn comes from seizureState, and nothing changes here except
 * through execute, so the caller must recompose with new state for a tap to have a visible effect.
 */
@Composable
internal fun SeizureScreen(
    seizureState: PopulatedOverviewState,
    execute: (InsightsEvent) -> Unit,
) {
    // Remembered so the scroll offset survives recomposition when seizureState is replaced.
    val scrollState = rememberScrollState()

    // Top level order is chart, report card, then the inner card column, with 24.dp between each;
    // the whole column scrolls as one.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {

        val totalsGraphState = seizureState.totalsGraphState
        val reportCardState = seizureState.reportCardState

        // Each click lambda is wrapped in remember keyed on execute, so the chart gets the same
        // callback instances across recompositions until execute itself changes.
        DateChart(
            timePeriod = totalsGraphState.timePeriodDisplay,
            canViewFuture = totalsGraphState.canViewFuture,
            chartData = totalsGraphState.chartData,
            chartTotal = totalsGraphState.totalDisplay,
            chartTotalColor = LocalAppColors.current.primaryText,
            onPreviousClick = remember(execute) { { execute(TotalGraphPreviousDateClick(InsightType.Seizure)) } },
            onNextClick = remember(execute) { { execute(TotalGraphNextDateClick(InsightType.Seizure)) } },
            onChangeTimePeriodClick = remember(execute) { { execute(DateRangeChangeClick(InsightType.Seizure)) } },
        )

        // The card takes the tap that opens the seizure report sheet.
        val onReportClick = remember(execute) { { execute(LaunchReportSheetClick(InsightType.Seizure)) } }
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(onClick = onReportClick),
        ) {
            // The top section pairs the last event text with IconTint, while the bottom section
            // uses the state's direction value in that slot.
            ReportCard(
                primaryColor = InsightType.Seizure.palette.mainColor,
                header = stringResource(R.string.seizure_last_seizure),
                topSection = SectionData(
                    stringResource(R.string.seizure_last_seizure_example),
                    reportCardState.lastEvent,
                    IconTint
                ),
                bottomSection = SectionData(
                    stringResource(R.string.seizure_typical_per_day),
                    reportCardState.dataString,
                    reportCardState.direction
                ),
            )
        }

        // The inner column groups the optional cards under one shared horizontal padding; each
        // card adds its own 16.dp bottom padding instead of relying on spacing.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
        ) {
            val detailsCardState = seizureState.detailsCardState
            val hasDetailsCardData = detailsCardState.data.isNotEmpty()
            val dayNightCardState = seizureState.dayNightCardState
            val triggersCardState = seizureState.triggersCardState
            val durationCardState = seizureState.durationCardState

            val headline = dayNightCardState.heroDatapoint
            // True if any one of the four cards below will be drawn, so the heading never stands
            // alone above an empty area. If all four are empty, only the Header remains.
            val showNightDayOrTriggers =
                hasDetailsCardData ||
                    durationCardState.allLinesData.isNotEmpty() ||
                    headline is DayNightValue ||
                    triggersCardState.allLinesData.isNotEmpty()

            if (showNightDayOrTriggers) {
                Text(
                    text = stringResource(R.string.seizure_what_to_know),
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    color = LocalAppColors.current.primaryText,
                    style = LocalTextStyles.current.heading
                )
            }

            // Same test as hasDetailsCardData, so the details card shows exactly when it counted
            // toward the heading.
            if (detailsCardState.data.isNotEmpty()) {
                DetailsCard(
                    data = detailsCardState.data,
                    headline = detailsCardState.headline,
                    legend = detailsCardState.legendData,
                    caption = detailsCardState.cardTypeSelector,
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    onLineTap = remember(execute) { { execute(SeizureDetailsTypeChangeClick) } },
                    onEditTap = remember(execute) { { execute(LaunchReportSheetClick(InsightType.Seizure)) } },
                )
            }
            // Visibility is judged on allLinesData while linesData is what the card draws, so the
            // card can show even when linesData is empty.
            if (durationCardState.allLinesData.isNotEmpty()) {
                // Keyed on seizureState as well as execute, so a new state builds a fresh action
                // rather than keeping one bound to the old state. This card passes 1 where the
                // triggers card passes 0.
                val onDurationTap = remember(execute, seizureState) {
                    SeizureInsightSelectAction(
                        execute,
                        seizureState,
                        1
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clickable { onDurationTap.invoke() },
                ) {
                    LinesCard(
                        primaryColor = InsightType.Seizure.palette.mainColor,
                        heading = stringResource(R.string.seizure_insights_day_night_title),
                        linesData = durationCardState.linesData,
                        subHeading = stringResource(R.string.seizure_insights_day_night_caption),
                    )
                }
            }
            // headline is a local val, so this check smart casts it and lets the card read
            // displayString and nightTimeValue below.
            if (headline is DayNightValue) {
                val onDayNightClick = remember(execute) { { execute(DayNightTimeChangeClick) } }
                // The processor lists the night's donut value first, then the day's.
                val nightPoint = dayNightCardState.dataPoints.firstOrNull()
                // Missing points fall back to an empty string and 0f. With only one data point,
                // the night side is filled and the day side shows "" at 0 percent.
                val dayPoint = dayNightCardState.dataPoints.getOrNull(1)
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clickable(onClick = onDayNightClick),
                ) {
                    DayNightCard(
                        heading = stringResource(R.string.seizure_insights_day_night_insight),
                        subHeading = dayNightCardState.headline,
                        dayValue = dayPoint?.totalString ?: "",
                        nightValue = nightPoint?.totalString ?: "",
                        dayPercentage = dayPoint?.percent ?: 0f,
                        nightPercentage = nightPoint?.percent ?: 0f,
                        contentHeading = headline.displayString,
                        contentSubHeading = headline.nightTimeValue,
                    )
                }
            }
            // Same pattern as the duration card, but with argument 0 and no subheading; it is last
            // among the optional cards.
            if (triggersCardState.allLinesData.isNotEmpty()) {
                val onTriggersTap = remember(execute, seizureState) {
                    SeizureInsightSelectAction(
                        execute,
                        seizureState,
                        0
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clickable { onTriggersTap.invoke() },
                ) {
                    LinesCard(
                        primaryColor = InsightType.Seizure.palette.mainColor,
                        heading = stringResource(R.string.seizure_insights_triggers_title),
                        linesData = triggersCardState.linesData,
                    )
                }
            }

            // Shown in every case, even when no optional card is, so the inner column is never
            // empty.
            Header(
                name = stringResource(R.string.seizure_configurable_title),
                message = stringResource(R.string.seizure_more_insights),
                tipAction = remember(execute) { { execute(GenericInsightClick) } },
            )
        }
    }
}
