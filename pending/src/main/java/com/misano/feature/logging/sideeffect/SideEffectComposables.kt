/*
 * Builds the Compose screens for logging a side effect. SideEffectLoggingView reads the view
 * model's state flow and hands it to Render, which lays out the side effect and cause chips, the
 * notes and remove buttons, and the delete and close confirmations. User actions in Render go out
 * as SideEffectLoggingEvent values through onEvent, while navigation is left to callbacks the
 * caller supplies, such as onEventSaved, onClose and onDelete. For Save and Delete, the event is
 * always sent before the matching navigation callback runs. SideEffectsSearchPageView is a
 * separate page that shows a search bar over a SearchViewModel and reports the set of selected
 * items through onSideEffectsAdded.
 */
package com.misano.feature.logging.sideeffect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.ui.components.CareToolButton
import com.misano.epsy.core.ui.components.CareToolButtonVariant
import com.misano.epsy.core.ui.components.CareToolChip
import com.misano.epsy.core.ui.components.CareToolChipVisualVariant
import com.misano.epsy.core.ui.components.ChipGroup
import com.misano.feature.logging.R
import com.misano.feature.logging.components.BaseAlertDialog
import com.misano.feature.logging.components.EpsyLoggingHeaderLegacy
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.SearchViewModel
import com.misano.feature.logging.components.SideEffectSearchBar
import com.misano.feature.logging.components.loggingColors
import com.misano.feature.logging.journal.localized
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import com.launchdarkly.sdk.android.L_2
import app.collections.d_2
import measure.widthForText
import theme.Colors
import theme.LoggingAccents
import app.symptoms.TextStyles

/**
 * Shows one chip per entry in causes, in their given order, and marks the chip equal to
 * selectedCause as selected. Tapping a chip only reports that cause through onSet, so the
 * highlight moves once the caller passes a new selectedCause. Chip labels use the enum constant
 * name rather than a string resource.
 */
@Composable
fun CauseView(
    causes: d_2<SideEffectCauseEnum>,
    selectedCause: SideEffectCauseEnum,
    onSet: (SideEffectCauseEnum) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.sid_sec_caus),
            style = TextStyles.current.headingS,
            color = Colors.current.textPrimary
        )

        ChipGroup(8.dp) {
            causes.forEach { cause ->
                CareToolChip(
                    text = cause.name,
                    isSelected = cause == selectedCause,
                    onClick = { onSet(cause) }
                )
            }
        }
    }
}

/**
 * Collects the view state so the header recomposes when dateAndTime changes. A picked date and
 * time goes straight to onDateTimeSelected, and close is passed through unchanged. The false and
 * null arguments are positional and fixed for this header.
 */
@Composable
fun renderSideEffectLoggingHeader(viewModel: SideEffectLoggingViewModel, close: () -> Unit) {
    val state = viewModel.viewState.collectAsState()
    EpsyLoggingHeaderLegacy(
        false,
        stringResource(id = R.string.header_side_effect_title),
        null,
        stringResource(id = R.string.header_side_effect_subtitle),
        state.value.dateAndTime,
        { viewModel.onDateTimeSelected(it) },
        close
    )
}


