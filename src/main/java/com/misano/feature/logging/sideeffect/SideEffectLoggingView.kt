/*
 * Renders the screen for logging a side-effect event: its date and time, an optional cause, which
 * side effects occurred, notes, and deletion when allowed. SideEffectLoggingView collects the view
 * model's state, builds a UIState from it and hands that to Render, which turns every user edit
 * into an action object passed to viewModel.handleAction. Save and delete each send an action
 * first and only then call their navigation callback, so the view model handles the change before
 * the screen is left. Closing, whether by back press or by the close button, only raises a local
 * flag. Render then either shows a discard sheet or closes at once, depending on whether the view
 * model reports unsaved changes. The two sheet flags are the only state Render keeps itself;
 * everything else arrives through UIState.
 */
package com.misano.feature.logging.sideeffect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.amplify.utils.stringResource as causeStringResource
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.components.RowWithWeight1Wraps
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.chips.MultiSelectChip
import com.misano.epsy.core.ui.designsystem.chips.multiSelectChipColorsFor
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import com.misano.feature.logging.components.NotesView
import com.misano.feature.logging.seizure.AddButton
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import java.util.GregorianCalendar

@Composable
fun SideEffectLoggingView(
    viewModel: SideEffectLoggingViewModel,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    onAddSideEffect: () -> Unit,
) {
    // collectAsState recomposes this function each time the view model's state flow emits, so
    // uiState is rebuilt from the latest values.
    val viewState by viewModel.state.collectAsState()
    // The chips shown are the chosen side effects and those tapped since the log was opened, so a
    // deselected one stays on screen.
    val uiState = UIState(
        eventAt = viewState.eventAt,
        cause = viewState.cause,
        displaySideEffects = (viewState.sideEffects + viewState.toggledSideEffects).toImmutableSet(),
        selectedSideEffects = viewState.sideEffects,
        notes = viewState.notes,
        canDelete = viewState.canDelete,
    )
    // isDirty is passed as a lambda, so it is asked only while the close flag is set and at that
    // moment, not once when this function composes.
    Render(uiState, viewModel::handleAction, onEventSaved, onClose, onEditNotes, onDelete, onAddSideEffect, { viewModel.isDirty() })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Render(
    state: UIState,
    onAction: (SideEffectChange2) -> Unit,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    onAddSideEffect: () -> Unit,
    shouldConfirmClose: () -> Boolean,
) {
    // Both flags are remembered, so they survive recomposition but reset to false when the screen
    // leaves composition.
    var showDeleteSheet by remember { mutableStateOf(false) }
    var showCloseSheet by remember { mutableStateOf(false) }
    // This sheet state is used only by the close-confirmation sheet below.
    val sheetState = rememberModalBottomSheetState()
    val palette = Palette.SideEffect
    val colors = loggingScaffoldColorsFor(palette)

    // Back press does not leave the screen directly; it raises the same flag as the close button,
    // so both routes go through the unsaved-changes check further down.
    BackHandler { showCloseSheet = true }

    // The save button sends SimpleChange.second before calling onEventSaved; swapping the two
    // would navigate away before the view model handled the save action.
    LoggingScaffold(
        title = stringResource(SR.string.logging_side_effect_title),
        colors = colors,
        onCloseClicked = { showCloseSheet = true },
        icon = {
            Icon(
                painter = painterResource(R.drawable.side_effect_logging_illustration),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp),
                tint = palette.iconColor,
            )
        },
        ctas = {
            PrimaryButtonBig(
                text = stringResource(SR.string.logging_side_effect_save),
                onClick = {
                    onAction(SimpleChange.second)
                    onEventSaved()
                },
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                // A log needs a chosen side effect or a note before it can be saved.
                enabled = state.selectedSideEffects.isNotEmpty() || state.notes.isNotBlank(),
            )
        },
    ) {
        // The spacer sits outside the padded column, so it adds vertical space only, with no
        // horizontal inset.
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Column {
                // GregorianCalendar.from takes a ZonedDateTime, so eventAt must be one. Time and
                // date edits go out as separate TimeChanged and DateChanged actions.
                DateView(
                    loggedAt = GregorianCalendar.from(state.eventAt),
                    updateTime = { hour, minute -> onAction(TimeChanged(hour, minute)) },
                    updateDate = { date -> onAction(DateChanged(date)) },
                )
                HorizontalDivider(
                    color = EpsyTheme.colors.neutralGrey50
                )
            }
            // A null cause means none is chosen; CauseView sends null when the chosen cause is
            // tapped again.
            CauseView(
                causes = state.causes,
                selectedCause = state.cause,
                onCauseSelected = { cause -> onAction(CauseChanged(cause)) },
            )
            // Each chip tap sends SideEffectChange with that item, whether it is currently
            // selected or not, and the view model decides the new selection.
            SideEffectsView(
                displaySideEffects = state.displaySideEffects,
                selectedSideEffects = state.selectedSideEffects,
                onSideEffectClicked = { onAction(SideEffectChange(it)) },
                onAddClicked = { onAddSideEffect() },
            )
            NotesView(
                notes = state.notes,
                editNotes = onEditNotes,
            )
            // The delete button only opens a confirmation sheet; nothing is deleted until that
            // sheet's positive button is pressed.
            if (state.canDelete) {
                SecondaryButton(
                    text = stringResource(SR.string.logging_side_effect_delete),
                    onClick = { showDeleteSheet = true },
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
                    secondaryButtonType = SecondaryButtonType.Alert,
                    iconType = IconType.EndIcon(icon = painterResource(R.drawable.ic_trash))
                )
            }
        }
    }

    // On confirm, SimpleChange.first is sent before onDelete, in the same order as for save;
    // dismissing only clears the flag.
    if (showDeleteSheet) {
        DeleteEventSheet(
            title = stringResource(SR.string.logging_side_effect_delete_title),
            body = stringResource(SR.string.logging_side_effect_delete_message),
            onDismissed = { showDeleteSheet = false },
            onPositiveButtonPress = {
                onAction(SimpleChange.first)
                onDelete()
            },
        )
    }

    if (showCloseSheet) {
        // shouldConfirmClose runs on every recomposition while the flag is set. When it returns
        // true the discard sheet is shown; its dismiss clears the flag, and its positive button
        // calls onClose directly.
        if (shouldConfirmClose()) {
            BottomSheetModal(
                title = stringResource(SR.string.logging_side_effect_close_title),
                body = stringResource(SR.string.logging_side_effect_close_body),
                positiveButton = stringResource(SR.string.splf_bottom_sheet_discard_yes),
                negativeButton = stringResource(SR.string.splf_bottom_sheet_discard_no),
                onDismissed = { showCloseSheet = false },
                onPositiveButtonPress = onClose,
                sheetState = sheetState,
            )
        } else {
            // LaunchedEffect(Unit) runs once when this branch enters composition. Clearing the
            // flag first removes the branch, so the effect is not re-entered, and then the screen
            // closes without asking, since nothing needs discarding.
            LaunchedEffect(Unit) {
                showCloseSheet = false
                onClose()
            }
        }
    }
}

