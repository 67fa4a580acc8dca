/*
 * Provides two composables for the insights feature: a tertiary text button and a screen shown
 * when an insight type has no data. The screen takes its palette color, nudge title and nudge body
 * from the given InsightType. Both the chart's click label and the nudge card's call to action
 * call navigateToLogEvent with that same type.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle
import charts.noDataDateChart
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.cards.NudgeCard
import com.misano.epsy.core.ui.designsystem.disableInteraction
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import app.symptoms.LocalAppColors
import app.symptoms.LocalSpacing

@Composable
fun TertiaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: ButtonStyle = ButtonStyle.Default) {
    // The when is an expression with no else branch, so it must cover every ButtonStyle, and
    // adding a style means adding its content color here.
    val containerColor = when (style) {
        ButtonStyle.Default -> LocalAppColors.current.secondaryColor()
    }

    // The 44 dp minimum height keeps the touch target at least that tall even for one short line
    // of text. The content padding is 8 dp horizontally and 12 dp vertically.
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp).disableInteraction(),
        colors = ButtonDefaults.textButtonColors(
            contentColor = containerColor,
            disabledContentColor = LocalSpacing.current.primaryColor(),
        ),
        contentPadding = PaddingValues(8.dp, 12.dp),
        interactionSource = EmptyInteractionSource(),
    ) {
        Text(text)
    }
}

@Composable
fun UnpopulatedScreen(targetState: InsightType, text: String = stringResource(R.string.no_data_feature_screen), navigateToLogEvent: (InsightType) -> Unit) {
    val scrollState = rememberScrollState()

    // The column scrolls vertically, and its 128 dp bottom padding adds empty scroll space below
    // the nudge card.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(bottom = 128.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The chart is tinted with the type's secondary palette color, and its click label sends
        // the user to logging for this same type.
        noDataDateChart(targetState.palette.secondaryColor(), text, onClickLabel = { navigateToLogEvent(targetState) })
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp), color = LocalAppColors.current.dividerColor())
        // The title and body are string resource ids stored on the InsightType and are resolved
        // here for the current configuration.
        NudgeCard(
            title = stringResource(targetState.nudgeTitle),
            body = stringResource(targetState.nudgeBody),
            nudgeCtaAction = { navigateToLogEvent(targetState) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            totalContent = { ComposeScreenContent(targetState = targetState) }
        )
    }
}
