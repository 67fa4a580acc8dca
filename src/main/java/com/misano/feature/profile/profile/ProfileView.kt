/*
 * Connects the profile view model to a stateless layout. ProfileView collects the view model's
 * state, sends ScreenLoaded once, turns each one-off view event into a host callback and then
 * reports it observed. Render draws the whole screen from a UIState and sends every user action
 * back through onViewEvent, so the preview can drive it with a fixed state and a no-op handler.
 * The medication reminder tooltip sits in the same root box as the scrolling list of sections and
 * is shown whenever the state asks for it.
 */
package com.misano.feature.profile.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.components.BottomSpacer
import com.misano.epsy.core.ui.designsystem.IndexedItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState

import com.misano.feature.profile.R
import org.koin.androidx.compose.koinViewModel
import kotlinx.collections.immutable.persistentSetOf
import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.ui.tooling.preview.Preview

/**
 * View component for the Profile screen.
 */
@Composable
fun ProfileView(
    navigateToSettings: () -> Unit,
    navigateToPersonalDetails: () -> Unit,
    navigateToGoals: () -> Unit,
    navigateToMedication: () -> Unit,
    navigateToMedicalDevices: () -> Unit,
    navigateToSeizure: () -> Unit,
    navigateToAppointments: () -> Unit,
    navigateToCaregivers: () -> Unit,
    navigateToLogging: () -> Unit,
    showMedicationFailureToast: () -> Unit,
    viewModel: ProfileViewModel = koinViewModel(),
) {
    // Every new state from the view model recomposes the screen, and that can restart the effect
    // keyed on viewEvent below.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Keyed on Unit, so ScreenLoaded is sent only once while this composable stays in the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleViewAction(ViewAction.ScreenLoaded)
    }

    // Forwards one-off events of the state to the host's navigation callbacks
    LaunchedEffect(uiState.viewEvent) {
        // Any value not listed, including no event, calls no callback but still falls through to
        // the acknowledgement below.
        when (uiState.viewEvent) {
            ViewEvent.NavigateToPersonal -> navigateToPersonalDetails()
            ViewEvent.NavigateToGoals -> navigateToGoals()
            ViewEvent.NavigateToLogging -> navigateToLogging()
            ViewEvent.NavigateToMedication -> navigateToMedication()
            ViewEvent.NavigateToMedicalDevices -> navigateToMedicalDevices()
            ViewEvent.NavigateToSeizure -> navigateToSeizure()
            ViewEvent.NavigateToAppointments -> navigateToAppointments()
            ViewEvent.NavigateToCaregivers -> navigateToCaregivers()
            ViewEvent.MedicationNavigationFailure -> showMedicationFailureToast()
            else -> Unit
        }
        // Sent after every change of viewEvent, whether or not a callback ran, so the view model
        // learns the current event has been seen.
        viewModel.handleViewAction(ViewAction.ObservedViewEvent)
    }

    // The settings callback reaches Render only as the footer click, which the tooltip body uses.
    Render(
        state = uiState,
        onFooterClick = { navigateToSettings() },
        onViewEvent = viewModel::handleViewAction
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Render(
    state: UIState,
    onFooterClick: () -> Unit,
    onViewEvent: (ViewAction) -> Unit
) {
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Persistent, so the tooltip stays up until its close action dismisses it rather than timing
    // out.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // Running position of every header and card, handed to each item in turn
    var itemIndex = remember { 0 }

    // Restarts only when the flag changes; a flag that stays true does not show the tooltip again.
    LaunchedEffect(state.showMedReminderTooltip) {
        // The flag is compared with true, so null behaves like false and shows nothing.
        if (state.showMedReminderTooltip == true) {
            tooltipState.show()
            onViewEvent(ViewAction.TooltipSeen)
        }
    }

    Box(modifier = Modifier.testTag("PROFILE_ROOT")) {
        // The medication reminder tooltip: its action dismisses it, and a tap on it opens
        // settings.
        val tooltipTitle = stringResource(R.string.profile_tooltip_med_reminder_title)
        val tooltipBody = stringResource(R.string.profile_tooltip_med_reminder_body)
        // Full width, so the rich tooltip is placed relative to an anchor spanning the box.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
            tooltip = {
                RichTooltip(
                    modifier = Modifier.clickable(onClick = onFooterClick),
                    title = { Text(tooltipTitle) },
                    action = {
                        TextButton(onClick = {
                            tooltipState.dismiss()
                            onViewEvent(ViewAction.TooltipDismissed)
                        }) { Text(stringResource(com.misano.epsy.core.strings.R.string.close)) }
                    },
                ) { Text(tooltipBody) }
            },
            state = tooltipState,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The anchor is an empty spacer centred in the root box, so the tooltip appears over
            // the middle of the screen rather than next to a visible control.
            ProfileRenderLambda(0)(this@Box)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // While loading, the column stays empty, with no sections and no bottom spacer.
            if (!state.isLoading) {
                // Sections with no cards are dropped entirely, header included, so they take no
                // index; for sections of 2 and 3 cards the indices run header 0, cards 1–2, header
                // 3, cards 4–6.
                state.sections.filter { section -> section.cards.isNotEmpty() }.forEach { section ->
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // itemIndex starts at 0 on each recomposition because remember returns the
                        // same initial 0 into a fresh local var.
                        IndexedItem(index = itemIndex++) {
                            ProfileSectionHeader(section = section)
                        }
                        section.cards.forEach { card ->
                            IndexedItem(index = itemIndex++) {
                                ProfileCard(card = card, onViewEvent = onViewEvent)
                            }
                        }
                    }
                }
                // Placed after the last section, so it only ends the list once content is shown.
                BottomSpacer()
            }
        }
    }
}

/**
 * Preview with one section of two cards. Every action is ignored, so clicks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun ProfilePreview() {
    // Renders a header at index 0 and the two cards at indices 1 and 2; no tooltip appears because
    // showMedReminderTooltip is left at its default.
    val previewState = UIState(
        isLoading = false,
        sections = persistentSetOf(
            Section(
                title = "Profile",
                cards = persistentSetOf(
                    CardData(title = "Personal data", body = "Name, email and password", cardType = CardType.Personal),
                    CardData(title = "Goals", body = "What you want to learn about", cardType = CardType.Goals),
                ),
            ),
        ),
    )

    EpsyTheme {
        // The empty handlers mean tooltip and card actions reach no view model here.
        Render(state = previewState, onFooterClick = {}, onViewEvent = {})
    }
}
