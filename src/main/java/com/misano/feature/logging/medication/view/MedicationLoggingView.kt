/*
 * Draws the medication logging screen and connects it to its view model. MedicationLoggingView
 * collects the view model's UI state, turns a saved-event signal into one of four navigation
 * callbacks, and hands drawing to Render. Render picks a colour palette from hasTaken, keeps its
 * own delete and exit dialog flags, and lays out TakenView (edit mode only), Doses and BottomCtas
 * inside LoggingScaffold. User actions go back as MedicationViewAction values to
 * viewModel.execute, except delete, which must pass the confirmation dialog first. Back presses
 * and the close button share one exit path that asks for confirmation only when the view model
 * reports unsaved changes.
 */
package com.misano.feature.logging.medication.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.medication.core.MedicationTakenStatus

import com.misano.feature.logging.R
import com.misano.feature.logging.components.ConfirmationDialog
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.LoggingScaffoldColors

import kotlinx.collections.immutable.ImmutableList


/**
 * Entry point for the screen: it owns the view model link and the navigation callbacks, while
 * Render stays free of the view model.
 */
@Composable
fun MedicationLoggingView(
    viewModel: MedicationLoggingViewModel,
    onMedicationTaken: () -> Unit,
    onMedicationTakenEarly: () -> Unit,
    onMedicationTakenLate: () -> Unit,
    onMedicationNotTaken: () -> Unit,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState recomposes this function on every new uiState, which restarts the effect
    // below whenever viewEvent changes.
    val uiState by viewModel.uiState.collectAsState()
    // Forwards one-off view events from the view model to the navigation callbacks
    LaunchedEffect(uiState.viewEvent) {
        // The safe cast gives null for any other ViewEvent or for no event, so those cases fall to
        // the else branch. For example, MedicationEventSaved with TakenLate calls only
        // onMedicationTakenLate.
        when ((uiState.viewEvent as? ViewEvent.MedicationEventSaved)?.medicationStatus) {
            MedicationTakenStatus.Taken -> onMedicationTaken()
            MedicationTakenStatus.TakenEarly -> onMedicationTakenEarly()
            MedicationTakenStatus.TakenLate -> onMedicationTakenLate()
            MedicationTakenStatus.NotTaken -> onMedicationNotTaken()
            else -> Unit
        }
        // Sent after the callback on every run of the effect, including the first composition when
        // there may be no event, so the view model learns the current event was handled.
        viewModel.execute(MedicationViewAction.ObservedViewEvent)
    }
    // shouldConfirmClose is a lambda, so isDirty is read when an exit is requested rather than
    // fixed at the time this call is composed.
    Render(
        uiState,
        onEventDeleted,
        onClose,
        shouldConfirmClose = { viewModel.isDirty() },
        onEvent = {
            viewModel.execute(it)
        }
    )
}

/**
 * Draws the screen from uiState plus two local dialog flags. Every action leaves through onEvent,
 * onEventDeleted or onClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Render(
    uiState: UIState,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit,
    shouldConfirmClose: () -> Boolean,
    onEvent: (MedicationViewAction) -> Unit,
) {
    // hasTaken true selects TakenMedication and false selects NotTakenMedication. Changing this
    // value drives the colour animations below.
    val tint: Palette = if (uiState.hasTaken)
        Palette.TakenMedication
    else
        Palette.NotTakenMedication
    // Main, text and icon colours fade to the new palette. The icon reuses the palette's
    // textColor, while borderColor is passed unanimated and switches at once.
    val mainColorState = animateColorAsState(tint.mainColor, label = "mainColorState")
    val textColorState = animateColorAsState(tint.textColor, label = "textColorState")
    val iconColorState = animateColorAsState(tint.textColor, label = "iconColorState")
    // These flags live in remember, so they survive recomposition but reset if the composable
    // leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }
    // The sheet state is created on every pass, not only when the exit sheet shows, so it stays
    // the same object while the sheet opens and closes.
    val sheetState = rememberModalBottomSheetState()

    // Back presses are caught while Render is composed and follow the same exit path as the close
    // button, never closing the screen directly.
    BackHandler { showExitDialog = true }

    LoggingScaffold(
        title = stringResource(R.string.medication_logging_screen_title_text),
        colors = LoggingScaffoldColors(
            mainColor = mainColorState.value,
            borderColor = tint.borderColor,
            textColor = textColorState.value,
        ),
        onCloseClicked = { showExitDialog = true },
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_medication_fill),
                contentDescription = null,
                tint = iconColorState.value
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The yes/no chips appear only in edit mode. Outside edit mode the two bottom
                // buttons carry the same choice instead.
                if (uiState.isEdit) {
                    TakenView(
                        isTaken = uiState.hasTaken,
                        onEvent = onEvent
                    )
                }
                // The dose list shows in both modes, and its icons follow the same hasTaken flag
                // as the palette.
                Doses(
                    doses = uiState.doses,
                    isTaken = uiState.hasTaken
                )
            }
        },
        ctas = {
            BottomCtas(
                isEdit = uiState.isEdit,
                // The scaffold's action slot is a Box: the buttons sit at its bottom.
                modifier = Modifier.align(Alignment.BottomCenter),
                onEvent = { event ->
                    // Deleting asks for confirmation first
                    if (event is MedicationViewAction.DeleteClicked) {
                        // Delete is held back here. The view model only receives DeleteClicked from
                        // the confirmation dialog below, never directly from the buttons.
                        showDeleteDialog = true
                    } else {
                        // Every action except DeleteClicked, such as MedicationTakenClicked,
                        // reaches the view model unchanged.
                        onEvent(event)
                    }
                }
            )
        }
    )

    // Dismissing only clears the flag. Confirming runs the two steps below in order.
    if (showDeleteDialog) {
        ConfirmationDialog(
            stringResource(R.string.medication_logging_screen_delete_dialog_title_text),
            stringResource(R.string.medication_logging_screen_delete_dialog_message_text),
            { showDeleteDialog = false },
            {
                // The view model receives the delete action first, and then the caller is told to
                // navigate away.
                onEvent(MedicationViewAction.DeleteClicked)
                onEventDeleted()
            }
        )
    }
    // Set by the back handler or the close button. The check below decides whether a sheet shows
    // or the screen closes at once.
    if (showExitDialog) {
        // Closing only asks for confirmation when the caller requires it
        if (shouldConfirmClose()) {
            // Argument order: title, message, confirm text, cancel text, then the dismiss action
            // that clears the flag, then onClose as the confirm action.
            BottomSheetModal(
                stringResource(R.string.medication_logging_screen_exit_dialog_title_text),
                stringResource(R.string.medication_logging_screen_exit_dialog_message_text),
                stringResource(R.string.discard_changes_confirm_cta_text),
                stringResource(R.string.discard_changes_cancel_cta_text),
                { showExitDialog = false },
                onClose,
                sheetState
            )
        } else {
            // onClose runs as an effect after composition rather than during it. Clearing the flag
            // first removes this branch on the next pass, so the effect does not start again.
            LaunchedEffect(Unit) {
                showExitDialog = false
                onClose()
            }
        }
    }
}

/**
 * Yes/no choice for edit mode. Both chips read the same isTaken flag, so exactly one is selected
 * at any time.
 */
