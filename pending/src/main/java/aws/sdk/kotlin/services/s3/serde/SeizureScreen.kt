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
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.epsy.core.ui.designsystem.cards.DayNightCard
import com.misano.epsy.core.ui.designsystem.cards.DetailsCard
import com.misano.epsy.core.ui.designsystem.cards.Header
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.epsy.core.ui.designsystem.cards.cardColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DayNight
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import com.google.android.gms.internal.mlkit_vision_common.E_2
import com.google.android.gms.internal.mlkit_vision_common.F_2
import crypto.CryptoKey
import encoding.KeyAttributes
import app.ui.compose.InsightSelectAction
import app.ui.compose.SeizureInsightSelectAction
import kotlinx.collections.immutable.toImmutableList
import app.symptoms.LocalAppColors
import theme.LocalTextStyles
import theme.ReportCardPalette

@Composable
fun SeizureScreen(
    seizureState: PopulatedOverviewState,
    execute: Action1,
) {
    val scrollState = rememberScrollState()

    // padding comes after verticalScroll, so the 128dp sits inside the scrolled content and the
    // last item can scroll clear of the bottom edge.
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

        DateChart(
            timePeriod = totalsGraphState.timePeriodDisplay,
            canViewFuture = totalsGraphState.canViewFuture,
            chartData = totalsGraphState.chartData,
            chartTotal = totalsGraphState.totalDisplay,
            chartTotalColor = LocalAppColors.current.primaryText,
            today = remember(execute) { InsightSelectAction(execute, 4) },
            viewFuture = remember(execute) { InsightSelectAction(execute, 6) },
            viewPast = remember(execute) { InsightSelectAction(execute, 7) },
        )

        ReportCard(
            name = stringResource(R.string.seizure_last_seizure),
            headerData = SectionData(
                stringResource(R.string.seizure_last_seizure_example),
                reportCardState.lastEvent,
                ThemeColors.Neutral
            ),
            bodyData = SectionData(
                stringResource(R.string.seizure_typical_per_day),
                reportCardState.dataString,
                reportCardState.direction
            ),
            colors = cardColors(ReportCardPalette),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            onClick = remember(execute) { InsightSelectAction(execute, 8) },
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
        ) {
            val detailsCardState = seizureState.detailsCardState
            val hasDetailsCardData = detailsCardState.data.isNotEmpty()
            val dayNightCardState = seizureState.dayNightCardState
            val triggersCardState = seizureState.triggersCardState
            val durationCardState = seizureState.durationCardState

            val headline = dayNightCardState.headline
            // The heading appears only when at least one of the four cards below will draw. Each
            // term repeats that card's own condition, so change the two together.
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

            if (detailsCardState.data.isNotEmpty()) {
                DetailsCard(
                    data = detailsCardState.data,
                    headline = detailsCardState.headline,
                    legend = detailsCardState.legendData,
                    caption = detailsCardState.caption,
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    onLineTap = remember(execute) { InsightSelectAction(execute, 9) },
                    onEditTap = remember(execute) { InsightSelectAction(execute, 10) },
                )
            }
            // Visibility is decided by allLinesData, but the card draws linesData.
            if (durationCardState.allLinesData.isNotEmpty()) {
                LinesCard(
                    title = stringResource(R.string.seizure_insights_day_night_title),
                    lines = durationCardState.linesData,
                    caption = stringResource(R.string.seizure_insights_day_night_caption),
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    onLineTap = remember(execute, seizureState) {
                        SeizureInsightSelectAction(
                            execute,
                            seizureState,
                            1
                        )
                    }
                )
            }
            // headline is a local val, so this check smart-casts it, and the card can read value,
            // displayString and nightTimeValue below.
            if (headline is DayNightValue) {
                DayNightCard(
                    title = stringResource(R.string.seizure_insights_day_night_insight),
                    headline = dayNightCardState.summary,
                    order = dayNightCardState.values,
                    dataPoints = dayNightCardState.order.map {
                        // Exhaustive over DayNight, so a new constant fails to compile here. Night
                        // takes its dark-theme variant when the system is in dark theme.
                        when (it) {
                            DayNight.Day -> LocalAppColors.current.dayColor
                            DayNight.Night -> {
                                if (isSystemInDarkTheme()) LocalAppColors.current.nightColorDark
                                else LocalAppColors.current.nightColor
                            }
                        }
                    }.toImmutableList(),
                    donuts = headline.value,
                    donutLeftLabel = headline.displayString,
                    donutRightLabel = headline.nightTimeValue,
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    onClick = remember(execute) { InsightSelectAction(execute, 11) },
                )
            }
            if (triggersCardState.allLinesData.isNotEmpty()) {
                LinesCard(
                    title = stringResource(R.string.seizure_insights_triggers_title),
                    lines = triggersCardState.linesData,
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    onLineTap = remember(execute, seizureState) {
                        SeizureInsightSelectAction(
                            execute,
                            seizureState,
                            0
                        )
                    }
                )
            }

            Header(
                name = stringResource(R.string.seizure_configurable_title),
                message = stringResource(R.string.seizure_more_insights),
                tipAction = remember(execute) { InsightSelectAction(execute, 5) },
            )
        }
    }
}

/**
 * A public key throws IllegalArgumentException. Any exception raised while encoding a private key
 * is swallowed and returns null, so callers must handle both outcomes.
 */
fun encodePrivateKey(key: CryptoKey, parameters: KeyAttributes): ByteArray? {
    if (!key.isPrivate) {
        throw IllegalArgumentException("public key found")
    }
    return try {
        E_2.a(key, parameters).encoded
    } catch (e: Exception) {
        null
    }
}

/**
 * Mirror of encodePrivateKey: a private key throws, and an encoding failure returns null.
 */
fun encodePublicKey(key: CryptoKey): ByteArray? {
    if (key.isPrivate) {
        throw IllegalArgumentException("private key found")
    }
    return try {
        F_2.a(key).encoded
    } catch (e: Exception) {
        null
    }
}
