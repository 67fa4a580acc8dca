/*
 * Draws the journal insights page as one scrolling column built from a PopulatedReasonsState: a
 * date chart, a clickable report card, an optional reasons heading and card, and a footer card
 * that is always shown. Every tap becomes an InsightsEvent passed to execute, and all except the
 * footer's GenericInsightClick carry InsightType.Journal. Each click lambda is wrapped in remember
 * keyed on execute, so the same instance is reused across recompositions until execute changes.
 * The colour helpers convert sRGB components to and from linear light, and interpolateColor uses
 * both to blend packed ARGB colours.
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
import androidx.compose.ui.util.lerp
import chart.DateChart
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.designsystem.cards.FeedbackCard
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DateRangeChangeClick
import com.misano.feature.insights.insights.ui.GenericInsightClick
import com.misano.feature.insights.insights.ui.InsightsEvent
import com.misano.feature.insights.insights.ui.LaunchJournalReasonsSheetClick
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick
import com.misano.feature.insights.insights.ui.PopulatedReasonsState
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/** Converts an sRGB-encoded component to linear light. */
fun srgbToLinear(component: Float): Float =
    if (component <= 0.04045f) component / 12.92f
    else Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

/**
 * The journal page of the insights screen: the totals chart, the report card, the reasons card and
 * the feedback footer.
 */
@Composable
internal fun journalScreen(
    journalState: PopulatedReasonsState,
    execute: (InsightsEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        val totalsGraphState = journalState.totalsGraphState
        DateChart(
            timePeriod = totalsGraphState.timePeriodDisplay,
            canViewFuture = totalsGraphState.canViewFuture,
            chartData = totalsGraphState.chartData,
            chartTotal = totalsGraphState.totalDisplay,
            chartTotalColor = InsightType.Journal.palette.mainColor,
            onPreviousClick = remember(execute) { { execute(TotalGraphPreviousDateClick(InsightType.Journal)) } },
            onNextClick = remember(execute) { { execute(TotalGraphNextDateClick(InsightType.Journal)) } },
            onChangeTimePeriodClick = remember(execute) { { execute(DateRangeChangeClick(InsightType.Journal)) } },
        )

        val reportCardState = journalState.reportCardState
        val onReportClick = remember(execute) { { execute(LaunchReportSheetClick(InsightType.Journal)) } }
        // Padding comes before clickable, so the 16dp horizontal margins lie outside the tap area
        // and only the card itself launches the report sheet.
        Box(modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = onReportClick)) {
            // The third SectionData argument is IconTint for the top section but the state's
            // direction for the bottom one.
            ReportCard(
                primaryColor = InsightType.Journal.palette.mainColor,
                header = stringResource(R.string.insights_report_title),
                topSection = SectionData(
                    stringResource(R.string.insights_journal_report_value),
                    reportCardState.lastEvent,
                    IconTint
                ),
                bottomSection = SectionData(
                    stringResource(R.string.insights_journal_report_value_average),
                    reportCardState.dataString,
                    reportCardState.direction
                ),
            )
        }

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            val reasonsCardState = journalState.reasonsCardState
            // The check is on all the reasons while the card renders its lines. With none, both
            // heading and card are skipped and only the footer remains.
            if (reasonsCardState.allLinesData.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.insights_journal_frequency_heading),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.heading
                )
                // The lambda is keyed on journalState as well as execute, so a new state builds a
                // new lambda; without that key, the sheet would receive the reasons from the first
                // state seen. The sheet is given allLinesData, not linesData.
                val onReasonsClick = remember(execute, journalState) {
                    { execute(LaunchJournalReasonsSheetClick(InsightType.Journal, journalState.reasonsCardState.allLinesData)) }
                }
                // The inner Column has no spacing, so this 16dp bottom padding, kept outside the
                // tap area, is the only gap between the reasons card and the footer.
                Box(modifier = Modifier.padding(bottom = 16.dp).clickable(onClick = onReasonsClick)) {
                    LinesCard(
                        primaryColor = InsightType.Journal.palette.mainColor,
                        heading = stringResource(R.string.insights_journal_frequency_subheading),
                        linesData = reasonsCardState.linesData,
                    )
                }
            }

            // GenericInsightClick is sent as is, with no InsightType attached.
            FeedbackCard(
                text = stringResource(R.string.insights_footer_text),
                buttonText = stringResource(R.string.insights_footer_button),
                onClick = remember(execute) { { execute(GenericInsightClick) } },
            )
        }
    }
}

/** Converts a linear-light component back to sRGB encoding. */
fun linearToSrgb(component: Float): Float =
    if (component <= 0.0031308f) component * 12.92f
    else (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

/** Blends two ARGB colours in linear colour space; alpha is blended directly. */
fun interpolateColor(startColor: Int, fraction: Float, endColor: Int): Int {
    // Equal colours are returned unchanged, which also skips the round trip through linear space
    // and its rounding.
    if (startColor == endColor) {
        return startColor
    }
    // Fractions at or below 0 and at or above 1 snap to the endpoints, so the lerp calls below
    // only see values strictly between them.
    if (fraction <= 0f) {
        return startColor
    }
    if (fraction >= 1f) {
        return endColor
    }
    // shr is arithmetic, so a colour with alpha 0x80 or more is a negative Int, and masking with
    // 0xff drops the copied sign bits. For example, opaque black gives -1 after shr 24 and 255
    // after the mask.
    val startAlpha = ((startColor shr 24) and 0xff) / 255f
    // Colour channels are linearised before blending so that midpoints are mixed in linear light;
    // alpha has no transfer curve and stays as read.
    val startRed = srgbToLinear(((startColor shr 16) and 0xff) / 255f)
    val startGreen = srgbToLinear(((startColor shr 8) and 0xff) / 255f)
    val startBlue = srgbToLinear((startColor and 0xff) / 255f)
    val endRed = srgbToLinear(((endColor shr 16) and 0xff) / 255f)
    val endGreen = srgbToLinear(((endColor shr 8) and 0xff) / 255f)
    val endBlue = srgbToLinear((endColor and 0xff) / 255f)
    // Alpha is blended directly. Going from 0 to 255 at fraction 0.5 gives 0.5, which scales to
    // 127.5 and which Math.round makes 128.
    val alpha = lerp(startAlpha, ((endColor shr 24) and 0xff) / 255f, fraction)
    val red = lerp(startRed, endRed, fraction)
    val green = lerp(startGreen, endGreen, fraction)
    val blue = lerp(startBlue, endBlue, fraction)
    // Mapping back to sRGB makes midpoints lighter than a plain average. Black to white at 0.5
    // gives linear 0.5, which is about 0.735 in sRGB, so each channel is about 187.5 and rounds to
    // 188 rather than 128.
    val redValue = linearToSrgb(red) * 255f
    val greenValue = linearToSrgb(green) * 255f
    val blueValue = linearToSrgb(blue) * 255f
    val alphaBits = Math.round(alpha * 255f) shl 24
    // Both conversions keep values in 0..1 inside 0..1, so each channel rounds to a value from 0
    // to 255. The shifted bytes therefore never overlap, and the order of the or operations does
    // not matter.
    val rgbBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
    return Math.round(blueValue) or rgbBits
}
