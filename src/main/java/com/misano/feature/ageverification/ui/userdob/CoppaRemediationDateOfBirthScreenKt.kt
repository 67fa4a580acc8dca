/*
 * Shows a date-of-birth form for COPPA remediation, turns the view model's state into UI, and
 * turns its one-shot submit action into navigation. The screen collects formState and submitState
 * from the view model and passes the form fields down to the stateless DobForm. It wires DobForm's
 * callbacks to UpdateDobReference and OnNextClickedReference, which write back into the view
 * model's mutable flows. DobForm keeps only local UI state: whether the picker dialog is open, and
 * the picker's selection. Pressing Next either flags the field as invalid or emits OpenWho, which
 * the screen consumes and then clears.
 */
package com.misano.feature.ageverification.ui.userdob

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.feature.ageverification.R
import com.misano.feature.ageverification.ui.patientdob.DatePastSelectableDates
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.ClickableInputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel

/**
 * Asks the user for their date of birth as part of the COPPA remediation.
 * @param openWho Callback to navigate to the Who screen once the date of birth has been submitted. */
@ExperimentalMaterial3Api
@Composable
fun CoppaRemediationDateOfBirthScreen(
    topBarEnabled: Boolean,
    topBarTopBarMutered: (Boolean) -> Unit,
    openWho: () -> Unit,
    viewModel: CoppaRemediationDateOfBirthViewModel = koinViewModel(),)
{
    // Both flows are collected only while the lifecycle is at least started, and each new value
    // recomposes the screen.
    val dobUiState by viewModel.formState.collectAsStateWithLifecycle()
    val submitState by viewModel.submitState.collectAsStateWithLifecycle()

    // Handle a submit action once, then clear it.
    LaunchedEffect(submitState) {
        when (submitState) {
            CoppaAction.OpenWho -> openWho()
            null -> {}
        }
        // Resetting to null lets the same action fire again later. It also restarts this effect
        // with null, which then does nothing.
        viewModel.mutableSubmitState.update { null }
    }

    // Reports topBarEnabled to the host on entry and on each change. Before each change, and when
    // the screen leaves composition, the dispose step first reports false.
    DisposableEffect(topBarEnabled) {
        topBarTopBarMutered(topBarEnabled)
        onDispose { topBarTopBarMutered(false) }
    }

    // While topBarEnabled is true, back presses are caught here and ignored. While it is false,
    // they pass through to the next handler.
    BackHandler(enabled = topBarEnabled) {}

    Surface {
        // The reference objects hold the view model and carry out its state updates, so DobForm
        // sees only plain callbacks.
        DobForm(
            name = dobUiState.name,
            dobText = dobUiState.dobText,
            invalidDob = dobUiState.invalidDob,
            dobPicked = UpdateDobReference(viewModel),
            onNextClicked = OnNextClickedReference(viewModel))
    }
}

/** A form to capture the users dob.
 * @param name The users name.
 * @param dobText The formatted text of date of birth for the user.
 * @param invalidDob Whether or not the user dob is currently invalid.
 * @param dobPicked Callback for when the dob is picked from date picker.
 * @param onNextClicked Callback for when the Next button is clicked. */
@ExperimentalMaterial3Api
@Composable
internal fun DobForm(
    name: String,
    dobText: String,
    invalidDob: Boolean,
    dobPicked: (Long) -> Unit,
    onNextClicked: () -> Unit
) {
    // This flag is local to the form, and its value decides whether the date picker dialog is
    // shown.
    val openDialog = remember { mutableStateOf(false) }

    // The picker state is remembered, so the last selection is kept when the dialog is closed and
    // opened again.
    val datePickerState = rememberDatePickerState(
        selectableDates = DatePastSelectableDates(0)
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
    ) {
        // Whitespace-only names count as blank. For example, "  " shows the generic verify title
        // rather than the per-user greeting.
        Text(
            text = if (name.isBlank()) {
                stringResource(id = R.string.epsy_generic_verify)
            } else {
                stringResource(id = R.string.secure_epsy_generic_verify_user, name)
            },
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t2
        )

        Text(
            text = stringResource(id = R.string.home_calendartab_generic_complete),
            modifier = Modifier.padding(top = 8.dp),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.s1
        )

        // Tapping the field only opens the dialog. The text and error styling come from the view
        // model's state, so the field turns red only after Next is pressed with no date.
        ClickableInputField(
            dobText,
            stringResource(id = R.string.epsy_registration_whoareyou_dob_hint),
            { openDialog.value = true },
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            if (invalidDob) {
                InputFieldState.IsError
            } else {
                InputFieldState.Default
            },
        )

        // The weighted spacer takes all leftover height, which pushes the button to the bottom.
        // The IME inset has 64dp taken off, so a 300dp keyboard adds 236dp on top of the fixed
        // 64dp padding.
        Spacer(Modifier.weight(1f))

        // Keeps the button above the keyboard without doubling the bottom padding.
        PrimaryButtonBig(
            stringResource(id = R.string.epsy_generic_next),
            onNextClicked,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
        )
    }

    // Confirm is enabled only when the picker has a selection, and the non-null assertion in its
    // handler relies on that. Cancel and outside dismissal just close the dialog.
    if (openDialog.value == true) {
        DatePickerDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        dobPicked(datePickerState.selectedDateMillis!!)
                    },
                    enabled = datePickerState.selectedDateMillis != null
                ) {
                    Text(text = stringResource(id = R.string.epsy_questionlist_cta_done))
                }
            },
            dismissButton = {
                TextButton(onClick = { openDialog.value = false }) {
                    Text(text = stringResource(id = R.string.epsy_generic_cancel))
                }
            }
        ) {
            // The picker's selectedDateMillis is read only by the confirm button. Nothing reaches
            // the view model until Done is pressed.
            DatePicker(state = datePickerState)
        }
    }
}
