/*
 * Builds the appointment logging screens in Compose: a notes page, and a form with
 * appointment-type chips, a location field, a reminder switch, a notes button and delete and exit
 * prompts. Both public screens read AppointmentViewModel.uiStateFlow as Compose state, so every
 * field shows the view model's current values. User input flows back as Action values through
 * viewModel.onAction, or through onNotesChanged for notes. View events carried in the state are
 * handed to handleViewEvent. Dialog and sheet visibility lives in local remembered flags inside
 * Render and Reminder, not in the view model.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.misano.feature.logging.appointment.ui

import com.misano.feature.logging.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.FlowChips
import com.misano.feature.logging.components.ConfirmationDialog
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.NotesPage
import com.misano.feature.logging.components.buildState
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import kotlinx.collections.immutable.ImmutableSet
import modifiers.noIndicationClickable
import theme.AppTheme
import app.symptoms.AppointmentTint

/**
 * Shows state.notes in a notes page and writes each edit straight back through onNotesChanged, so
 * Render's notes button, which reads the same state, shows the edited text; close is passed on
 * unchanged as the back action.
 */
@Composable
fun AppointmentTitleBar(
    viewModel: AppointmentViewModel,
    close: () -> Unit
) {
    // Reading .value during composition subscribes this function to the flow, so each new state
    // emission recomposes it with the latest notes.
    val state = viewModel.uiStateFlow.collectAsState().value
    val title = stringResource(R.string.log_appointment_edit_notes_title)
    val placeholder = stringResource(R.string.log_appointment_edit_notes_placeholder)

    // The onEvent lambda is remembered per viewModel, so NotesPage receives the same instance
    // across recompositions while the view model stays the same.
    NotesPage(
        isActive = false,
        title = title,
        subtitle = null,
        placeholder = placeholder,
        notes = state.notes,
        onEvent = remember(viewModel) { { notes -> viewModel.onNotesChanged(notes) } },
        onBack = close,
    )
}

/**
 * Collects state, forwards view events, and turns the view model's methods into the plain
 * callbacks that Render takes, so Render never touches the view model itself.
 */
@Composable
fun AppointmentView(
    viewModel: AppointmentViewModel,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val viewEvent = uiState.viewEvent

    // Keyed on viewEvent, so the handler runs again only when the event value changes; an equal
    // event emitted twice in a row does not restart it.
    LaunchedEffect(viewEvent) {
        // uiState.viewEvent here is the same value the effect was keyed on, because a different
        // value would have cancelled this run and started a new one; onClose goes along with it.
        viewModel.handleViewEvent(uiState.viewEvent, onClose)
    }

    // hasChanges is passed as a function rather than a Boolean, so Render asks for it only once
    // the exit flag is raised; both lambdas are remembered per viewModel to keep their identity
    // stable.
    Render(
        uiState = uiState,
        onClose = onClose,
        onEditNotes = onEditNotes,
        hasChanges = remember(viewModel) { { viewModel.hasChanges() } },
        onAction = remember(viewModel) { { action -> viewModel.onAction(action) } }
    )
}

/**
 * Stacks a title, the h2_2.a input and a divider, 16 dp apart; keyboardOptions carries only the
 * requested KeyboardType.
 */
@Composable
private fun InputArea(
    title: String,
    containerTestTag: String,
    data: String,
    inputType: KeyboardType,
    modifier: Modifier,
    onEvent: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // The wrapper is rebuilt whenever onEvent changes, so a caller that passes a fresh lambda
        // on each composition, as Render does for location, gets a new wrapper every time.
        h2_2.a(
            data,
            containerTestTag,
            remember(onEvent) { { value: String -> onEvent(value) } },
            Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = inputType),
        )
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}

/**
 * The whole row is the click target and the Switch only displays isChecked. For example, with
 * isEnabled true and isChecked false a tap sends ReminderToggled(true); with isEnabled false the
 * same tap sets showDatePicker and sends no action.
 */
