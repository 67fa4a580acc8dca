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
import androidx.compose.material3.ModalBottomSheetDefaults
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

import com.misano.feature.ageverification.R

import kotlinx.coroutines.launch

@Composable
fun PatientDateOfBirthScreen(
    dateOfBirthConfirmed: () -> Unit,
    showNotice: () -> Unit,
    viewModel: PatientDateOfBirthViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so events wait until the screen is
    // visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val viewEvent = state.viewEvent

    // Keyed on the event, so each new event runs once; recomposition with the same event does not
    // re-run it.
    LaunchedEffect(viewEvent) {
        when (viewEvent) {
            is DateOfBirthUiState.DateOfBirthConfirmed -> dateOfBirthConfirmed()
            is DateOfBirthUiState.ShowMinimumAge -> showNotice()
            null -> Unit
        }
        // Runs even for null so a handled event is cleared in the view model and does not fire
        // again after re-entry.
        viewModel.onViewEventConsumed()
    }
    Surface {
        PatientDateOfBirthContent(
            uiState = state,
            onDateChange = viewModel::onDateChanged,
            onNextClick = viewModel::onDateOfBirthConfirmed,
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PatientDateOfBirthContent(
    uiState: PatientDateOfBirthUiState,
    onDateChange: (Long?) -> Unit,
    onNextClick: () -> Unit,
) {
    // Plain remember, so an open dialog closes after a configuration change.
    val showDatePicker = remember { mutableStateOf(false) }
    val datePickerState = rememberDatePickerState(
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = DatePastSelectableDates(),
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
            style = Nova.T.H1,
            color = Nova.C.Utility.Epsy.xDark,
        )
        Text(
            text = stringResource(R.string.patient_date_of_birth_provide_date),
            style = Nova.T.Regular,
            color = Nova.C.Content.x,
            modifier = Modifier.padding(top = 8.dp),
        )
        EpsyDataField(
            textFieldState = uiState.dobText,
            inputType = if (uiState.invalidDob) DataFieldInputType.Invalid else DataFieldInputType.Normal,
            label = stringResource(R.string.patient_date_of_birth_dob_label),
            placeholder = null,
            onClick = { showDatePicker.value = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("PATIENT_DATE_OF_BIRTH_DATE_FIELD")
        )
        // Takes the leftover height, pinning the Next button to the bottom.
        Spacer(Modifier.weight(1f))
        EpsyButton(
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
                DateFieldContent(
                    text = stringResource(R.string.patient_date_of_birth_confirm_action),
                    onClick = {
                        showDatePicker.value = false
                        onDateChange(datePickerState.selectedDateMillis)
                    }
                )
            },
            dismissButton = {
                DateFieldContent(
                    text = stringResource(R.string.patient_date_of_birth_dismiss_action),
                    onClick = { showDatePicker.value = false }
                )
            },
        ) {
            DatePickerDialogContent(
                datePickerState = datePickerState,
            )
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
    // Vetoes changes to Hidden, so the sheet cannot be swiped away and stays up until confirmed.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    val scope = rememberCoroutineScope()
    // Stays true after showBottomSheet turns false, until the hide animation finishes.
    val isVisible = remember { mutableStateOf(showBottomSheet) }
    if (showBottomSheet) {
        isVisible.value = true
    }

    // Restarts whenever the flag flips; it only hides if the sheet had been shown.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            scope.launch { sheetState.show() }
        } else if (isVisible.value) {
            // Clears the flag when hide ends, whether it completes or is cancelled.
            scope.launch { sheetState.hide() }.invokeOnCompletion { isVisible.value = false }
        }
    }

    if (showBottomSheet) {
        EpsyBottomSheet(
            stringResource(R.string.patient_date_of_birth_consent_title, name),
            stringResource(R.string.patient_date_of_birth_consent_description),
            stringResource(R.string.patient_date_of_birth_consent_action),
            {},
            { onConfirm() },
            sheetState,
            ModalBottomSheetDefaults.properties,
        )
    }
}
