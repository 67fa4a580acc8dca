/*
 * Defines two pill-shaped Material 3 buttons and a vertically scrolling screen that draws a
 * side-effect insight from a SideEffectState. The two buttons share shape, colours, border and
 * interaction source, and differ in minimum size, vertical padding and how they treat loading.
 * SideEffectScreen only reads the header, medication, chart and cause-section parts of the state
 * and changes none of it. Each user interaction is wrapped in a SideEffectAction and passed to
 * execute, so the caller decides how state changes. The cause heading, chart card and medications
 * card appear only when their parts of the state allow it, while the support link always shows.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonColorScheme
import buttons.ButtonContent
import app.button.ButtonIcon
import buttons.NoButtonIcon
import buttons.PrimaryColorScheme
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.ui.components.CardIcon
import com.misano.epsy.core.ui.designsystem.ButtonInteractionSource
import com.misano.epsy.core.ui.designsystem.cards.CauseChartCard
import com.misano.epsy.core.ui.designsystem.cards.CauseMedicationsCard
import com.misano.epsy.core.ui.designsystem.cards.LinkCard
import com.misano.epsy.core.ui.designsystem.cards.SummaryCard
import com.misano.epsy.core.ui.designsystem.cards.SummaryCardRow
import com.misano.epsy.core.ui.designsystem.cards.summaryCardColors
import com.misano.epsy.core.ui.utils.consistentWidthIn
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.LoadedChartState
import com.misano.feature.insights.insights.ui.SideEffectAction
import com.misano.feature.insights.insights.ui.SideEffectState
import com.google.android.gms.internal.mlkit_vision_face.c4_2
import header.InsightHeader
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import modifiers.buttonSemantics
import theme.CardTone
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

// ── Button composables ────────────────────────────────────────────────────────

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColorScheme = PrimaryColorScheme,
    icon: ButtonIcon = NoButtonIcon,
) {
    // RoundedCornerShape(100) is a percentage, so the corners stay fully rounded at any height.
    // The minimum size is 104dp wide through consistentWidthIn and 40dp high.
    Button(
        onClick = onClick,
        modifier = modifier
            .consistentWidthIn(104.dp)
            .heightIn(min = 40.dp)
            .buttonSemantics(enabled) {},
        enabled = enabled,
        shape = RoundedCornerShape(100),
        colors = colors.buttonColors(),
        border = null,
        contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp),
        interactionSource = ButtonInteractionSource(),
    ) {
        ButtonContent(loading, icon, text)
    }
}

// ── PrimaryButtonBig ──────────────────────────────────────────────────────────

@Composable
fun PrimaryButtonBig(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColorScheme = PrimaryColorScheme,
    icon: ButtonIcon = NoButtonIcon,
) {
    // While loading, clicks are ignored.
    val clickAction = if (loading) {
        {}
    } else {
        onClick
    }
    // The visual enabled flag is just `enabled`, but semantics receive `enabled && !loading`. For
    // example, enabled=true and loading=true draws an enabled-looking button whose clicks do
    // nothing and which accessibility services report as disabled.
    Button(
        onClick = clickAction,
        modifier = modifier
            .consistentWidthIn(208.dp)
            .heightIn(min = 56.dp)
            .buttonSemantics(enabled && !loading) {},
        enabled = enabled,
        shape = RoundedCornerShape(100),
        colors = colors.buttonColors(),
        border = null,
        contentPadding = PaddingValues(24.dp, 14.dp, 24.dp, 14.dp),
        interactionSource = ButtonInteractionSource(),
    ) {
        ButtonContent(loading, icon, text)
    }
}

/**
 * Renders in this order: header, medication summary card, then a padded column with the optional
 * cause heading, chart card and medications card, and finally the support link.
 */
