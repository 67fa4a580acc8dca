/*
 * Screen for logging or editing an aura, built in Compose. AuraLoggingView collects the view
 * model's uiState and passes it to AuraLoggingContent, together with the view model's
 * hasUnsavedChanges and onViewAction. AuraLoggingContent keeps only local flags for the delete and
 * close sheets. Every field edit in AuraContent and RescueMedicationFields goes up as an
 * AuraUiEvent. No composable here changes the form state itself, so the screen changes only when
 * the view model emits a new UIState. AuraLoggingCloseDialog edits the same notes through
 * NotesPage.
 */
package com.misano.feature.logging.aura

import com.misano.feature.logging.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.input.ClickableInputField
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.DurationView
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.NotesPage
import com.misano.feature.logging.components.NotesView
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import com.misano.epsy.core.ui.R as UiR
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.medication.QuantityParser
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import java.util.GregorianCalendar

@Composable
internal fun AuraLoggingView(
    viewModel: AuraLoggingViewModel,
    onEventSaved: () -> Unit,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit
) {
    // collectAsState recomposes this view on each new UIState, so every event sent through
    // onViewAction shows up once the view model emits the changed state.
    val state by viewModel.uiState.collectAsState()
    // hasUnsavedChanges is passed as a lambda, not a Boolean. The view model is asked only when a
    // close is requested, so the answer reflects the edits made up to that moment.
    AuraLoggingContent(
        state = state,
        onEventSaved = onEventSaved,
        onEventDeleted = onEventDeleted,
        onClose = onClose,
        onEditNotes = onEditNotes,
        hasUnsavedChanges = { viewModel.hasUnsavedChanges() },
        onViewAction = viewModel::onViewAction
    )
}

@Composable
internal fun AuraLoggingCloseDialog(
    viewModel: AuraLoggingViewModel,
    close: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()

    // Each keystroke goes to the view model as NotesChanged, so this page edits the same notes the
    // main form shows. onBackClicked only closes and sends no event.
    NotesPage(
        showCross = false,
        title = stringResource(R.string.logging_close_dialog_title),
        null,
        placeHolder = stringResource(R.string.logging_close_dialog_subtitle),
        notes = state.notes,
        onNotesChanged = { viewModel.onViewAction(NotesChanged(it)) },
        onBackClicked = close
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AuraLoggingContent(
    state: UIState,
    onEventSaved: () -> Unit,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    hasUnsavedChanges: () -> Boolean,
    onViewAction: (AuraUiEvent) -> Unit
) {
    // Both flags use remember, so they survive recomposition. They are not saved state, though, so
    // they start false again whenever this composable leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showCloseDialog by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scaffoldColors = loggingScaffoldColorsFor(Palette.Aura)
    // System back never leaves the screen directly. It raises the same close request as the
    // scaffold's third argument, so both paths go through the unsaved-changes check below.
    BackHandler {
        showCloseDialog = true
    }

    LoggingScaffold(
        stringResource(id = R.string.aura_logging_title),
        scaffoldColors,
        { showCloseDialog = true },
        { AuraLoggingHeader() },
        {
            // SaveAura is sent before onEventSaved, so the view model receives the save before the
            // caller moves on. Nothing here waits for the save to finish.
            SaveButton(onClick = {
                onViewAction(SaveAura)
                onEventSaved()
            })
        },
    ) {
        AuraContent(state, onViewAction, onEditNotes, onDeleteClick = { showDeleteDialog = true })
    }

    if (showDeleteDialog) {
        // The positive button sends DeleteAura and then calls onEventDeleted without clearing
        // showDeleteDialog. The sheet goes away only when it is dismissed or this screen leaves
        // composition.
        DeleteEventSheet(
            title = stringResource(id = R.string.delete_event_title),
            body = stringResource(id = R.string.delete_event_message),
            onDismissed = { showDeleteDialog = false },
            onPositiveButtonPress = {
                onViewAction(DeleteAura)
                onEventDeleted()
            })
    }

    // With no unsaved changes, onClose runs once from an effect and showCloseDialog is cleared.
    if (showCloseDialog) {
        // Only ask for confirmation when there is something to discard
        if (hasUnsavedChanges()) {
            // Only dismissing clears the flag. The positive button calls onClose directly and
            // leaves showCloseDialog true.
            BottomSheetModal(
                title = stringResource(R.string.aura_log_close),
                body = stringResource(R.string.aura_log_close_no_changes),
                positiveButton = stringResource(id = R.string.d_yes),
                negativeButton = stringResource(id = R.string.d_no),
                onDismissed = { showCloseDialog = false },
                onPositiveButtonPress = onClose,
                sheetState = sheetState
            )
        } else {
            // Because the effect is keyed on Unit, it runs only when this branch enters
            // composition. The flag is cleared first so the branch drops out on the next
            // recomposition, and a later close request enters it again and starts a fresh effect.
            LaunchedEffect(Unit) {
                showCloseDialog = false
                onClose()
            }
        }
    }
}

@Composable
internal fun RescueMedicationSection(
    action: AuraUiAction,
    rescueMedUnits: ImmutableList<MedicationUnit>,
    onViewAction: (AuraUiEvent) -> Unit
) {
    var isExpanded by remember { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier
                .sentryTag("RescueMedication")
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.rescue_medication_subheader),
                style = EpsyTheme.typography.t3,
                color = EpsyTheme.colors.neutralGrey10
            )
            // The weighted spacer takes up the free width, which pushes the switch to the end of
            // the row.
            Spacer(modifier = Modifier.sentryTag("RescueMedication").weight(1f))
            // The checked track uses the aura palette's control colour.
            val trackColor = Palette.Aura.controlColor
            // The switch has no local state. It shows whether action is Used and only
            // reports toggles, so it flips only when the caller passes a new action.
            Switch(
                checked = action is Used,
                onCheckedChange = { checked -> onViewAction(RescueMedsEnabledChangedEvent(checked)) },
                colors = SwitchDefaults.colors(checkedTrackColor = trackColor)
            )
        }
        // The medication fields stay hidden unless action is Used.
        AnimatedVisibility(
            visible = action is Used
        ) {
            val spaceBetweenItems = 4
            Column(
                modifier = Modifier.sentryTag("RescueMedication"),
                verticalArrangement = Arrangement.spacedBy(space = spaceBetweenItems.dp)
            ) {
                // Each field reports its own new value as a separate action.
                if (action is Used) {
                    // The check is repeated because AnimatedVisibility keeps composing its content
                    // during the exit animation, when action is no longer Used. It also
                    // smart-casts action so RescueMedicationFields gets a Used.
                    RescueMedicationFields(action, rescueMedUnits, onViewAction)
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .sentryTag("RescueMedication")
                .padding(top = 8.dp),
            color = EpsyTheme.colors.neutralGrey50
        )
    }
}

/**
 * The form under the header: time, duration, rescue medication, notes and, for a saved aura, the
 * delete button.
 */
@Composable
private fun AuraContent(
    state: UIState,
    onViewAction: (AuraUiEvent) -> Unit,
    onEditNotes: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // This spacer sits outside the padded column, so the 16dp gap under the header does not count
    // toward the column's 32dp spacing.
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Column {
            // GregorianCalendar.from takes a ZonedDateTime, so eventAt keeps its zone when shown.
            // A time edit sends only the hour and minute, and a date edit sends only the date. The
            // view model decides how to merge them into eventAt.
            DateView(
                loggedAt = GregorianCalendar.from(state.eventAt),
                updateTime = { hour, minute -> onViewAction(AuraTimeChangedEvent(hour, minute)) },
                updateDate = { date -> onViewAction(AuraDateChangedEvent(date)) },
            )
            HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
        }
        DurationView(
            duration = state.duration,
            updateDuration = { onViewAction(DurationChanged(it)) },
        )
        // The rescue state is passed as the section's action. Its switch and fields are driven
        // only by whether the value is Used.
        RescueMedicationSection(state.rescueMeds, state.rescueMedUnits, onViewAction)
        NotesView(
            notes = state.notes,
            editNotes = onEditNotes,
        )
        // A new aura can't be deleted, so the button is left out.
        if (state.canDelete) {
            SecondaryButton(
                text = stringResource(R.string.aura_logging_delete),
                onClick = onDeleteClick,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
                secondaryButtonType = SecondaryButtonType.Alert,
                iconType = IconType.EndIcon(icon = painterResource(UiR.drawable.ic_trash))
            )
        }
    }
}