@Composable
fun TakenView(
    isTaken: Boolean,
    onEvent: (MedicationViewAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.medication_logging_screen_taken_section_title_text),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected when isTaken is true and uses the taken palette, matching the tint Render
            // picks for the same state.
            SingleSelectChip(
                name = stringResource(R.string.medication_logging_screen_taken_section_yes_option_text),
                selected = isTaken,
                selectedColors = singleSelectChipColorsFor(Palette.TakenMedication),
                modifier = Modifier
                    .weight(1f),
                onClick = { onEvent(MedicationViewAction.MedicationTakenClicked) },
            )

            // Selected whenever the yes chip is not. Tapping either chip only sends an action; the
            // selection changes only when a new hasTaken arrives in uiState.
            SingleSelectChip(
                name = stringResource(R.string.medication_logging_screen_taken_section_no_option_text),
                selected = !isTaken,
                selectedColors = singleSelectChipColorsFor(Palette.NotTakenMedication),
                modifier = Modifier
                    .weight(1f),
                onClick = { onEvent(MedicationViewAction.MedicationNotTakenClicked) },
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = EpsyTheme.colors.neutralGrey50
        )
    }
}


/**
 * Lists each dose string as its own row under a heading. An empty list shows only the heading.
 */
@Composable
fun Doses(
    doses: ImmutableList<String>,
    isTaken: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.medication_logging_screen_edit_section_title_text),
            modifier = Modifier
                .padding(bottom = 16.dp),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3
        )
        // Each line gets a row plus a divider beneath it, so the last dose is followed by a
        // divider too.
        doses.forEach { line ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every row shows the same icon, a checkmark when taken and an x-mark when not;
                // the rows are never marked one by one.
                Image(
                    painter = painterResource(id = if(isTaken) R.drawable.ic_checkmark_circle else R.drawable.ic_xmark_circle),
                    contentDescription = null
                )
                Text(
                    text = line,
                    modifier = Modifier
                        .weight(1f),
                    color = EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.b2
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = EpsyTheme.colors.neutralGrey50
            )
        }
    }
}

/**
 * Action buttons for the scaffold's bottom slot. The modifier comes from the caller, and 16dp
 * padding is added around the row.
 */
@Composable
fun BottomCtas(
    isEdit: Boolean,
    modifier: Modifier,
    onEvent: (MedicationViewAction) -> Unit
) {
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isEdit) {
            // The only edit-mode button sends DeleteClicked, so the wrapper in Render turns it into
            // the delete confirmation rather than an immediate delete.
            PrimaryButton(
                stringResource(R.string.medication_logging_screen_edit_close_cta_text),
                onClick = remember(onEvent) { { onEvent(MedicationViewAction.DeleteClicked) } }
            )
        }
        else {
            // Reuses the "no" chip text. Its weight of 1 matches the primary button's weight, so
            // the two share the row width equally.
            SecondaryButton(
                stringResource(R.string.medication_logging_screen_taken_section_no_option_text),
                onClick = remember(onEvent) { { onEvent(MedicationViewAction.MedicationNotTakenClicked) } },
                modifier = Modifier
                    .weight(1f)
            )
            // Sends MedicationTakenClicked, the same action as the "yes" chip in edit mode.
            // remember(onEvent) rebuilds the click lambda only when onEvent changes.
            PrimaryButton(
                stringResource(R.string.medication_logging_screen_taken_section_yes_option_text),
                onClick = remember(onEvent) { { onEvent(MedicationViewAction.MedicationTakenClicked) } },
                modifier = Modifier
                    .weight(1f)
            )
        }
    }
}
