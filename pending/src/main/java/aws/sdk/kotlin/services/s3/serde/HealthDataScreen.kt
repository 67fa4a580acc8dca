/*
 * Draws the health data insights page as one vertically scrolling column built from a
 * PopulatedLinesState. It shows a totals graph card, then a report card and a lines card that each
 * appear only when their data is present, then a footer card that is always shown. The settings
 * icon in the graph header calls manageHealthConnectClicked, and every other tap is sent as an
 * InsightAction through execute. Beside the screen are helpers that resolve an image-picking
 * activity restricted to system apps, and a mapping from a picker media type to a MIME filter
 * string.
 */
package aws.sdk.kotlin.services.s3.serde

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.epsy.core.ui.designsystem.cards.MaximumCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.epsy.core.ui.designsystem.cards.SpaceCard
import com.misano.epsy.core.ui.designsystem.cards.reportCardColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import graphs.TotalsGraphCard
import picker.ImageAndVideoMediaType
import picker.PickerMediaType
import picker.VideoMediaType
import app.symptoms.HealthData
import app.symptoms.LocalAppColors

/**
 * Health screen showing the totals graph, report card, lines card and footer card for health data.
 */
@Composable
fun healthDataScreen(
    healthDataState: PopulatedLinesState,
    manageHealthConnectClicked: () -> Unit,
    execute: (InsightAction) -> Unit
) {
    // Padding comes after verticalScroll, so the 128dp sits inside the scrolled content and the
    // last card can be scrolled clear of the bottom edge. spacedBy adds 24dp only between children
    // that are actually emitted, so a skipped card leaves no empty gap.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        val totalsGraphState = healthDataState.totalsGraphState
        // The arguments up to Modifier are positional, so their order must match TotalsGraphCard's
        // parameters; swapping the two time lambdas would reverse the previous and next buttons.
        // When healthDataType is null the graph body is an empty lambda, so the card shows no
        // chart.
        TotalsGraphCard(
            totalsGraphState.timePeriodDisplay,
            totalsGraphState.totalDisplay,
            totalsGraphState.chartData,
            totalsGraphState.chartTypeSelector,
            LocalAppColors.current.healthDataAccent,
            { execute(InsightAction.PreviousTime) },
            { execute(InsightAction.NextTime) },
            { execute(InsightAction.ManageTracking) },
            Modifier,
            graphContent = if (totalsGraphState.healthDataType != null) {
                { HealthTotalsGraph(healthDataState, execute) }
            } else {
                {}
            },
            headerAction = {
                IconButton(onClick = manageHealthConnectClicked) {
                    // This settings icon is the header's only action, and its tap goes to
                    // manageHealthConnectClicked rather than through execute.
                    Icon(Icons.Filled.Settings, contentDescription = null)
                }
            }
        )

        val reportCardState = healthDataState.reportCardState
        // An empty value string hides the whole report card, including its title and average
        // section.
        if (reportCardState.value.isNotEmpty()) {
            // The average section uses a fixed label string as its value and the state's
            // averageValue as its comparison. Tapping anywhere on the card sends HealthDataDetail.
            MaximumCard(
                title = stringResource(R.string.insights_report_title),
                data = SectionData(
                    value = reportCardState.value,
                    comparison = reportCardState.comparison,
                    positiveChange = ThemeColors.Default
                ),
                averageData = SectionData(
                    value = stringResource(R.string.insights_symptoms_average_value),
                    comparison = reportCardState.averageValue,
                    positiveChange = ThemeColors.Default
                ),
                colors = reportCardColors(HealthData),
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = { execute(InsightAction.HealthDataDetail) }
            )
        }

        val linesCardState = healthDataState.linesCardState
        if (linesCardState.graphOptions.isNotEmpty()) {
            // With a single option there is nothing to switch to, so the selector text and the
            // selector callback are both passed as null. With two or more options, the selected
            // option's selectorText resource is shown and a tap sends GraphOptions.
            val hasMultipleGraphs = linesCardState.graphOptions.size > 1
            // The arguments are positional, as in the graph card. The last lambda sends
            // LinesDetail carrying the whole healthDataState, not only the lines card state.
            LinesCard(
                linesCardState.title,
                linesCardState.lines,
                Modifier.padding(horizontal = 16.dp),
                linesCardState.subtitle,
                if (hasMultipleGraphs) stringResource(linesCardState.selectedOption.selectorText) else null,
                if (hasMultipleGraphs) { { execute(InsightAction.GraphOptions) } } else null,
                { execute(InsightAction.LinesDetail(healthDataState)) }
            )
        }

        // The footer is rendered whatever the other states hold. This inner Column only adds
        // horizontal padding, and the button tap sends HealthExportPicker.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            SpaceCard(
                text = stringResource(R.string.insights_footer_text),
                buttonText = stringResource(R.string.insights_footer_button),
                modifier = Modifier,
                onClick = {
                    execute(InsightAction.HealthExportPicker)
                }
            )
        }
    }
}

/** Resolves the Google Play services image picker, matching system apps only. */
fun resolveGmsImagePicker(context: Context): ResolveInfo? =
    context.packageManager.resolveActivity(
        Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    )

/** Resolves the fallback image picker, matching system apps only. */
fun resolveSystemImagePicker(context: Context): ResolveInfo? =
    context.packageManager.resolveActivity(
        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    )

/** MIME type filter for the picker; null means no filter. */
fun getMimeType(input: PickerMediaType): String? = when (input) {
    is VideoMediaType -> "video/*"
    is ImageAndVideoMediaType -> null
}
