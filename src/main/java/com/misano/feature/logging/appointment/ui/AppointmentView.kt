/*
 * Draws the screen for logging or editing an appointment and turns user input into
 * `AppointmentUiEvent` values for the `AppointmentViewModel`. `AppointmentView` collects the view
 * model's `UIState`, reacts to one-shot view events, and hands rendering to `Render`. `Render`
 * reads every field value from that state, sends each change through `execute`, and keeps only
 * local flags for which confirmation sheet is open. Closing, whether by system back or the close
 * icon, always goes through one decision that depends on `isDirty()` and `isEdit`. `Reminder`,
 * `WhatFor` and `InputArea` are stateless sections fed from the same state.
 */
package com.misano.feature.logging.appointment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.components.RowWithWeight1Wraps
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.epsy.core.ui.utils.StatusBarEffect
import com.misano.epsy.core.ui.utils.forceBringIntoView
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.NotesView
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import kotlinx.collections.immutable.ImmutableSet
import java.util.GregorianCalendar

@Composable
internal fun AppointmentView(
    viewModel: AppointmentViewModel,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    // The effect is keyed on the event value, so it restarts whenever a different event arrives.
    // Deletion or creation closes the screen first. Any non-null event is then reported back as
    // `ObservedViewEvent`, including events that do not close the screen.
    LaunchedEffect(uiState.viewEvent) {
        when (uiState.viewEvent) {
            ViewEvent.AppointmentDeleted,
            is ViewEvent.AppointmentCreated,
                -> onClose()
            else -> Unit
        }
        if (uiState.viewEvent != null) {
            viewModel.handleAction(ObservedViewEvent.INSTANCE)
        }
    }

    // `shouldConfirmClose` is a lambda, not a value, so `isDirty()` is asked only when a close
    // request is being resolved in `Render`.
    Render(
        state = uiState,
        onClose = onClose,
        onEditNotes = onEditNotes,
        shouldConfirmClose = { viewModel.isDirty() },
        execute = { viewModel.handleAction(it) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Render(
    state: UIState,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    shouldConfirmClose: () -> Boolean,
    execute: (AppointmentUiEvent) -> Unit,
) {

    // Both flags use plain `remember`, not `rememberSaveable`, so an open sheet is forgotten on
    // configuration change.
    var showDeleteSheet by remember { mutableStateOf(false) }
    var showCloseSheet by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // The two close-sheet variants share this one state. Only one of them can be in composition at
    // a time.
    val bottomSheetState = rememberModalBottomSheetState()

    val colors = Palette.Appointment
    val loggingScaffoldColors = loggingScaffoldColorsFor(colors)

    StatusBarEffect(colors.statusBarColor, state.isLoading)

    // System back does not leave the screen directly. It opens the same close flow as the close
    // icon.
    BackHandler {
        showCloseSheet = true
    }

    LoggingScaffold(
        title = stringResource(R.string.splf_appointment_title),
        colors = loggingScaffoldColors,
        onCloseClicked = { showCloseSheet = true },
        icon = {
            Icon(
                painter = painterResource(UiR.drawable.appointment_logging_illustration),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp),
                tint = colors.iconColor,
            )
        },
        ctas = {
            PrimaryButtonBig(
                text = stringResource(R.string.splf_appointment_save_cta),
                onClick = { execute(SaveClicked) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
            )
        },
        scrollState = scrollState,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = spacedBy(32.dp),
        ) {
            // `GregorianCalendar.from` takes a `ZonedDateTime`, so `eventAt` is converted here.
            // Date and time edits go back as separate events: hour plus minute, or epoch millis.
            Column {
                DateView(
                    loggedAt = GregorianCalendar.from(state.eventAt),
                    updateTime = { hour, minute -> execute(TimeChangedEvent(hour, minute)) },
                    updateDate = { epochMillis -> execute(DateChangedEvent(epochMillis)) },
                )

                HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
            }
            Reminder(
                isChecked = state.reminderActive,
                canSetReminder = state.canSetReminder,
                onSwitchChecked = { execute(ReminderChangedEvent(it)) }
            )
            WhatFor(
                forChoices = state.appointmentForChoices,
                currentForChoice = state.appointmentFor,
                onForChoiceSelected = { execute(ForChanged(it)) }
            )
            // Both text inputs use the screen's scroll state through `forceBringIntoView`. The
            // first uses IME Next and the last uses Done.
            InputArea(
                modifier = Modifier.forceBringIntoView(scrollState),
                title = stringResource(R.string.splf_appointment_type_title),
                hint = stringResource(R.string.splf_appointment_type_hint),
                value = state.type,
                imeAction = ImeAction.Next,
                onValueUpdate = { execute(TypeChanged(it)) },
            )
            InputArea(
                modifier = Modifier.forceBringIntoView(scrollState),
                title = stringResource(R.string.splf_appointment_who_title),
                hint = stringResource(R.string.splf_appointment_who_hint),
                value = state.whoIsItWith,
                imeAction = ImeAction.Done,
                onValueUpdate = { execute(WhoChanged(it)) },
            )
            // Notes are not edited inline. A tap calls `onEditNotes` directly and bypasses
            // `execute` and the view model.
            NotesView(
                notes = state.notes,
                notesPlaceholder = R.string.splf_appointment_notes_hint,
                editNotes = onEditNotes,
            )
            // Delete appears only for an existing appointment. The button only opens a
            // confirmation sheet; `DeleteClicked` is sent only from that sheet's positive button,
            // and the close follows from the `AppointmentDeleted` event handled in
            // `AppointmentView`.
            if (state.isEdit) {
                SecondaryButton(
                    text = stringResource(id = R.string.splf_appointment_delete_cta),
                    onClick = { showDeleteSheet = true },
                    secondaryButtonType = SecondaryButtonType.Alert,
                    modifier = Modifier
                        .align(CenterHorizontally)
                        .padding(horizontal = 40.dp),
                    iconType = IconType.EndIcon(painterResource(UiR.drawable.ic_trash)),
                )
            }
        }
    }

    if (showDeleteSheet) {
        DeleteEventSheet(
            title = stringResource(R.string.splf_appointment_delete_title),
            body = stringResource(R.string.splf_appointment_delete_message),
            onDismissed = { showDeleteSheet = false },
            onPositiveButtonPress = { execute(DeleteClicked) },
        )
    }

    // There are three outcomes. Unchanged data closes at once. A changed existing appointment
    // offers to save, where positive sends `SaveClicked` and negative closes without saving. A
    // changed new appointment asks to discard, where positive closes.
    if (showCloseSheet) {
        if (shouldConfirmClose()) {
            if (state.isEdit) {
                // Only this variant passes an explicit empty `onDismissRequest`; the discard
                // variant below keeps its default.
                BottomSheetModal(
                    title = stringResource(R.string.splf_appointment_discard_title),
                    body = stringResource(R.string.splf_appointment_discard_body),
                    positiveButton = stringResource(R.string.splf_appointment_discard_cta_positive),
                    negativeButton = stringResource(R.string.splf_appointment_discard_cta_negative),
                    onDismissed = { showCloseSheet = false },
                    onPositiveButtonPress = { execute(SaveClicked) },
                    sheetState = bottomSheetState,
                    onNegativeButtonPress = onClose,
                    onDismissRequest = {},
                )
            } else {
                BottomSheetModal(
                    title = stringResource(R.string.splf_appointment_close_title),
                    body = stringResource(R.string.splf_appointment_close_body),
                    positiveButton = stringResource(R.string.splf_bottom_sheet_discard_yes),
                    negativeButton = stringResource(R.string.splf_bottom_sheet_discard_no),
                    onDismissed = { showCloseSheet = false },
                    onPositiveButtonPress = onClose,
                    sheetState = bottomSheetState,
                )
            }
        } else {
            // `onClose` runs inside an effect so it is not called during composition. Resetting
            // the flag first lets a later close request start fresh if the screen is still shown.
            LaunchedEffect(Unit) {
                showCloseSheet = false
                onClose()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Reminder(isChecked: Boolean, canSetReminder: Boolean, onSwitchChecked: (Boolean) -> Unit) {

    // The reminder section owns its own sheet flag and sheet state, separate from the screen-level
    // close sheets.
    var showReminderBottomSheet by remember { mutableStateOf(false) }
    val bottomSheetState = rememberModalBottomSheetState()

    Column(verticalArrangement = spacedBy(16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noIndicationClickable(role = Role.Switch) {
                    // The whole row acts as the toggle. For example, with `isChecked` true and
                    // `canSetReminder` true, a tap sends false. When reminders can't be set, the
                    // tap opens the explanation sheet instead of sending anything.
                    if (canSetReminder) onSwitchChecked(!isChecked) else {
                        showReminderBottomSheet = true
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = CenterVertically
        ) {
            Text(
                text = stringResource(R.string.splf_appointment_reminder),
                style = EpsyTheme.typography.t3,
                color = EpsyTheme.colors.neutralGrey10,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // `onCheckedChange` is null, so the switch is only drawn and the row handles clicks.
            // `enabled` false greys it out when reminders are unavailable.
            Switch(
                checked = isChecked,
                onCheckedChange = null,
                enabled = canSetReminder,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Palette.Appointment.controlColor,
                ),
            )
        }
        HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
    }

    if (showReminderBottomSheet) {
        ReminderDisabledBottomSheet(
            sheetState = bottomSheetState,
            onDismissRequest = { showReminderBottomSheet = false },
        )
    }
}

/**
 * Chips appear in the set's iteration order. A chip is selected by equality with
 * `currentForChoice`, so at most one is highlighted, and none if the current value is not in the
 * set.
 */
@Composable
private fun WhatFor(
    forChoices: ImmutableSet<AppointmentFor>,
    currentForChoice: AppointmentFor,
    onForChoiceSelected: (AppointmentFor) -> Unit,
) {
    Column(verticalArrangement = spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.splf_appointment_for_title),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )
        RowWithWeight1Wraps(
            spaceBy = 8.dp,
        ) {
            forChoices.forEach { forChoice ->
                SingleSelectChip(
                    name = stringResource(forChoice.stringRes),
                    selected = forChoice == currentForChoice,
                    selectedColors = singleSelectChipColorsFor(Palette.Appointment),
                    onClick = { onForChoiceSelected(forChoice) },
                )
            }
        }
        HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
    }
}

/**
 * The field holds no text of its own. Each keystroke goes out through `onValueUpdate`, and the
 * shown text changes only when `value` comes back updated. The hint is used as both label and
 * placeholder.
 */
@Composable
private fun InputArea(
    title: String,
    hint: String,
    value: String,
    imeAction: ImeAction,
    modifier: Modifier = Modifier,
    onValueUpdate: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = spacedBy(16.dp),
    ) {
        Text(
            text = title,
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )
        InputField(
            value = value,
            label = hint,
            placeholder = hint,
            onValueChange = onValueUpdate,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
        )
        HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
    }
}

/**
 * The preview uses a default `UIState` for a new appointment with no-op callbacks.
 * `shouldConfirmClose` is false, so a close request would go straight to the empty `onClose`, and
 * the delete button is hidden.
 */
@PreviewLightDark
@Composable
fun AppointmentViewDefaultPreview() {
    EpsyTheme {
        Render(
            state = UIState(isEdit = false),
            onClose = {},
            onEditNotes = {},
            shouldConfirmClose = { false },
            execute = {},
        )
    }
}