/**
 * Shows the causes as single-select chips, where at most one is selected and comparison is by enum
 * equality. Tapping a chip hands the new choice, or null, to onCauseSelected.
 */
@Composable
private fun CauseView(
    causes: ImmutableSet<SideEffectCauseEnum>,
    selectedCause: SideEffectCauseEnum?,
    onCauseSelected: (SideEffectCauseEnum?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(SR.string.logging_side_effect_cause),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )
        RowWithWeight1Wraps(spaceBy = 8.dp) {
            // One chip per entry in causes, in the set's iteration order; the label comes from the
            // aliased stringResource extension on the enum.
            causes.forEach { cause ->
                SingleSelectChip(
                    name = stringResource(cause.causeStringResource),
                    selected = (cause == selectedCause),
                    onClick = {
                        // Tapping the selected cause clears the selection
                        if (cause == selectedCause) onCauseSelected(null)
                        else onCauseSelected(cause)
                    },
                    selectedColors = singleSelectChipColorsFor(Palette.SideEffect),
                )
            }
        }
    }
}

/**
 * Shows the side effects as multi-select chips with the checkbox role, followed by the Add button.
 * A shown item is checked only if it is in selectedSideEffects, so an item that was tapped off
 * stays visible but unchecked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SideEffectsView(
    displaySideEffects: ImmutableSet<SideEffectsEnum>,
    selectedSideEffects: ImmutableSet<SideEffectsEnum>,
    onSideEffectClicked: (SideEffectsEnum) -> Unit,
    onAddClicked: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(SR.string.logging_side_effect_which),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            displaySideEffects.forEach { item ->
                val label = item.getDisplayName(LocalContext.current)
                // Example: with displaySideEffects holding A and B and selectedSideEffects holding
                // only A, both chips show, and only A's is checked.
                val isSelected = (item in selectedSideEffects)
                MultiSelectChip(
                    displayName = label,
                    isSelected = isSelected,
                    selectedColors = multiSelectChipColorsFor(Palette.SideEffect),
                    role = Role.Checkbox,
                    onClick = { onSideEffectClicked(item) },
                )
            }
            // The Add button is the last child of the same FlowRow, so it wraps onto a new line
            // together with the chips.
            AddButton(
                text = stringResource(SR.string.logging_side_effects_add_button),
                onClick = onAddClicked,
            )
        }
        HorizontalDivider(
            color = EpsyTheme.colors.neutralGrey50
        )
    }
}

// region Previews
@Preview(showBackground = true)
@Composable
fun SideEffectLoggingViewDefaultPreview() {
    // Calls Render directly with a default UIState and no view model; shouldConfirmClose returns
    // false, so a close press takes the immediate-close path.
    EpsyTheme {
        Render(
            state = UIState(),
            onAction = {},
            onEventSaved = {},
            onClose = {},
            onEditNotes = {},
            onDelete = {},
            onAddSideEffect = {},
            shouldConfirmClose = { false },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SideEffectLoggingViewEditPreview() {
    // The notes are non-blank, so the save button is enabled even with no side effect selected.
    // shouldConfirmClose returns true, so a close press shows the discard sheet.
    EpsyTheme {
        Render(
            state = UIState(
                notes = "A sample note",
            ),
            onAction = {},
            onEventSaved = {},
            onClose = {},
            onEditNotes = {},
            onDelete = {},
            onAddSideEffect = {},
            shouldConfirmClose = { true },
        )
    }
}
// endregion Previews
