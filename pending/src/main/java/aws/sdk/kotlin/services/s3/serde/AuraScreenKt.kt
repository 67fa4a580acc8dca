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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.UiCallbacks
import app.chart.date.DateChartViews
import app.symptoms.Aura
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import app.ui.compose.InsightLauncher
import com.misano.epsy.core.ui.components.Direction
import com.misano.epsy.core.ui.designsystem.cards.DayNightCard
import com.misano.epsy.core.ui.designsystem.cards.FeedbackCard
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.epsy.core.ui.designsystem.cards.cardColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DayNight
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.toImmutableList

@Composable
fun renderAuraScreen(auraState: PopulatedDurationDayNightState, execute: (Any) -> Unit) {
    Column(
        modifier = Modifier
            .sentryTag("AuraScreen")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 128.dp, top = 0.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        val totalsGraphState = auraState.totalsGraphState
        DateChartViews.DateChart(
            periodDisplay = totalsGraphState.timePeriodDisplay,
            canViewFuture = totalsGraphState.canViewFuture,
            dataPoints = totalsGraphState.chartData,
            totalDisplay = totalsGraphState.totalDisplay,
            totalColor = LocalAppColors.LocalAppColorsState.current.chartTotal,
            onDateSelected = remember(execute) { InsightLauncher(execute, 5) },
            onPeriodSelected = remember(execute) { InsightLauncher(execute, 6) },
            onViewFuture = remember(execute) { InsightLauncher(execute, 7) },
            modifier = Modifier.sentryTag("AuraScreen"),
        )
        ReportCard(
            base = stringResource(R.string.insights_aura_report_header_text),
            firstSection = SectionData(title = stringResource(R.string.insights_aura_report_card_count_title), data = auraState.reportCardState.lastEvent, direction = Direction.None),
            secondSection = SectionData(title = stringResource(R.string.widget_card_durationcard_title), data = auraState.reportCardState.dataString, direction = auraState.reportCardState.direction),
            cardColors = cardColors(Aura),
            modifier = Modifier
                .sentryTag("AuraScreen")
                .padding(horizontal = 16.dp),
            onActionClick = remember(execute) { InsightLauncher(execute, 8) },
        )
        Column (
            modifier = Modifier
                .sentryTag("AuraScreen")
                .padding(horizontal = 16.dp),
        ) {
            val dayNightCardState = auraState.dayNightCardState
            val heroDatapoint = dayNightCardState.heroDatapoint
            val allLinesData = auraState.durationCardState.allLinesData
            // The section title shows when at least one card below will show. This test must match
            // the conditions on the two cards that follow.
            if (heroDatapoint is DayNightValue || !allLinesData.isEmpty()) {
                val stringResource = stringResource(R.string.widget_card_aura_title)
                val localCustomFontFamilyResolver = Modifier
                    .sentryTag("AuraScreen")
                    .padding(0.dp, 0.dp, 0.dp, 8.dp)
                val localAppColors = LocalAppColors.LocalAppColorsState.current
                val localTextStyles = TextStyles.LocalTextStyles.current
                Text(
                    text = stringResource,
                    modifier = localCustomFontFamilyResolver,
                    color = localAppColors.textPrimary,
                    style = localTextStyles.subtitle1,
                )
            }
            // This is a smart cast on a local val, which is what lets value, displayString and
            // nightTimeValue be read below.
            if (heroDatapoint is DayNightValue) {
                val stringResource = stringResource(R.string.widget_card_daynightcard_title)
                val headline = dayNightCardState.headline
                val order = dayNightCardState.order
                // There is one colour per entry of order, in the same sequence, so colors lines up
                // with order by index.
                val mappedData = ArrayList<Color>(order.size)

                for (ordinalValue in order) {
                    mappedData.add(
                        when (ordinalValue) {
                            DayNight.Day -> {
                                LocalAppColors.LocalAppColorsState.current.dayColor
                            }
                            DayNight.Night -> {
                                // In a light theme, night uses textPrimary. In a dark theme it
                                // uses the separate nightColorDark.
                                if (isSystemInDarkTheme()) {
                                    LocalAppColors.LocalAppColorsState.current.nightColorDark
                                } else {
                                    LocalAppColors.LocalAppColorsState.current.textPrimary
                                }
                            }
                        }
                    )
                }

                DayNightCard(
                    title = stringResource,
                    headline = headline,
                    dataPoints = dayNightCardState.dataPoints,
                    colors = mappedData.toImmutableList(),
                    value = heroDatapoint.value,
                    displayString = heroDatapoint.displayString,
                    nightTimeValue = heroDatapoint.nightTimeValue,
                    modifier = Modifier
                        .sentryTag("AuraScreen")
                        .padding(0.dp, 0.dp, 0.dp, 16.dp),
                    onActionClick = remember(execute) { InsightLauncher(execute, 9) },
                )
            }
            if (!allLinesData.isEmpty()) {
                val linesCardTitle = stringResource(R.string.widget_card_dailyduration_title)
                val linesData = auraState.durationCardState.linesData
                LinesCard(
                    title = linesCardTitle,
                    data = linesData,
                    modifier = Modifier
                        .sentryTag("AuraScreen")
                        .padding(0.dp, 0.dp, 0.dp, 16.dp),
                    onActionClick = remember(auraState, execute) { UiCallbacks(2, execute, auraState) },
                )
            }
            // This card is always shown, even when neither card above is.
            FeedbackCard(
                onClick = remember(execute) { InsightLauncher(execute, 10) },
                modifier = Modifier.sentryTag("AuraScreen"),
                title = stringResource(R.string.widget_card_feedback_title),
                subtitle = stringResource(R.string.widget_card_feedback_description),
            )
        }
    }
}

/**
 * Throws IllegalStateException only for null; any other value returns with no effect.
 * canonicalName is null for local and anonymous classes, so the message reads "null must be set".
 */
fun checkSet(property: Class<*>, value: Any?) {
    if (value == null) {

        throw IllegalStateException(property.canonicalName + " must be set")
    }
}

/**
 * Throws NullPointerException only for null; any other value returns with no effect.
 */
fun checkComponentReturn(value: Any?) {

    if (value == null) {

        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun checkProvidesReturn(value: Any?) {

    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    }
}
