/*
 * Renders the step where the user picks between two pill-shaped option cards and a next button,
 * with bottom sheets and one-shot events driven by a view model. WhoScreen collects the view
 * model's state and sends taps to it. The view model answers through viewEvent, which is sent to
 * navigation callbacks or toasts and then acknowledged, and through bottomSheet, which goes to
 * HandleBottomSheet. HandleBottomSheet keeps the last non-null sheet so that a hide animation can
 * finish before the content leaves composition. HandleBottomSheet, BottomSheetHost and
 * LoadingBottomSheet each build their own modal sheet state that refuses the Hidden value.
 */
package com.misano.feature.ageverification.ui.who

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.compose.foundation.clickable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal as DesignBottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.feature.ageverification.R

import kotlinx.coroutines.launch

import navigation.NavigationCoordinator
import org.koin.compose.koinInject
import theme.LocalAppTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleBottomSheet(sheetState: SheetState?, onDismiss: () -> Unit, onAction: () -> Unit) {
    // skipPartiallyExpanded opens the sheet straight to full height. The confirmValueChange lambda
    // refuses Hidden, so the user cannot swipe the sheet away, and closing is driven by sheetState
    // turning null.
    val modalSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )
    val coroutineScope = rememberCoroutineScope()
    // Keeps the last event so its sheet stays visible while it is being hidden.
    val currentEvent = remember { mutableStateOf(sheetState) }
    // A null value never overwrites the held event, so the previous sheet stays composed while it
    // animates out.
    if (sheetState != null) {
        currentEvent.value = sheetState
    }

    // The effect is keyed on sheetState and runs on every change. The hide runs in the remembered
    // scope rather than the effect's scope. invokeOnCompletion fires on both normal completion and
    // cancellation, so the held event is cleared in either case.
    LaunchedEffect(sheetState) {
        if (sheetState == null) {
            coroutineScope
                .launch { modalSheetState.hide() }
                .invokeOnCompletion { currentEvent.value = null }
        }
    }

    // This branches on the held event, not the parameter. For InvalidRemediationSheet,
    // event.isLoading and event.dataExported are passed by position into BottomSheetHost's
    // isPatient and isCaregiver.
    when (val event = currentEvent.value) {
        AVModalEvent.Dismiss -> LoadingBottomSheet()

        // Only this branch uses modalSheetState, so only this sheet is animated by the hide above.
        // Its action lambda is empty, and only the last lambda reaches onDismiss.
        AVThirdPartyDataFlowEvent ->
            DesignBottomSheetModal(
                stringResource(
                    R.string.age_verification_who_third_party_title,
                ),
                stringResource(
                    R.string.age_verification_who_third_party_body,
                ),
                stringResource(
                    R.string.age_verification_who_third_party_action,
                ),
                {},
                { onDismiss() },
                modalSheetState,
            )

        is InvalidRemediationSheet ->
            BottomSheetHost(
                onAction,
                event.isLoading,
                event.dataExported,
            )

        // Nothing is drawn before the first sheet arrives or after a hide has completed.
        null -> {
        }
    }
}

/**
 * Stacks a title, a body and a button, spaced 16dp apart. PrimaryButtonBig gets !isCaregiver and
 * then isPatient by position. Reached from HandleBottomSheet, those are !event.dataExported and
 * event.isLoading.
 */
@Composable
fun BottomSheetModal(onAction: () -> Unit, isPatient: Boolean, isCaregiver: Boolean) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.age_verification_remediation_export_title),
            modifier = Modifier.testTag("BOTTOM_SHEET_MODAL_HEADER"),
            style = LocalAppTypography.current.headline,
        )
        Text(
            text = stringResource(R.string.age_verification_remediation_export_body),
            style = LocalAppTypography.current.body,
        )
        PrimaryButtonBig(
            stringResource(R.string.age_verification_remediation_export_action),
            onAction,
            Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
            !isCaregiver,
            isPatient,
        )
    }
}

