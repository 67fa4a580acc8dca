/*
 * Builds a reusable banner row and the medication page of the insights feature, which stacks a
 * date chart, a tappable report card and a header in one scrolling column. The medication page
 * only reads the PopulatedState it receives and never changes it. It turns each user action into
 * an InsightsEvent and hands it to execute, so the caller owns state and event handling. Most
 * events carry InsightType.Medication; the header sends GenericInsightClick. The banner holds no
 * state and reports only its action click through onCtaClick.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chart.DateChart
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.epsy.core.ui.designsystem.cards.Header
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.DateRangeChangeClick
import com.misano.feature.insights.insights.ui.GenericInsightClick
import com.misano.feature.insights.insights.ui.InsightsEvent
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick
import com.misano.feature.insights.insights.ui.PopulatedState
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Draws a full-width row at least 64dp tall: an icon, then text filling the spare width, then a
 * tertiary button. The caller's modifier is applied first, so its settings come before the fill,
 * clip, background and padding.
 */
@Composable
fun Banner(
    text: String,
    ctaText: String,
    backgroundColor: Color,
    modifier: Modifier,
    onCtaClick: () -> Unit,
) {
    // One radius serves both the clip and the background shape, so the fill and the clipped
    // content share the same rounded outline.
    val cardBorderRadius = 8.dp
    val cardPadding = 8.dp
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .clip(RoundedCornerShape(cardBorderRadius))
                .background(backgroundColor, RoundedCornerShape(cardBorderRadius))
                .padding(cardPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so accessibility services treat it as
        // decorative and the text carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_heart),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.contentPrimary,
        )
        // weight(1f) gives the text all the width left after the icon and button, which pushes the
        // button to the row's far end.
        Text(
            text = text,
            color = LocalAppColors.current.contentPrimary,
            modifier = Modifier.padding(vertical = 8.dp).weight(1f),
            style = LocalAppTypography.current.body,
        )
        TertiaryButton(
            text = ctaText,
            onClick = onCtaClick,
        )
    }
}

/**
 * The medication page of the insights screen: the totals chart, the report card and the link to
 * more insights.
 */
@Composable
internal fun MedicationScreen(
    medicationState: PopulatedState,
    execute: (InsightsEvent) -> Unit,
) {
    // Each click handler sends one event: the chart's previous, next and period buttons, the report
    // card and the link below.
    val launcher = { execute(TotalGraphPreviousDateClick(InsightType.Medication)) }

    val totalsClick = { execute(TotalGraphNextDateClick(InsightType.Medication)) }

    val totalsBarClick = { execute(DateRangeChangeClick(InsightType.Medication)) }

    // This handler is attached to the box around the report card, not to the chart, so a tap
    // anywhere on the card sends LaunchReportSheetClick.
    val totalsCircleClick = { execute(LaunchReportSheetClick(InsightType.Medication)) }

    val reportShowClick = { execute(GenericInsightClick) }

    // verticalScroll comes before the bottom padding, so the 128dp lies inside the scrolled
    // content, below the header.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Both sub-states come from the same PopulatedState, so the chart and the card render from
        // one state object in each composition.
        val totalsState = medicationState.totalsGraphState
        val reportState = medicationState.reportCardState
        // The chart's previous, next and period buttons map to the three totals events above. Its
        // total uses the Medication palette's main color, the same color the report card gets
        // below.
        DateChart(
            timePeriod = totalsState.timePeriodDisplay,
            canViewFuture = totalsState.canViewFuture,
            chartData = totalsState.chartData,
            chartTotal = totalsState.totalDisplay,
            chartTotalColor = InsightType.Medication.palette.mainColor,
            onPreviousClick = launcher,
            onNextClick = totalsClick,
            onChangeTimePeriodClick = totalsBarClick,
            modifier = Modifier,
        )
        val subtitleText = stringResource(R.string.report_subtitle_medication)
        // The first stat always shows the plain icon, while the second takes its direction from
        // the report state.
        val firstStats =
            SectionData(stringResource(R.string.report_stat_first), reportState.lastEvent, IconTint)
        // The second stat pairs the report's dataString with its direction value as the indicator.
        val secondStats =
            SectionData(stringResource(R.string.report_stat_second), reportState.dataString, reportState.direction)
        // clickable comes after the horizontal padding, so the 16dp margins on each side are
        // outside the tap area.
        Box(modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = totalsCircleClick)) {
            ReportCard(InsightType.Medication.palette.mainColor, subtitleText, firstStats, secondStats)
        }
        // This inner column gives the header the same 16dp side margin as the report card.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
        ) {
            val title = stringResource(R.string.medications_title_medications)
            val description = stringResource(R.string.medications_description_medications)
            // Header receives reportShowClick as its click handler, so its action sends the
            // untyped GenericInsightClick event.
            Header(title, description, Modifier, reportShowClick)
        }
    }
}