@Composable
private fun Reminder(
    isChecked: Boolean,
    isEnabled: Boolean,
    onEvent: (Action) -> Unit
) {
    // The flag is local, so the sheet's visibility is lost if Reminder leaves composition.
    var showDatePicker by remember { mutableStateOf(false) }
    val datePickerState = rememberModalBottomSheetState()

    Column(
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        // Role.Switch marks the clickable row as a switch for accessibility. The remember keys
        // rebuild the click lambda when the checked value, the availability or the callback
        // changes, so a tap never toggles from a stale isChecked.
        Row(
            modifier = Modifier.fillMaxWidth().noIndicationClickable(
                role = Role.Switch,
                onClick = remember(isChecked, onEvent, isEnabled) {
                    {
                        // Without reminders available the sheet explains why instead of toggling
                        if (isEnabled) {
                            onEvent(Action.ReminderToggled(!isChecked))
                        } else {
                            // While reminders are unavailable, tapping the row opens the sheet
                            // instead of sending a toggle.
                            showDatePicker = true
                        }
                    }
                }
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.log_appointment_set_reminder_label),
                modifier = Modifier.weight(weight = 1.0f),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.body
            )
            // The checked track colour follows the current theme, and the other switch colours
            // keep their defaults.
            val trackColor = if (AppTheme.isDarkTheme) AppTheme.colors.toggleDark else AppTheme.colors.toggleLight
            // With onCheckedChange null the Switch takes no input of its own and taps go to the
            // row's handler; enabled = isEnabled greys it out while reminders are unavailable.
            Switch(
                checked = isChecked,
                onCheckedChange = null,
                enabled = isEnabled,
                colors = SwitchDefaults.colors(checkedTrackColor = trackColor)
            )
        }
        HorizontalDivider(color = AppTheme.colors.divider)
    }
    // The sheet stays composed until its dismiss request clears the flag.
    if (showDatePicker) {
        DatePickerDialog(
            sheetState = datePickerState,
            onDismissRequest = { showDatePicker = false }
        )
    }
}

/**
 * Passes ReminderSheetContent to u4_2.a as its content, handing the same sheet state and dismiss
 * callback to both.
 */
