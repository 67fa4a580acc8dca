/*
 * Builds the Compose screens for logging a single medication dose. SingleMedDoseLoggingView
 * collects the view model's uiState and passes it to SingleMedDoseContent. That composable lays
 * out an emergency switch, the medication fields, notes and a delete button inside a logging
 * scaffold. Every user edit goes back as a SingleMedDoseViewAction through the onDismiss callback
 * to viewModel.onViewAction, and navigation callbacks run after those actions. Remembered flags
 * decide when the delete dialog and the close confirmation appear. SingleMedDoseHeader shows a
 * notes page that reads and edits the notes in the same uiState.
 */
package com.misano.feature.logging.singlemeddose

import com.misano.feature.logging.R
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.u_2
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.SelectorField
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.feature.logging.components.LoggingComposables
import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.symptoms.LocalAppColors
import theme.LocalDarkTheme
import theme.LocalTextStyles
import theme.MedicationScaffoldStyle

/**
 * Stateless row: the switch shows only `checked`, so a toggle appears only once the caller passes
 * the new value back after onCheckedChange.
 */
@Composable
fun EmergencyMedView(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.epsy_is_this_an_emergency_or_rescue_medication),
                style = LocalTextStyles.current.body,
                color = LocalAppColors.current.textPrimary
            )
            // Weight 1f takes all the width left over, which pushes the switch to the end of the
            // row whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            // The switch colour follows the dark/light theme
            val trackColor = if (LocalDarkTheme.current) {
                LocalAppColors.current.switchColorDark
            } else {
                LocalAppColors.current.switchColorLight
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = u_2.u(trackColor)
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.divider
        )
    }
}