/**
 * Wraps BottomSheetModal in the design-system sheet with its own remembered state. An empty lambda
 * is passed as the second argument, so nothing here reacts to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetHost(onAction: () -> Unit, isPatient: Boolean, isCaregiver: Boolean) {
    val modalSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )
    DesignBottomSheetModal(modalSheetState, {}) {
        BottomSheetModal(
            onAction,
            isPatient,
            isCaregiver,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadingBottomSheet() {
    val modalSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )
    // The compiled screen's only constant sheet content is WhoBottomSheetContent (the invalid-age
    // title and body), so this sheet, which cannot be closed, shows it rather than a spinner.
    DesignBottomSheetModal(modalSheetState, {}) {
        WhoBottomSheetContent()
    }
}

@Composable
fun WhoContent(
    uiState: WhoUiState,
    logForMyself: () -> Unit,
    logForPatient: () -> Unit,
    provideConsent: () -> Unit,
) {
    // The column scrolls so the cards and button stay reachable on short screens or with large
    // text.
    val scrollState = rememberScrollState(0)
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 48.dp)
                .verticalScroll(scrollState)
                .testTag("WHO_ROOT"),
    ) {
        Text(
            text = stringResource(R.string.age_verification_who_title),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t2,
        )
        Text(
            text = stringResource(R.string.age_verification_who_subtitle),
            modifier = Modifier.padding(top = 8.dp),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.s1,
        )

        // Each card's selection comes straight from uiState. A tap only calls back, so the
        // highlight changes only when the view model updates state.
        WhoOptionCard(
            label = stringResource(R.string.age_verification_who_myself),
            isSelected = uiState.myselfIsSelected,
            icon = painterResource(R.drawable.ic_who_myself),
            selectedIcon = painterResource(R.drawable.who_myself_card_art_selected),
            deselectedIcon = painterResource(R.drawable.who_myself_card_art),
            modifier = Modifier.padding(top = 24.dp).testTag("WHO_MYSELF_CTA"),
            onClick = logForMyself,
        )

        WhoOptionCard(
            label = stringResource(R.string.age_verification_who_someone_else),
            isSelected = uiState.otherIsSelected,
            icon = painterResource(R.drawable.ic_who_other),
            selectedIcon = painterResource(R.drawable.who_other_card_art_selected),
            deselectedIcon = painterResource(R.drawable.who_other_card_art),
            modifier = Modifier.padding(top = 16.dp).testTag("WHO_OTHER_CTA"),
            onClick = logForPatient,
        )

        Spacer(modifier = Modifier.weight(1f))

        // The 64dp bottom padding already reserves space, so excluding 64dp from the navigation
        // bar inset adds only the excess. For example, an 80dp bar adds 16dp more, and a 48dp bar
        // adds nothing.
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            provideConsent,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.navigationBars.exclude(WindowInsets(bottom = 64.dp)))
                .testTag(
                    "WHO_NEXT_CTA",
                ),
        )
    }
}

@Composable
fun WhoOptionCard(
    label: String,
    isSelected: Boolean,
    icon: Painter,
    selectedIcon: Painter,
    deselectedIcon: Painter,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Border and background are drawn before clip, and clip bounds the painters and the click
    // ripple that follow. The 100dp corner radius is clamped to half the height, so a 64dp card
    // has 32dp round ends. The border modifier is given only in the not-selected slot, so the two
    // states differ in outline as well as fill.
    val cardModifier =
        modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .ifTrueOr(
                isSelected,
                Modifier,
                Modifier.border(3.dp, EpsyTheme.colors.neutralGrey10, RoundedCornerShape(100.dp)),
            )
            .ifTrueOr(
                isSelected,
                Modifier.background(EpsyTheme.colors.primaryEpsyPurple, RoundedCornerShape(100.dp)),
                Modifier.background(EpsyTheme.colors.neutralWhite, RoundedCornerShape(100.dp)),
            )
            .clip(RoundedCornerShape(100.dp))
    // The tint applies only to selectedIcon. deselectedIcon is painted without a filter in both
    // states.
    val backgroundTint =
        if (isSelected) {
            ColorFilter.tint(EpsyTheme.colors.primaryEpsyPurpleDark)
        } else {
            ColorFilter.tint(EpsyTheme.colors.primaryEpsyPink20)
        }
    // Both art painters are drawn in both states. The first paint is drawn first, so selectedIcon
    // lies beneath deselectedIcon, and both are fitted to the card's end edge. clickable comes
    // after clip, so the ripple follows the pill shape.
    Box(
        modifier =
            cardModifier
                .paint(
                    selectedIcon,
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit,
                    colorFilter = backgroundTint,
                )
                .paint(
                    deselectedIcon,
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit,
                )
                .clickable(role = Role.Button, onClick = onClick),
    ) {
        // The icon has no content description, so the label text is the only text the card
        // carries. The icon sits 16dp from the end and the label 24dp from the start, over the
        // art.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp).size(32.dp).align(Alignment.CenterEnd),
            tint = if (isSelected) EpsyTheme.colors.neutralWhite else EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 24.dp).align(Alignment.CenterStart),
            color = if (isSelected) EpsyTheme.colors.neutralWhite else EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.b1,
        )
    }
}

@Composable
fun WhoScreen(
    logForMyself: () -> Unit,
    logForPatient: () -> Unit,
    provideConsent: () -> Unit,
    viewModel: WhoViewModel,
    navigation: NavigationCoordinator = koinInject(),
) {
    // The context is captured here because the toast strings are resolved inside the effect,
    // outside composition.
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val viewEvent = state.viewEvent

    // The effect is keyed on the event value. After sending it, onViewEventHandled lets the view
    // model move viewEvent off that value. An equal event set twice in a row with no change in
    // between would not run again.
    LaunchedEffect(viewEvent) {
        viewEvent?.let {
            when (it) {
                LogMyselfEvent -> logForMyself()
                LogPatientEvent -> logForPatient()
                ShowExportedToastEvent -> navigation.showToast(context, context.getString(R.string.toast_data_exported))
                // ExportFailed is matched by comparing to its instance, not by type, so only an
                // object equal to that instance shows the generic error.
                ExportFailed.instance -> navigation.showToast(context, context.getString(R.string.error_generic))
            }
            viewModel.onViewEventHandled()
        }
    }

    Surface {
        // The cards and button call view model methods, not the screen's own callbacks.
        // logForMyself and logForPatient run only when the view model sends the matching event
        // back.
        WhoContent(
            uiState = state,
            logForMyself = viewModel::onMyselfSelected,
            logForPatient = viewModel::onPatientSelected,
            provideConsent = viewModel::onNextClicked,
        )
    }
    // The sheet is composed as a sibling after the Surface. Dismissal and the export action both
    // go to the view model, which decides the next bottomSheet value.
    HandleBottomSheet(state.bottomSheet, viewModel::onBottomSheetDismissed, viewModel::onExportDataClicked)
}