@Composable
fun DatePickerDialog(
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {
    u4_2.a(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest
    ) {
        ReminderSheetContent(sheetState, onDismissRequest)
    }
}

/**
 * Takes all its data from uiState and sends every change out through onAction or the other
 * callbacks. It owns only the delete and exit flags and the scroll and sheet states it passes
 * down.
 */
@Composable
private fun Render(
    uiState: AppointmentUiState,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    hasChanges: () -> Boolean,
    onAction: (Action) -> Unit
) {
    // This flag controls the delete confirmation. The sheet flag used for reminders is kept
    // separately inside Reminder.
    var showReminderDialog by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(value = false) }
    // One scroll state is shared by LoggingScaffold and the content Column's verticalScroll, so
    // both track the same scroll position.
    val scaffoldState = rememberScrollState()
    // This sheet state goes to both exit prompts and is separate from the one Reminder creates for
    // its own sheet.
    val datePickerState = rememberModalBottomSheetState()
    val scaffoldColors = buildState(AppointmentTint)

    // System back and the close icon both only raise the exit flag, so every way out passes
    // through the unsaved-changes check below.
    BackHandler(onBack = { showExitDialog = true })

    // The close icon and system back raise the exit flag, but the check icon sends Action.Save
    // directly with no prompt.
    LoggingScaffold(
        title = stringResource(R.string.log_appointment_title),
        colors = scaffoldColors,
        onBack = { showExitDialog = true },
        navigationIcon = {
            Icon(Icons.Default.Close, contentDescription = null)
        },
        actions = {
            IconButton(onClick = { onAction(Action.Save) }) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        modifier = Modifier.testTag(tag = "SPLF_APPOINTMENT_ROOT"),
        scaffoldState = scaffoldState,
        bottomSheetContent = {
            Column(
                modifier = Modifier.verticalScroll(scaffoldState),
                verticalArrangement = Arrangement.spacedBy(space = 16.dp)
            ) {
                WhatFor(uiState.appointmentForOptions, uiState.appointmentFor, onAction)
                InputArea(
                    title = stringResource(R.string.log_appointment_location_label),
                    containerTestTag = stringResource(R.string.log_appointment_location_placeholder),
                    data = uiState.location,
                    inputType = KeyboardType.Text,
                    modifier = Modifier,
                    onEvent = { onAction(Action.LocationChanged(it)) }
                )
                // isReminderAvailable becomes Reminder's isEnabled, which decides whether a tap
                // toggles the reminder or opens the sheet.
                Reminder(uiState.isReminderOn, uiState.isReminderAvailable, onAction)
                // The button's label is the notes text itself. Edits happen in AppointmentTitleBar
                // through onNotesChanged on the same state, so the label updates from the flow.
                TextButton(onClick = onEditNotes) {
                    Text(uiState.notes)
                }
                // Delete is offered only for an entry being edited, never while creating one.
                if (uiState.isEditing) {
                    TextButton(onClick = { showReminderDialog = true }) {
                        Text(stringResource(R.string.log_appointment_delete))
                    }
                }
            }
        }
    )

    // Dismissing only clears the flag. Action.Delete is sent only from the confirm callback.
    if (showReminderDialog) {
        ConfirmationDialog(
            stringResource(R.string.log_appointment_delete_title),
            stringResource(R.string.log_appointment_delete_body),
            { showReminderDialog = false },
            remember(onAction) { { onAction(Action.Delete) } }
        )
    }

    if (showExitDialog) {
        // hasChanges is read here rather than held as state, so the check uses the view model's
        // current data at the moment back is pressed. With nothing changed, back closes straight
        // away and no dialog is composed.
        if (hasChanges()) {
            // When editing, Save is passed as the confirm callback and onClose as onCancel. For a
            // new entry, onClose itself takes the confirm slot.
            if (uiState.isEditing) {
                // Both prompts get a dismiss callback that only clears the flag. Dismissing leaves
                // the screen open, and a later back press raises the flag again.
                u4_2.c(
                    stringResource(R.string.log_appointment_exit_dialog_title),
                    stringResource(R.string.log_appointment_exit_dialog_body),
                    stringResource(R.string.log_appointment_exit_dialog_positive),
                    stringResource(R.string.log_appointment_exit_dialog_negative),
                    { showExitDialog = false },
                    remember(onAction) { { onAction(Action.Save) } },
                    datePickerState,
                    onCancel = onClose
                )
            } else {
                u4_2.c(
                    stringResource(R.string.log_discard_title),
                    stringResource(R.string.log_discard_body),
                    stringResource(R.string.log_discard_positive),
                    stringResource(R.string.log_discard_negative),
                    { showExitDialog = false },
                    onClose,
                    datePickerState
                )
            }
        } else {
            // The flag is cleared before onClose. Without that it would stay true, a later back
            // press would set it to true again with no state change, and this Unit-keyed effect
            // would not run a second time.
            LaunchedEffect(Unit) {
                showExitDialog = false
                onClose()
            }
        }
    }
}

/**
 * Adds one FilterChip per option and marks a chip selected when it equals selected. A tap sends
 * AppointmentForSelected even for the chip already chosen. With an empty set only the label and
 * divider show.
 */
@Composable
private fun WhatFor(
    options: ImmutableSet<AppointmentFor>,
    selected: AppointmentFor,
    onAction: (Action) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.log_appointment_for_label),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        FlowChips(8) {
            // Chips appear in the iteration order of the ImmutableSet that was passed in.
            options.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onAction(Action.AppointmentForSelected(option)) },
                    label = { Text(option.name) }
                )
            }
        }
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}
