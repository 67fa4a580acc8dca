/*
 * Renders the patient-name step and acts on its result. PatientNameScreen collects the view
 * model's state and hands it to the stateless PatientNameContent. It wires the field to
 * UpdatePatientNameReference and the button to ConfirmNameReference, and both change the shared
 * mutableState. When ConfirmNameReference sets ConsentProvidedEvent, the effect calls nameSelected
 * and then clears the event.
 */
package com.misano.feature.ageverification.ui.patientname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.ageverification.R
import kotlinx.coroutines.flow.update

@Composable
fun PatientNameScreen(
    viewModel: PatientNameViewModel,
    nameSelected: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates made while the screen is hidden are picked up when it returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val viewEvent = state.viewEvent

    // The effect is keyed on viewEvent, so it reruns whenever the event changes. Clearing the
    // event to null lets a later press set ConsentProvidedEvent again as a new key, so
    // nameSelected fires once per press.
    LaunchedEffect(viewEvent) {
        if (viewEvent == ConsentProvidedEvent) {
            nameSelected()
        }
        // The event is handled once, then cleared from the state.
        viewModel.mutableState.update { current -> current.copy(viewEvent = null) }
    }

    Surface {
        PatientNameContent(
            state = state,
            onNameChanged = UpdatePatientNameReference(viewModel),
            onNextClick = ConfirmNameReference(viewModel),
        )
    }
}

@Composable
fun PatientNameContent(
    state: PatientNameUiState,
    onNameChanged: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    val color = EpsyTheme.colors

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("PATIENT_NAME_ROOT"),
    ) {

        Text(
            text = stringResource(R.string.age_verification_patient_name_title),
            style = EpsyTheme.typography.t2,
            color = color.neutralGrey10,
        )

        Text(
            text = stringResource(R.string.age_verification_patient_name_subtitle),
            style = EpsyTheme.typography.s1,
            color = color.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )

        // The error look appears only when isNameValid is false, which both references set for a
        // blank or whitespace-only name.
        InputField(
            value = state.name,
            label = stringResource(R.string.age_verification_patient_name_placeholder),
            onValueChange = onNameChanged,
            state = if (state.isNameValid) InputFieldState.Default else InputFieldState.IsError,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("PATIENT_NAME_NAME_FIELD"),
        )

        // The weighted spacer takes the column's leftover height, which pushes the button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The 64dp bottom padding is fixed. The inset padding adds only the part of the navigation
        // bar inset above 64dp, never a negative amount: a 48dp bar adds nothing, and an 80dp bar
        // adds 16dp.
        PrimaryButtonBig(
            text = stringResource(R.string.age_verification_agree_button),
            onClick = onNextClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.navigationBars.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PATIENT_NAME_NEXT_CTA"),
        )
    }
}