/**
 * Every field value comes from the caller, and every edit leaves as a SingleMedDoseViewAction
 * through onValueChange. The only state held here is whether the unit menu is open.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MedicationView(
    name: String,
    dosage: String,
    unit: MedicationUnit,
    lines: ImmutableList<MedicationUnit>,
    sideEffects: ImmutableSet<MedicationDomain>,
    compound: MedicationDomain,
    onValueChange: (SingleMedDoseViewAction) -> Unit
) {
    // Kept with remember, so the menu stays open across recompositions. It resets to closed only
    // if this view leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    Column {
        Text(
            text = stringResource(R.string.lage_what_time_did_you_take_this),
            style = LocalTextStyles.current.body,
            color = LocalAppColors.current.textPrimary,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The lambda wraps its String argument in NameChanged and forwards it, so the view model
        // holds the name.
        h2_2.a(
            name,
            stringResource(R.string.LBL_LOG_MEDICATION_MEDICATION),
            { onValueChange(SingleMedDoseViewAction.NameChanged(it)) },
            Modifier.fillMaxWidth().padding(bottom = 8.dp)
        )

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The dose stays a String. The Number keyboard type only picks the keyboard and does
            // not filter text, so DoseChanged can still carry any characters.
            h2_2.a(
                dosage,
                stringResource(2132018266),
                { onValueChange(SingleMedDoseViewAction.DoseChanged(it)) },
                Modifier,
                null,
                false,
                null,
                null,
                KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // Unit selector with its drop-down menu
            Box(modifier = Modifier.fillMaxHeight().align(Alignment.CenterVertically)) {
                // Shows the label of the currently selected unit. Clicking opens the menu below
                // it.
                SelectorField(
                    label = stringResource(2132018269),
                    value = stringResource(unit.stringResource),
                    onClick = { expanded = true },
                    modifier = Modifier.height(56.dp)
                )
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Each option sends UnitSelected and then closes the menu. With an empty
                    // `lines`, the menu opens with no items.
                    lines.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(stringResource(option.stringResource)) },
                            onClick = {
                                onValueChange(SingleMedDoseViewAction.UnitSelected(option))
                                expanded = false
                            }
                        )
                    }
                }
            }
        }

        // The chip row, with its top padding, is left out entirely when there are no side effects,
        // so no empty gap is drawn.
        if (!sideEffects.isEmpty()) {
            FlowRow(
                modifier = Modifier.padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each chip gets the same compound and callback, and it sends its own actions
                // through onValueChange.
                sideEffects.forEach { sideEffect ->
                    LoggingComposables.SideEffectChip(sideEffect, compound, onValueChange)
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.divider
        )
    }
}

/**
 * onDismiss receives every view action, not only dismissals. showConfirm drives the delete dialog,
 * and showCloseConfirm drives the close flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleMedDoseContent(
    state: UIState,
    onDismiss: (SingleMedDoseViewAction) -> Unit,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit,
    canDelete: () -> Boolean
) {
    var showConfirm by remember { mutableStateOf(false) }
    var showCloseConfirm by remember { mutableStateOf(false) }
    // Passed to the close-confirmation call below. It is remembered here so it survives
    // recompositions.
    val sheetState = rememberModalBottomSheetState()
    val colors = LoggingComposables.scaffoldColors(MedicationScaffoldStyle)

    // A system back press does not leave at once. It takes the same path as the scaffold's close
    // action below.
    BackHandler { showCloseConfirm = true }

    LoggingComposables.LoggingScaffold(
        stringResource(R.string.LBL_DELETE_FOLLOW_ON_CONFIRM),
        colors,
        { showCloseConfirm = true },
        { LoggingComposables.MedicationIcon() },
        {
            // Save is sent to the view model before onEventSaved, so the action is dispatched
            // before the caller navigates away.
            LoggingComposables.SaveButton(onClick = {
                onDismiss(SingleMedDoseViewAction.Save)
                onEventSaved()
            })
        },
        Modifier.testTag("SPLF_MED_DOSE_ROOT")
    ) {
        // The switch value comes from state.isEmergency, so a toggle shows only after the view
        // model updates uiState.
        EmergencyMedView(
            checked = state.isEmergency,
            onCheckedChange = { onDismiss(SingleMedDoseViewAction.EmergencyChanged(it)) }
        )
        MedicationView(
            name = state.name,
            dosage = state.dose,
            unit = state.unit,
            lines = state.units,
            sideEffects = state.sideEffects,
            compound = state.compound,
            onValueChange = onDismiss
        )
        // The notes are only displayed here. Editing them goes through onEditNotes to the caller.
        LoggingComposables.NotesRow(state.notes, onEditNotes)
        // This only raises the confirmation flag. Nothing is deleted until the dialog's confirm
        // callback runs.
        LoggingComposables.DeleteButton(onClick = { showConfirm = true })
    }

    if (showConfirm) {
        LoggingComposables.DeleteConfirmDialog(
            stringResource(R.string.lage_advanced_tab_section_body_80),
            stringResource(2132018366),
            { showConfirm = false },
            {
                // Delete reaches the view model first, and then onDelete lets the caller react.
                onDismiss(SingleMedDoseViewAction.Delete)
                onDelete()
            }
        )
    }

    // Closing either asks for confirmation in a bottom sheet or closes right away
    if (showCloseConfirm) {
        // canDelete() is read each time this branch composes. When it returns false, onClose runs
        // once straight away with no prompt.
        if (canDelete()) {
            // Dismissing clears the flag so the prompt disappears. onClose is passed as is for the
            // closing choice.
            u4_2.c(
                stringResource(R.string.lage_advanced_tab_section_body_43),
                stringResource(2132018363),
                stringResource(2132019127),
                stringResource(2132019126),
                { showCloseConfirm = false },
                onClose,
                sheetState
            )
        } else {
            // Keyed on Unit, the effect runs once for as long as this branch stays composed.
            // Clearing the flag removes the branch, so a later back press starts a fresh effect.
            LaunchedEffect(Unit) {
                showCloseConfirm = false
                onClose()
            }
        }
    }
}

/**
 * Each new uiState emission recomposes the content. canDelete is wrapped in a lambda, so the view
 * model is asked only when the close flow reaches it.
 */
@Composable
fun SingleMedDoseLoggingView(
    viewModel: SingleMedDoseLoggingViewModel,
    onEventSaved: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    onDelete: () -> Unit
) {
    SingleMedDoseContent(
        state = viewModel.uiState.collectAsState().value,
        onDismiss = viewModel::onViewAction,
        onEventSaved = onEventSaved,
        onClose = onClose,
        onEditNotes = onEditNotes,
        onDelete = onDelete,
        canDelete = { viewModel.canDelete() }
    )
}

@Composable
fun SingleMedDoseHeader(
    viewModel: SingleMedDoseLoggingViewModel,
    close: () -> Unit
) {
    // Read as State, so a new notes value from NotesChanged recomposes the notes page.
    val state = viewModel.uiState.collectAsState()
    // Each edit is sent as NotesChanged. The close callback is passed through unchanged.
    LoggingComposables.NotesPage(
        false,
        stringResource(R.string.LBL_ROLE_CHANGE_PROMPT_BODY),
        null,
        stringResource(R.string.lage_advanced_tab_section_body_72),
        state.value.notes,
        { viewModel.onViewAction(SingleMedDoseViewAction.NotesChanged(it)) },
        close
    )
}
