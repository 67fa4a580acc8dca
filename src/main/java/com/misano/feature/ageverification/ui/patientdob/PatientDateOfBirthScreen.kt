/*
 * Renders a screen where the user picks a date of birth from a dialog and confirms it, then reacts
 * to the view model's answer. PatientDateOfBirthScreen collects the view model's state, passes it
 * to PatientDateOfBirthContent, and sends the content's callbacks back to the view model through
 * reference wrappers. One-shot outcomes arrive as state.viewEvent and run in an effect keyed on
 * that value. The consent sheet follows state.showConsentModal through HandleBottomSheet, which
 * keeps the sheet composed until its hide animation ends.
 */
package com.misano.feature.ageverification.ui.patientdob

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.ClickableInputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.ageverification.R

import kotlinx.coroutines.launch

@Composable
fun PatientDateOfBirthScreen(
    dateOfBirthConfirmed: () -> Unit,
    showNotice: () -> Unit,
    viewModel: PatientDateOfBirthViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, so the state does not update
    // while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val viewEvent = state.viewEvent

    // Keyed on the event value, the effect runs again when a new value arrives and is not
    // relaunched when the value is unchanged.
    LaunchedEffect(viewEvent) {
        // Clears the event even for null, so a handled event does not fire again after re-entry.
        handleDateOfBirthEvent(viewEvent, dateOfBirthConfirmed, showNotice, viewModel)
    }
    Surface {
        PatientDateOfBirthContent(
            uiState = state,
            onDateChange = { millis -> if (millis != null) UpdateDobReference(viewModel)(millis) },
            onNextClick = ConfirmDobReference(viewModel),
        )
    }
    // Under 13 the view model sets showConsentModal; closing the sheet leads on to the notice.
    HandleBottomSheet(state.showConsentModal, state.name, ConsentSheetClosedReference(viewModel))
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PatientDateOfBirthContent(
    uiState: PatientDateOfBirthUiState,
    onDateChange: (Long?) -> Unit,
    onNextClick: () -> Unit,
) {
    // Dialog visibility is kept only in the composition and is not saved, so it resets when the
    // activity is recreated.
    val showDatePicker = remember { mutableStateOf(false) }
    // The picker state is remembered outside the dialog, so reopening the dialog shows the last
    // selection.
    val datePickerState = rememberDatePickerState(
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = DatePastSelectableDates(0),
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("PATIENT_DATE_OF_BIRTH_ROOT"),
    ) {
        Text(
            text = stringResource(R.string.patient_date_of_birth_pronoun_prompt, uiState.name),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.patient_date_of_birth_provide_date),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        // The field cannot be typed into; a click only opens the dialog. Error styling follows
        // invalidDob.
        ClickableInputField(
            value = uiState.dobText,
            state = if (uiState.invalidDob) InputFieldState.IsError else InputFieldState.Default,
            label = stringResource(R.string.patient_date_of_birth_dob_label),
            onClick = { showDatePicker.value = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("PATIENT_DATE_OF_BIRTH_DATE_FIELD")
        )
        // The weighted spacer takes up all leftover height, which pushes the button to the bottom
        // of the column.
        Spacer(Modifier.weight(1f))
        // With a 300dp keyboard, the excluded inset adds 236dp of padding on top of the fixed
        // 64dp, so the button clears the keyboard by the same 64dp margin.
        PrimaryButtonBig(
            text = stringResource(R.string.next_action_label),
            onClick = onNextClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                // Lifts the button above the keyboard, minus the bottom padding already applied
                .windowInsetsPadding(
                    WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp))
                )
                .testTag("PATIENT_DATE_OF_BIRTH_NEXT_CTA")
        )
    }
    if (showDatePicker.value) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDatePicker.value = false
                        onDateChange(datePickerState.selectedDateMillis)
                    }
                ) {
                    Text(text = stringResource(R.string.patient_date_of_birth_confirm_action))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) {
                    Text(text = stringResource(R.string.patient_date_of_birth_dismiss_action))
                }
            },
        ) {
            with(DatePickerDialogContent(0, datePickerState)) { Content() }
        }
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleBottomSheet(
    showBottomSheet: Boolean,
    name: String,
    onConfirm: () -> Unit,
) {
    // Rejecting Hidden stops a swipe from closing the sheet, so it can only be closed through its
    // own action.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    val scope = rememberCoroutineScope()
    // This flag stays true after showBottomSheet turns false, until the hide animation finishes,
    // so the sheet animates out instead of vanishing.
    val isVisible = remember { mutableStateOf(showBottomSheet) }
    if (showBottomSheet) {
        // Setting the flag during composition lets the sheet appear in the same frame the request
        // arrives.
        isVisible.value = true
    }

    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            // The remembered scope is used so that the animation is not cancelled when the
            // effect's key changes.
            scope.launch { sheetState.show() }
        } else if (isVisible.value) {
            // The completion handler also runs if the hide is cancelled, so the sheet is always
            // removed once hiding stops.
            scope.launch { sheetState.hide() }.invokeOnCompletion { isVisible.value = false }
        }
    }

    if (isVisible.value) {
        // Of the two callbacks, only the second does anything; it forwards to onConfirm.
        BottomSheetModal(
            stringResource(R.string.patient_date_of_birth_consent_title, name),
            stringResource(R.string.patient_date_of_birth_consent_description),
            stringResource(R.string.patient_date_of_birth_consent_action),
            {},
            { onConfirm() },
            sheetState,
        )
    }
}
