/*
 * Builds the screen for logging a single medication dose. SingleMedDoseLoggingView collects the
 * view model's UI state and hands it to the private Render, which lays out the date and time, the
 * medication name, dose and unit, any default medication chips, the emergency switch, the notes
 * and, when allowed, a delete button. Each user edit becomes a SingleDoseViewAction sent through
 * execute, while navigation leaves through the caller's callbacks. Render keeps only two local
 * flags, one for the delete sheet and one for the close sheet. A close request asks
 * shouldConfirmClose whether to show a discard sheet or to close at once.
 */
package com.misano.feature.logging.singlemeddose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.GroupButton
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
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import com.misano.feature.logging.components.NotesView
import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.medication.QuantityParser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import java.util.GregorianCalendar

/**
 * Connects the view model to Render. isDirty is wrapped in a lambda rather than read once, so it
 * is queried at the moment a close is being handled.
 */
@Composable
fun SingleMedDoseLoggingView(
    viewModel: SingleMedDoseLoggingViewModel,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
) {
    // collectAsState recomposes this function whenever uiState emits a new value, and Render
    // always receives the latest snapshot.
    val state by viewModel.uiState.collectAsState()
    Render(
        uiState = state,
        execute = viewModel::execute,
        onEventSaved = onEventSaved,
        onClose = onClose,
        onEditNotes = onEditNotes,
        onDelete = onDelete,
        shouldConfirmClose = { viewModel.isDirty() }
    )
}

