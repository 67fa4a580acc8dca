/*
 * Builds the aura page of the insights screen from a PopulatedDurationDayNightState and turns taps
 * into InsightsEvent values passed to execute. Events that take an insight type always get
 * InsightType.Aura. The page is a scrolling column holding a date chart, a clickable report card
 * and an inner column. That inner column shows a heading, a day/night card and a lines card, each
 * only when its data is present, and then a feedback card that is always shown. Click lambdas are
 * remembered and keyed on what they capture, so recomposition reuses them. Three helpers check for
 * null and throw: IllegalStateException naming a class for a missing value, and
 * NullPointerException for a null component or @Provides return.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import app.symptoms.LocalAppColors
import chart.DateChart
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.designsystem.cards.DayNightCard
import com.misano.epsy.core.ui.designsystem.cards.FeedbackCard
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DateRangeChangeClick
import com.misano.feature.insights.insights.ui.DayNightTimeChangeClick
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.GenericInsightClick
import com.misano.feature.insights.insights.ui.InsightsEvent
import com.misano.feature.insights.insights.ui.LaunchDurationSheetClick
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick
import io.sentry.compose.SentryModifier.sentryTag
import theme.LocalTextStyles

/**
 * The aura page of the insights screen: the totals chart, the report card, and the day/night,
 * daily-duration and feedback cards.
 */
@Composable
internal fun renderAuraScreen(auraState: PopulatedDurationDayNightState, execute: (InsightsEvent) -> Unit) {
    // Because of spacedBy(24.dp), there are 24dp between the three top-level children: the chart,
    // the report box and the inner column. The bottom padding of 128dp adds space after the last
    // card, inside the scrolled area.
    Column(
        modifier = Modifier
            .sentryTag("AuraScreen")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 128.dp, top = 0.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        val totalsGraphState = auraState.totalsGraphState
        // The chart's previous, next and time-period taps only emit events. Whatever they change
        // must come back as a new totalsGraphState before the chart shows a different period.
        DateChart(
            timePeriod = totalsGraphState.timePeriodDisplay,
            canViewFuture = totalsGraphState.canViewFuture,
            chartData = totalsGraphState.chartData,
            chartTotal = totalsGraphState.totalDisplay,
            chartTotalColor = LocalAppColors.current.primaryText,
            onPreviousClick = remember(execute) { { execute(TotalGraphPreviousDateClick(InsightType.Aura)) } },
            onNextClick = remember(execute) { { execute(TotalGraphNextDateClick(InsightType.Aura)) } },
            onChangeTimePeriodClick = remember(execute) { { execute(DateRangeChangeClick(InsightType.Aura)) } },
        )
        // The Box carries the click, not the card, so a tap anywhere on the report card inside the
        // 16dp side padding launches the report sheet.
        val onReportClick = remember(execute) { { execute(LaunchReportSheetClick(InsightType.Aura)) } }
        Box(
            modifier = Modifier
                .sentryTag("AuraScreen")
                .padding(horizontal = 16.dp)
                .clickable(onClick = onReportClick),
        ) {
            // The top section pairs the count title with lastEvent and IconTint. The bottom
            // section pairs the duration title with dataString and the state's own direction
            // value.
            ReportCard(
                primaryColor = InsightType.Aura.palette.mainColor,
                header = stringResource(R.string.insights_aura_report_header_text),
                topSection = SectionData(stringResource(R.string.insights_aura_report_card_count_title), auraState.reportCardState.lastEvent, IconTint),
                bottomSection = SectionData(stringResource(R.string.widget_card_durationcard_title), auraState.reportCardState.dataString, auraState.reportCardState.direction),
            )
        }
        Column (
            modifier = Modifier
                .sentryTag("AuraScreen")
                .padding(horizontal = 16.dp),
        ) {
            val dayNightCardState = auraState.dayNightCardState
            val heroDatapoint = dayNightCardState.heroDatapoint
            val allLinesData = auraState.durationCardState.allLinesData
            // This uses the same two conditions as the checks at 98 and 121, so the heading
            // appears only when at least one card will follow it. When both fail, the inner column
            // holds only the feedback card.
            if (heroDatapoint is DayNightValue || !allLinesData.isEmpty()) {
                Text(
                    text = stringResource(R.string.widget_card_aura_title),
                    modifier = Modifier
                        .sentryTag("AuraScreen")
                        .padding(0.dp, 0.dp, 0.dp, 8.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalTextStyles.current.subtitle1,
                )
            }
            // The `is` check smart-casts heroDatapoint, which is what allows displayString and
            // nightTimeValue to be read below.
            if (heroDatapoint is DayNightValue) {
                val onDayNightClick = remember(execute) { { execute(DayNightTimeChangeClick) } }
                // The processor lists the night's donut value first, then the day's.
                val nightPoint = dayNightCardState.dataPoints.firstOrNull()
                // getOrNull keeps a short list from throwing. With only one data point, the night
                // side shows that point and the day side falls back to "" and 0f. With no points,
                // both sides fall back.
                val dayPoint = dayNightCardState.dataPoints.getOrNull(1)
                Box(
                    modifier = Modifier
                        .sentryTag("AuraScreen")
                        .padding(0.dp, 0.dp, 0.dp, 16.dp)
                        .clickable(onClick = onDayNightClick),
                ) {
                    DayNightCard(
                        heading = stringResource(R.string.widget_card_daynightcard_title),
                        subHeading = dayNightCardState.headline,
                        dayValue = dayPoint?.totalString ?: "",
                        nightValue = nightPoint?.totalString ?: "",
                        dayPercentage = dayPoint?.percent ?: 0f,
                        nightPercentage = nightPoint?.percent ?: 0f,
                        contentHeading = heroDatapoint.displayString,
                        contentSubHeading = heroDatapoint.nightTimeValue,
                    )
                }
            }
            if (!allLinesData.isEmpty()) {
                // The key includes auraState because the lambda captures its allLinesData. If it
                // were keyed on execute alone, it would keep sending the list from the first
                // composition. The sheet gets allLinesData, while the card below draws linesData.
                val onDurationClick = remember(auraState, execute) {
                    { execute(LaunchDurationSheetClick(InsightType.Aura, auraState.durationCardState.allLinesData)) }
                }
                Box(
                    modifier = Modifier
                        .sentryTag("AuraScreen")
                        .padding(0.dp, 0.dp, 0.dp, 16.dp)
                        .clickable(onClick = onDurationClick),
                ) {
                    LinesCard(
                        primaryColor = InsightType.Aura.palette.mainColor,
                        heading = stringResource(R.string.widget_card_dailyduration_title),
                        linesData = auraState.durationCardState.linesData,
                    )
                }
            }
            // The feedback card sits outside both conditions, so it renders for every state.
            FeedbackCard(
                text = stringResource(R.string.widget_card_feedback_title),
                buttonText = stringResource(R.string.widget_card_feedback_description),
                onClick = remember(execute) { { execute(GenericInsightClick) } },
            )
        }
    }
}

/**
 * Returns normally for any non-null value. For null it throws, with a message that is the class's
 * canonical name followed by " must be set".
 */
fun checkSet(property: Class<*>, value: Any?) {
    if (value == null) {

        throw IllegalStateException(property.canonicalName + " must be set")
    }
}

fun checkComponentReturn(value: Any?) {

    // Only null triggers the throw; any other value, falsy ones included, passes through.
    if (value == null) {

        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun checkProvidesReturn(value: Any?) {

    // Same check as checkComponentReturn; only the message differs, naming a @Provides method.
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    }
}