/**
 * Name, dosage and unit of the rescue medication that was taken.
 */
@Composable
private fun RescueMedicationFields(
    rescueMeds: Used,
    rescueMedUnits: ImmutableList<MedicationUnit>,
    onViewAction: (AuraUiEvent) -> Unit,
) {
    // The name is sent unfiltered on every change, unlike the dosage below.
    InputField(
        value = rescueMeds.name,
        label = stringResource(R.string.logging_aura_emergency_medication_name),
        onValueChange = { onViewAction(RescueMedsNameChanged(it)) },
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows rescueMeds.dosage from state. When a keystroke is rejected, no event is
        // sent and the displayed dosage stays as it was.
        InputField(
            value = rescueMeds.dosage,
            label = stringResource(R.string.logging_aura_emergency_medication_dose),
            // Typing that is not a number (digits, one separator at most) is not taken.
            onValueChange = { if (QuantityParser.numberPattern.matches(it)) onViewAction(RescueMedsDosageChanged(it)) },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // Whether the menu is open is local to this composable. It resets to closed whenever these
        // fields leave composition, for example when the switch is turned off.
        var expandDropdownMenu by remember { mutableStateOf(false) }
        Box(modifier = Modifier.weight(1f)) {
            ClickableInputField(
                value = stringResource(rescueMeds.dosageUnit.stringResource),
                label = stringResource(R.string.logging_aura_emergency_medication_unit),
                onClick = { expandDropdownMenu = true },
            )
            DropdownMenu(
                expanded = expandDropdownMenu,
                onDismissRequest = { expandDropdownMenu = false },
            ) {
                // Items appear in the order of rescueMedUnits, and an empty list gives an empty
                // menu. Picking an item closes the menu before the unit is sent, so the menu does
                // not wait for the new state.
                rescueMedUnits.forEach { unit ->
                    DropdownMenuItem(
                        text = { Text(text = stringResource(unit.stringResource), style = EpsyTheme.typography.b2) },
                        onClick = {
                            expandDropdownMenu = false
                            onViewAction(RescueMedsDosageUnitChanged(unit))
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun AuraLoggingHeader() {
    // The illustration is decorative, so it has no content description for accessibility services.
    Icon(
        painter = painterResource(UiR.drawable.aura_logging_illustration),
        contentDescription = null,
        modifier = Modifier.padding(start = 16.dp),
        tint = Palette.Aura.iconColor,
    )
}

/**
 * This is an extension on BoxScope so that align(BottomCenter) can pin the button to the bottom.
 * It can only be called from a BoxScope lambda, such as the slot it fills in LoggingScaffold.
 */
@Composable
private fun androidx.compose.foundation.layout.BoxScope.SaveButton(onClick: () -> Unit) {
    PrimaryButtonBig(
        text = stringResource(R.string.save),
        onClick = onClick,
        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
    )
}