/**
 * Holds no data of its own beyond the two dialog flags and the sheet state. Everything shown comes
 * from state, and every change leaves through onEvent or one of the callbacks, so the same state
 * always renders the same screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Render(
    state: SideEffectLoggingState,
    onEvent: (SideEffectLoggingEvent) -> Unit,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    onAddSideEffect: () -> Unit,
    hasChanges: () -> Boolean
) {

    // Set by the remove button and cleared by dismissing the delete dialog.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Set both by the system back gesture and by the scaffold's close action, so both paths go
    // through the same unsaved-changes check further down.
    var showCloseDialog by remember { mutableStateOf(false) }
    // Remembered here so the sheet state persists across recompositions; it is passed to the close
    // confirmation call.
    val closeSheetState = rememberModalBottomSheetState()
    val colors = loggingColors(LoggingAccents.sideEffect)
    // Intercepts system back so it cannot leave the screen without passing through the
    // showCloseDialog branch.
    BackHandler(onBack = { showCloseDialog = true })
    LoggingScaffold(
        stringResource(2132018345),
        colors,
        { showCloseDialog = true },
        {
            Icon(
                painter = painterResource(R.drawable.icon_side_effect),
                contentDescription = null
            )
        },
        {
            // Done stays disabled while state.causes is empty. On click, Save reaches the view
            // model through onEvent before onEventSaved runs, so the save is requested before the
            // caller navigates.
            CareToolButton(
                text = stringResource(id = R.string.modal_done_button),
                variant = CareToolButtonVariant.Primary,
                enabled = state.causes.isNotEmpty(),
                onClick = {
                    onEvent(SideEffectLoggingEvent.Save)
                    onEventSaved()
                }
            )
        },
        Modifier.testTag("SPLF_SIDE_EFFECT_ROOT")
    ) {
        // Scrolls vertically so every section stays reachable on short screens; the sections are
        // spaced 16 dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A tapped side effect chip sends ToggleSideEffect with that chip's text. The add chip
            // calls onAddSideEffect, which is passed in here as onBack.
            SideEffectsView(
                causes = state.causes,
                displaySideEffects = state.displaySideEffects,
                onSideEffectAdded = { onEvent(SideEffectLoggingEvent.ToggleSideEffect(it)) },
                onBack = onAddSideEffect,
            )

            // Selecting a cause only emits SelectCause; the highlighted chip changes when a new
            // state carrying that cause arrives.
            CauseView(
                causes = state.causes,
                selectedCause = state.cause,
                onSet = { onEvent(SideEffectLoggingEvent.SelectCause(it)) }
            )

            // Both buttons use weight 1f, so they split the row's width equally after the 8 dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CareToolButton(
                    text = stringResource(id = R.string.edit_note),
                    variant = CareToolButtonVariant.Secondary,
                    iconLeading = R.drawable.icon_chat_bubble,
                    modifier = Modifier.weight(1f),
                    onClick = onEditNotes
                )
                CareToolButton(
                    text = stringResource(id = R.string.sid_sec_rem_button),
                    variant = CareToolButtonVariant.Secondary,
                    iconLeading = R.drawable.icon_trash,
                    modifier = Modifier.weight(1f),
                    onClick = { showDeleteDialog = true }
                )
            }
        }
    }

    if (showDeleteDialog) {
        // Confirming sends Delete to the view model first and only then calls onDelete.
        BaseAlertDialog(
            title = stringResource(id = R.string.sid_sec_del_popup_titel),
            message = stringResource(id = R.string.sid_sec_del_popup_content),
            onDismiss = { showDeleteDialog = false },
            onConfirm = {
                onEvent(SideEffectLoggingEvent.Delete)
                onDelete()
            }
        )
    }

    // Unsaved changes need a confirmation before closing; otherwise close right away
    if (showCloseDialog) {
        // hasChanges is checked during composition each time the flag is set, so an edit made
        // after the last close attempt is still seen. With no changes, onClose runs once from an
        // effect with no dialog and the flag is cleared.
        if (hasChanges()) {
            u4_2.c(
                stringResource(2132018340),
                stringResource(2132018339),
                stringResource(2132019127),
                stringResource(2132019126),
                { showCloseDialog = false },
                onClose,
                closeSheetState
            )
        } else {
            // Keyed on Unit, so the effect runs once each time this branch enters composition.
            // Clearing the flag removes the branch, which lets the next close attempt enter it
            // again and run the effect anew.
            LaunchedEffect(Unit) {
                showCloseDialog = false
                onClose()
            }
        }
    }
}

/**
 * Renders each pair in displaySideEffects as a chip, using first as both the label and the value
 * sent to onSideEffectAdded, and second as the selected state. An icon-only add chip that calls
 * onBack always comes last. FlowRow wraps the chips onto new rows, spaced 8 dp across and 16 dp
 * down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SideEffectsView(
    causes: d_2<SideEffectCauseEnum>,
    displaySideEffects: d_2<Pair<String, Boolean>>,
    onSideEffectAdded: (String) -> Unit,
    onBack: () -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.sid_sec),
            style = TextStyles.current.headingS,
            color = Colors.current.textPrimary
        )

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Side effect chips
            displaySideEffects.forEach { pair ->
                SideEffectChip(
                    text = pair.first,
                    isSelected = pair.second,
                    onClick = { onSideEffectAdded(pair.first) }
                )
            }

            // Add chip button
            CareToolChip(
                asset = R.drawable.icon_add,
                text = stringResource(id = R.string.add_thing),
                isSelected = false,
                visualVariant = CareToolChipVisualVariant.ICON_ONLY,
                onClick = onBack
            )
        }

        // Separates this section from the cause section that Render places after it.
        HorizontalDivider(color = Colors.current.borderDefault)
    }
}

/**
 * Reads the current state value on each recomposition and binds onEvent to the view model.
 * hasChanges is wrapped in a lambda so Render asks the view model only when a close is attempted,
 * not on every recomposition.
 */
@Composable
fun SideEffectLoggingView(
    viewModel: SideEffectLoggingViewModel,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    onAddSideEffect: () -> Unit
) {
    val state = viewModel.viewState.collectAsState().value

    Render(
        state = state,
        onEvent = viewModel::onEvent,
        onEventSaved = onEventSaved,
        onClose = onClose,
        onEditNotes = onEditNotes,
        onDelete = onDelete,
        onAddSideEffect = onAddSideEffect,
        hasChanges = { viewModel.hasChanges() }
    )
}

/**
 * Builds a full-screen page on the surface colour with a back button on top. Below it, a Box holds
 * the search bar and, aligned to its bottom, a button that reports the current selection.
 */
@Composable
fun SideEffectsSearchPageView(
    searchViewModel: SearchViewModel<String>,
    onSideEffectsAdded: (Set<String>) -> Unit,
    onBack: () -> Unit
) {
    L_2.a()
    val context = LocalContext.current
    // Collected as state so the button label and the reported set follow selection changes as they
    // happen.
    val selectedSideEffects = searchViewModel.selectedItems.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.current.surfaceDefault)
            .systemBarsPadding()
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_arrow_left),
                contentDescription = null
            )
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Items are plain strings. Each one is labelled by calling localized with the current
            // context.
            SideEffectSearchBar(
                title = stringResource(id = R.string.sid_sec_item),
                placeholder = stringResource(2132018349),
                supportText = stringResource(2132018356),
                itemLabel = { item -> item.localized(context) },
                searchViewModel = searchViewModel
            )

            // With nothing selected, the button shows the add_items text. Otherwise it shows a
            // string formatted with the selection count, so three selected items format it with 3.
            val buttonText = if (selectedSideEffects.value.isEmpty()) {
                stringResource(id = R.string.add_items)
            } else {
                stringResource(2132018348, selectedSideEffects.value.size)
            }

            // The click lambda reads selectedSideEffects.value when it fires, so it reports the
            // selection at tap time. widthForText receives the label formatted with the fixed
            // count 100 rather than the current count, so the width input does not change as the
            // selection grows.
            l0_2.b(
                buttonText,
                { onSideEffectsAdded(selectedSideEffects.value) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
                    .widthForText(stringResource(2132018348, 100), TextStyles.current.headingS),
                selectedSideEffects.value.toList()
            )
        }
    }
}