/**
 * Takes all displayed data from uiState and remembers only the sheet flags and the sheet state.
 * This lets the previews drive it directly with fixed states and no-op callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Render(
    uiState: UIState,
    execute: (SingleDoseViewAction) -> Unit,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    shouldConfirmClose: () -> Boolean
) {

    // True while the delete confirmation is shown. The delete button sets it and dismissing the
    // sheet clears it.
    var showDeleteSheet by remember {
        mutableStateOf(
            false
        )
    }
    // Both the system back gesture and the scaffold's close button only set this flag, so both
    // routes pass through the same confirmation check below.
    var showCloseSheet by remember {
        mutableStateOf(
            false
        )
    }
    // Remembered here rather than inside the close branch, so the discard sheet keeps one state
    // object across recompositions.
    val modalSheetState = rememberModalBottomSheetState()
    val palette = Palette.MedDose

    // Intercepts system back while this screen is composed and turns it into a close request
    // instead of leaving immediately.
    BackHandler {
        showCloseSheet = true
    }

    // The trailing lambda is the scrollable body, while ctas holds the save button anchored to the
    // bottom of the scaffold.
    LoggingScaffold(
        title = stringResource(id = R.string.logging_single_dose_title),
        colors = loggingScaffoldColorsFor(palette),
        onCloseClicked = { showCloseSheet = true },
        icon = {
            Icon(
                painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.medication_logging_illustration),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp),
                tint = palette.iconColor
            )
        },
        ctas = {
            PrimaryButtonBig(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                text = stringResource(id = R.string.logging_single_dose_save),
                onClick = {
                    execute(SingleDoseViewAction.SaveClicked)
                    onEventSaved()
                }
            )
        }
    ) {
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // DateView takes a Calendar, so uiState.eventAt, which must be a ZonedDateTime for
            // GregorianCalendar.from, is converted again on every recomposition.
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The date and time values from DateView are forwarded unchanged.
                DateView(
                    loggedAt = GregorianCalendar.from(uiState.eventAt),
                    updateTime = { hour, minute -> execute(SingleDoseViewAction.TimeChanged(hour, minute)) },
                    updateDate = { execute(SingleDoseViewAction.DateChanged(it)) }
                )
                HorizontalDivider(
                    color = EpsyTheme.colors.neutralGrey50
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the whole execute function because it sends several kinds of action:
                // name, dose, unit and default medication choice.
                MedicationView(
                    medicationName = uiState.singleDoseName,
                    medicationDose = uiState.singleDoseDosage,
                    dosageUnit = uiState.singleDoseDosageUnit,
                    dosageUnits = uiState.medUnits,
                    defaultMedications = uiState.defaultMeds,
                    selectedMedication = uiState.selectedMedication,
                    execute = execute
                )

                // Receives only a Boolean callback, which is wrapped here into
                // SingleDoseIsEmergencyChanged.
                EmergencyMedView(
                    isEmergencyMed = uiState.isEmergencyMedication,
                    onEmergencyMedChanged = { execute(SingleDoseViewAction.SingleDoseIsEmergencyChanged(it)) }
                )
                // Notes are displayed from uiState but edited through onEditNotes, not through
                // execute.
                NotesView(
                    notes = uiState.notes,
                    editNotes = onEditNotes
                )
            }

            // The delete button appears only when uiState.canDelete is true. Among the previews,
            // only the edit preview sets it.
            if (uiState.canDelete) {
                SecondaryButton(
                    text = stringResource(id = R.string.logging_single_dose_delete),
                    onClick = { showDeleteSheet = true },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 40.dp),
                    secondaryButtonType = SecondaryButtonType.Alert,
                    iconType = IconType.EndIcon(
                        icon = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_trash)
                    )
                )

            }


        }

    }

    // A positive press first dispatches DeleteClicked to the view model, then calls onDelete for
    // navigation, in that order.
    if (showDeleteSheet) {

        DeleteEventSheet(
            title = stringResource(R.string.logging_single_dose_delete_title),
            body = stringResource(R.string.logging_single_dose_delete_message),
            onDismissed = { showDeleteSheet = false },
            onPositiveButtonPress = {
                execute(SingleDoseViewAction.DeleteClicked)
                onDelete()
            }
        )
    }
    if (showCloseSheet) {
        // Evaluated during composition each time this branch runs with the flag set. A true result
        // shows the discard sheet and a false result closes straight away.
        if (shouldConfirmClose()) {
            // Confirming discards the changes by calling onClose. Dismissing only clears the flag
            // and keeps the user on the screen.
            BottomSheetModal(
                title = stringResource(id = R.string.logging_single_dose_close_title),
                body = stringResource(id = R.string.logging_single_dose_close_body),
                positiveButton = stringResource(id = R.string.splf_bottom_sheet_discard_yes),
                negativeButton = stringResource(id = R.string.splf_bottom_sheet_discard_no),
                onDismissed = { showCloseSheet = false },
                onPositiveButtonPress = onClose,
                sheetState = modalSheetState
            )
        } else {
            // Keyed on Unit, so it runs once when this branch enters composition, which keeps
            // onClose out of composition itself. For example, when nothing has changed, back sets
            // the flag, the next recomposition finds no change to confirm, and the effect clears
            // the flag and closes.
            LaunchedEffect(Unit) {
                showCloseSheet = false
                onClose()
            }
        }
    }
}

/**
 * Groups the medication inputs: a name field, a dose field with a unit picker, and optional chips
 * for default medications. Every change goes out as an action, and all shown values come back from
 * the caller's state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MedicationView(medicationName: String,
                           medicationDose: String,
                           dosageUnit: MedicationUnit,
                           dosageUnits: ImmutableList<MedicationUnit>,
                           defaultMedications: ImmutableSet<MedicationDomain>,
                           selectedMedication: MedicationDomain?,
                           execute: (SingleDoseViewAction) -> Unit) {
    // Opened by the unit button and closed either by picking a unit or by dismissing the menu.
    var expandDropdownMenu by remember {
        mutableStateOf(
            false
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.logging_single_dose_medication_title),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // Controlled field: each keystroke sends SingleDoseNameChanged, and the text shown changes
        // only once medicationName comes back updated.
        InputField(
            value = medicationName,
            label = stringResource(id = R.string.logging_aura_emergency_medication_name),
            onValueChange = { execute(SingleDoseViewAction.SingleDoseNameChanged(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        )
        // The dose field is controlled too, so an edit rejected by the pattern sends no action and
        // the field keeps its previous medicationDose. KeyboardType.Number only selects the soft
        // keyboard and does not filter pasted text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Typing that is not a number (digits, one separator at most) is not taken.
            InputField(
                value = medicationDose,
                label = stringResource(id = R.string.logging_aura_emergency_medication_dose),
                onValueChange = { if (QuantityParser.numberPattern.matches(it)) execute(SingleDoseViewAction.SingleDoseDosageChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // The Box makes the button the anchor for the DropdownMenu, so the menu opens next to
            // the unit button.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(
                        Alignment.CenterVertically
                    )
            ) {
                // Shows the localized name of the currently selected unit. The 56 dp minimum
                // height keeps it level with the dose field.
                GroupButton(
                    title = stringResource(id = R.string.logging_aura_emergency_medication_unit),
                    body = stringResource(id = dosageUnit.stringResource),
                    modifier = Modifier.requiredHeightIn(min = 56.dp),
                    onClick = {
                        expandDropdownMenu = true
                    }
                )
                DropdownMenu(
                    expanded = expandDropdownMenu,
                    onDismissRequest = {
                        expandDropdownMenu = false
                    }
                ) {

                    // Lists one item per unit in the order of dosageUnits. Picking one dispatches
                    // the change and then closes the menu.
                    for (unit in dosageUnits) {
                        DropdownMenuItem(
                            text = { Text(text = stringResource(id = unit.stringResource)) },
                            onClick = {
                                execute(SingleDoseViewAction.SingleDoseDosageUnitChanged(unit))
                                expandDropdownMenu = false
                            }
                        )
                    }
                }
            }
        }

        // The chip row is skipped entirely when there are no default medications, along with its
        // top padding.
        if (defaultMedications.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {

                // A chip is marked selected by equality with selectedMedication, so a null
                // selection leaves every chip unselected. Chips follow the set's iteration order
                // and are labelled with the compound.
                defaultMedications.forEach { medicationDomain ->
                    SingleSelectChip(
                        name = medicationDomain.compound,
                        modifier = Modifier.wrapContentWidth(),
                        selected = selectedMedication == medicationDomain,
                        selectedColors = singleSelectChipColorsFor(Palette.MedDose),
                        onClick = { execute (SingleDoseViewAction.DefaultMedClicked(medicationDomain))}
                    )
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = EpsyTheme.colors.neutralGrey50
        )
    }

}

/**
 * Stateless row with a label and a switch. The checked value comes only from the caller, so the
 * switch moves only after the state update arrives.
 */
@Composable
private fun EmergencyMedView(
    isEmergencyMed: Boolean,
    onEmergencyMedChanged: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.logging_single_dose_medication_is_emergency),
                style = EpsyTheme.typography.t3,
                color = EpsyTheme.colors.neutralGrey10
            )

            // The weighted spacer takes up the remaining width, pushing the switch to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = isEmergencyMed,
                onCheckedChange = onEmergencyMedChanged,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Palette.MedDose.controlColor
                )
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = EpsyTheme.colors.neutralGrey50
        )

    }
}

/**
 * Uses the defaults of UIState, and shouldConfirmClose returns false, so a close would not show
 * the discard sheet.
 */
@Composable
@PreviewLightDark
fun SingleDoseLoggingViewDefaultPreview() {
    EpsyTheme {
        Render(UIState(), {}, {}, {}, {}, {}, { false })
    }
}

@Composable
@PreviewLightDark
fun SingleDoseLoggingViewEditPreview() {
    EpsyTheme {
        // Shows an existing entry with a name and notes. canDelete makes the delete button
        // visible, and shouldConfirmClose returns true.
        Render(UIState(singleDoseName = "Midazolam", notes = "A sample note", canDelete = true), {}, {}, {}, {}, {}, { true })
    }
}
