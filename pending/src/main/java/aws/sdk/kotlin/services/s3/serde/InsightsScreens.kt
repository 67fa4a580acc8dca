package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.misano.epsy.core.ui.components.DefaultIndicator
import com.misano.epsy.core.ui.designsystem.cards.MedicationReport
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.epsy.core.ui.designsystem.cards.StatsCard
import com.misano.epsy.core.ui.designsystem.cards.statsCardColors
import com.misano.feature.insights.insights.ui.PopulatedState
import app.symptoms.LocalAppColors
import theme.LocalAppTypography
import app.symptoms.TakenMedicationTint

/**
 * Draws a rounded row at least 64dp tall with a heart icon, the text and a call-to-action button.
 */
@Composable
fun Banner(
    text: String,
    ctaText: String,
    backgroundColor: Color,
    modifier: Modifier,
    onCtaClick: () -> Unit,
) {
    // Clip and background share one shape, so the fill and anything drawn inside stop at the same
    // corners. Padding comes last, so the colour also fills the padded edge.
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
        Icon(
            painter = painterResource(R.drawable.ic_heart),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.contentPrimary,
        )
        // The weight gives the text all the width the icon and button leave, so the button stays
        // at the end and long text wraps.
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

@Composable
fun MedicationScreen(
    medicationState: PopulatedState,
    execute: (Int) -> Unit,
) {
    // Each click handler sends a fixed code to execute: 29 for the launcher, 0 to 3 for the rest.
    val launcher = { execute(29) }

    val totalsClick = { execute(0) }

    val totalsBarClick = { execute(1) }

    val totalsCircleClick = { execute(2) }

    val reportShowClick = { execute(3) }

    // The bottom padding is applied after verticalScroll, so it sits inside the scrolled content
    // and adds 128dp of space after the last card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        val totalsState = medicationState.totalsGraphState
        val reportState = medicationState.reportCardState
        // The arguments are positional, so their order must match DateChart's parameter list.
        DateChart(
            totalsState.title,
            totalsState.value,
            totalsState.chartData,
            totalsState.description,
            LocalAppColors.current.medication,
            launcher,
            totalsClick,
            totalsBarClick,
            Modifier,
        )
        val subtitleText = stringResource(R.string.report_subtitle_medication)
        // The first stat always shows DefaultIndicator, while the second takes its indicator from
        // the report state.
        val firstStats =
            SectionData(stringResource(R.string.report_stat_first), reportState.firstValue, DefaultIndicator)
        val secondStats =
            SectionData(stringResource(R.string.report_stat_second), reportState.secondValue, reportState.secondIndicator)
        val colorScheme = statsCardColors(TakenMedicationTint)
        StatsCard(subtitleText, firstStats, secondStats, colorScheme, Modifier.padding(horizontal = 16.dp), totalsCircleClick)
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
        ) {
            val title = stringResource(R.string.medications_title_medications)
            val description = stringResource(R.string.medications_description_medications)
            MedicationReport(title, description, Modifier, reportShowClick)
        }
    }
}
