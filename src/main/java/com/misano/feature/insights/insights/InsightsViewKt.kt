/*
 * Renders an insights screen from a view model's UI state, switching between a skeleton
 * placeholder while loading, an error view with a reload button, and a loaded view of subheading
 * chips with a chart and nudge card for the selected insight. InsightsView collects the view
 * model's state, sends ScreenLaunched when it first enters composition, and routes user actions
 * back through the view model's execute. For loaded content, it maps an InsightType to one of
 * three navigation callbacks supplied by the caller. Previews render each state directly from
 * default state objects inside EpsyTheme.
 */
package com.misano.feature.insights.insights

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.CrossFadeTransition
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.cards.NudgeCard
import com.misano.epsy.core.ui.designsystem.cards.SkeletonCard
import com.misano.epsy.core.ui.designsystem.charts.NoDataDateChart
import com.misano.epsy.core.ui.designsystem.charts.SkeletonChart
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.components.InsightsSubHeader
import com.misano.feature.insights.components.InsightsSubHeaderSkeleton

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun InsightsView(
    navigateToLogAura: () -> Unit,
    navigateToLogSeizure: () -> Unit,
    navigateToCreateMedication: () -> Unit,
    viewModel: InsightsViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // reading value here makes the screen recompose on every new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Keyed on Unit, so the launch action is sent once each time this composable enters
    // composition, not on every recomposition caused by state changes.
    LaunchedEffect(Unit) {
        viewModel.execute(ViewAction.ScreenLaunched)
    }

    // Any UIState subtype not matched by these branches falls to the final else and renders
    // nothing.
    when (uiState) {
        is UIState.Loading -> RenderSkeletonView(uiState)
        // LoadingFailed is matched by equality rather than a type check, so it is a single
        // instance; the reload button sends ReloadClick, letting the view model try loading again.
        UIState.LoadingFailed -> RenderLoadingFailedView { viewModel.execute(ViewAction.ReloadClick) }
        is UIState.Loaded -> {
            Render(
                loaded = uiState,
                execute = {
                    viewModel.execute(it)
                },
                navigateToLogEvent = { type ->
                    when (type) {
                        InsightType.Aura -> navigateToLogAura()
                        InsightType.Seizure -> navigateToLogSeizure()
                        InsightType.Medication -> navigateToCreateMedication()
                        else -> {}
                    }
                }
            )
        }

        else -> {}
    }
}

/**
 * The skeleton follows the loaded layout in order, with a header strip, subheader, chart and
 * cards, so the screen keeps its shape when the real content replaces it.
 */
@Composable
private fun RenderSkeletonView(loading: UIState.Loading) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EpsyTheme.semanticColors.cardContainer),
            contentAlignment = Alignment.TopStart
        ) {
            // The header text comes from a resource id carried by the Loading state, so the view
            // model decides which loading message appears.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = stringResource(loading.loadingText),
                style = EpsyTheme.typography.b2,
                color = EpsyTheme.colors.primaryEpsyPurple
            )
        }

        Divider(
            color = EpsyTheme.colors.neutralGrey50
        )

        InsightsSubHeaderSkeleton()

        Divider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = EpsyTheme.colors.neutralGrey50
        )

        SkeletonChart()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SkeletonCard()
            SkeletonCard(1)
        }
    }
}

@Composable
internal fun RenderLoadingFailedView(
    onReloadClick: () -> Unit
) {
    // The failure content is stacked vertically with an image, body text and button, and it
    // scrolls when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EpsyTheme.semanticColors.cardContainer),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = stringResource(StringsR.string.insights_skeleton_failure_title),
                style = EpsyTheme.typography.b2,
                color = EpsyTheme.colors.primaryEpsyPurple
            )
        }

        Divider(
            color = EpsyTheme.colors.neutralGrey50
        )

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.houston),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp)
        )

        Text(
            modifier = Modifier
                .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
            text = stringResource(StringsR.string.insights_skeleton_failure_body),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10,
            textAlign = TextAlign.Center
        )

        PrimaryButton(
            stringResource(StringsR.string.insights_skeleton_failure_cta),
            onReloadClick
        )
    }
}

@Composable
private fun Render(
    loaded: UIState.Loaded,
    execute: (ViewAction) -> Unit,
    navigateToLogEvent: (InsightType) -> Unit
) {
    // This scroll state is remembered outside CrossFadeTransition, so it is not recreated when the
    // selected chip changes, and every chip's content scrolls with the same state.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping a chip sends SubheadingClick with that chip. The view model then updates
        // selectedChip, which highlights the chip and drives the transition below.
        InsightsSubHeader(
            loaded.subheadingChips,
            loaded.selectedChip,
            { execute(ViewAction.SubheadingClick(it)) }
        )

        // Content cross-fades whenever selectedChip changes. The lambda's insight is the chip
        // value, which is also passed to navigateToLogEvent.
        CrossFadeTransition(
            loaded.selectedChip
        ) { insight ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = EpsyTheme.colors.neutralGrey50
                )

                // The chart is tinted with the insight's main palette colour. Tapping it navigates
                // exactly as tapping the nudge card does.
                NoDataDateChart(
                    insight.palette.mainColor,
                    { navigateToLogEvent(insight) }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(top = 16.dp),
                    color = EpsyTheme.colors.neutralGrey50
                )

                // The title, body and drawable are all resource ids taken from the selected
                // insight, so each chip shows its own nudge copy and artwork.
                NudgeCard(
                    stringResource(insight.nudgeTitle),
                    stringResource(insight.nudgeBody),
                    { navigateToLogEvent(insight) },
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Image(
                        painter = painterResource(insight.nudgeDrawableRes),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun InsightsLoadedPreview() {
    // Default constructor values supply the preview data, so no view model or Koin setup is needed
    // to render it.
    val previewState = UIState.Loaded()

    EpsyTheme {
        Render(
            loaded = previewState,
            execute = {},
            navigateToLogEvent = {}
        )
    }
}

@Preview
@Composable
fun InsightsSkeletonPreview() {
    // The preview uses the default Loading state, so it shows whichever loadingText resource that
    // default holds.
    val previewState = UIState.Loading()

    EpsyTheme {
        RenderSkeletonView(previewState)
    }
}

@Preview
@Composable
fun InsightsLoadingFailedPreview() {
    EpsyTheme {
        // The reload callback is empty, so the button does nothing in the preview.
        RenderLoadingFailedView {}
    }
}