@Composable
fun SideEffectScreen(
    sideEffectState: SideEffectState,
    execute: (SideEffectAction) -> Unit,
) {
    // Remembered across recompositions, so the scroll position survives updates to
    // sideEffectState.
    val scrollState = rememberScrollState()
    // The 128dp bottom padding sits inside the scrolled content, adding blank space after the last
    // card. spacedBy puts 24dp between the header, the summary card and the inner column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        val header = sideEffectState.header
        // Arguments are positional: the three trailing lambdas send Back, Info and Share, in that
        // order.
        InsightHeader(
            header.title,
            header.subtitle,
            header.badge,
            header.description,
            LocalAppColors.current.neutral,
            { execute(SideEffectAction.Back) },
            { execute(SideEffectAction.Info) },
            { execute(SideEffectAction.Share) },
        )

        val medication = sideEffectState.medication
        // The medications row always uses the medication icon, while the dosage row takes its icon
        // from the state. Clicking the card sends EditMedication.
        SummaryCard(
            stringResource(R.string.cause_head),
            SummaryCardRow(stringResource(R.string.medications), medication.medications, CardIcon.Medication),
            SummaryCardRow(stringResource(R.string.dosage), medication.dosage, medication.dosageIcon),
            summaryCardColors(CardTone.Neutral),
            Modifier.padding(horizontal = 16.dp),
            { execute(SideEffectAction.EditMedication) },
        )

        // One 16dp horizontal padding covers everything inside. Gaps here come from each child's
        // own bottom padding (8dp or 16dp), not the outer 24dp spacing.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            val chart = sideEffectState.chart
            val chartState = chart.state
            val causeSection = sideEffectState.causeSection

            // The heading shows when at least one of the two cards below will render. If neither
            // does, the link card follows the summary card directly.
            if (chartState is LoadedChartState || causeSection.isShown()) {
                Text(
                    text = stringResource(R.string.cause),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = LocalAppColors.current.text,
                    style = LocalAppTypography.current.subtitle,
                )
            }

            // The smart cast gives access to values and labels, which only LoadedChartState
            // carries. Any other chart state draws no chart.
            if (chartState is LoadedChartState) {
                val chartTitle = stringResource(2132018189)
                // One chart colour per cause, in the order of the causes.
                val causeColors = chart.causes.map { cause ->
                    when (cause) {
                        // This `when` has no else branch, so a new SideEffectCauseEnum constant
                        // will not compile until it is given a colour here.
                        SideEffectCauseEnum.SEIZURE -> LocalAppColors.current.accent
                        SideEffectCauseEnum.MEDICATION -> LocalAppColors.current.highlight
                        SideEffectCauseEnum.NOT_SURE -> LocalAppColors.current.neutral
                    }
                }.toImmutableList()
                // Colours are passed positionally alongside values and labels, matching the order
                // of chart.causes.
                CauseChartCard(
                    chartTitle,
                    chart.summary,
                    chart.period,
                    causeColors,
                    chartState.values,
                    chartState.labels,
                    Modifier.padding(bottom = 16.dp),
                )
            }

            if (causeSection.isShown()) {
                val causeTitle = stringResource(2132018175)
                val cause = causeSection.cause
                // If the selected cause has no map entry, the list falls back to an empty
                // persistent list and the card shows no medications instead of failing.
                val medications = causeSection.medicationsByCause[cause] ?: persistentListOf()
                // The ChangeCause lambda reads causeSection.cause from the state captured during
                // this composition, which is the same value as the local `cause`.
                CauseMedicationsCard(
                    causeTitle,
                    medications,
                    Modifier.padding(bottom = 16.dp),
                    causeSection.description,
                    stringResource(c4_2.b(cause)),
                    { execute(SideEffectAction.AddMedication) },
                    { execute(SideEffectAction.ChangeCause(sideEffectState.causeSection.cause)) },
                )
            }

            // Rendered unconditionally, whatever the chart and cause section hold. Clicking it
            // sends OpenSupport.
            LinkCard(
                stringResource(2132017961),
                stringResource(2132017959),
                { execute(SideEffectAction.OpenSupport) },
            )
        }
    }
}
