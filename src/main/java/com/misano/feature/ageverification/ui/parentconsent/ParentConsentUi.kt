/*
 * Shows a scrollable parental consent form and connects it to ParentConsentViewModel.
 * ParentConsentScreen collects the view model's uiState and hands each pending viewEvent to
 * handleConsentEvent. It passes the state and one forwarding lambda per input into
 * ParentConsentContent. ParentConsentContent only renders: field values, the checkbox, the email
 * error look and the Next button's enabled flag all come from ParentConsentUiState. Every edit
 * leaves through a callback, so a change appears on screen only after the view model emits a new
 * state.
 */
package com.misano.feature.ageverification.ui.parentconsent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import kotlinx.collections.immutable.persistentListOf
import linktext.LinkSegment
import linktext.LinkText
import linktext.PlainTextSegment
import linktext.TextSegment
import com.misano.feature.ageverification.R

/**
 * Connects a ParentConsentViewModel to the form; onConsentProvided is only passed on to
 * handleConsentEvent and is never called directly here.
 */
@Composable
fun ParentConsentScreen(
    onConsentProvided: () -> Unit,
    viewModel: ParentConsentViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on viewEvent, the effect runs on first composition, with null when no event is
    // pending. It restarts only when viewEvent changes to an unequal value, so an equal event
    // emitted twice in a row does not run handleConsentEvent again.
    LaunchedEffect(state.viewEvent) {
        handleConsentEvent(state.viewEvent, onConsentProvided, viewModel)
    }

    Surface {
        ParentConsentContent(
            state = state,
            onYourFirstNameChange = { viewModel.updateYourFirstName(it) },
            onYourLastNameChange = { viewModel.updateYourLastName(it) },
            onChildFirstNameChange = { viewModel.updateChildFirstName(it) },
            onChildLastNameChange = { viewModel.updateChildLastName(it) },
            onYourEmailChange = { viewModel.updateYourEmail(it) },
            onConsentTicked = { viewModel.updateConsentTicked(it) },
            onNext = { viewModel.confirmConsent() },
        )
    }
}

/**
 * Holds no state of its own, so it renders whatever ParentConsentUiState and callbacks it is
 * given.
 */
@Composable
fun ParentConsentContent(
    state: ParentConsentUiState,
    onYourFirstNameChange: (String) -> Unit,
    onYourLastNameChange: (String) -> Unit,
    onChildFirstNameChange: (String) -> Unit,
    onChildLastNameChange: (String) -> Unit,
    onYourEmailChange: (String) -> Unit,
    onConsentTicked: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll, so the 16dp side margins sit outside the scrolling
    // area, and the root test tag covers the whole column.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
                .testTag("PARENT_CONSENT_ROOT"),
    ) {
        Spacer(Modifier.height(48.dp))
        Text(
            text = stringResource(id = R.string.agepermission_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = stringResource(id = R.string.agepermission_summary),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = stringResource(id = R.string.agepermission_information),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Each input shows the state's value rather than keeping its own, so a typed character
        // stays only if the view model copies it into the next state. The four name fields show a
        // Next key on the keyboard.
        InputField(
            value = state.yourFirstName,
            label = stringResource(id = R.string.agepermission_first_name_adult_title),
            onValueChange = onYourFirstNameChange,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .testTag("PARENT_CONSENT_PARENT_FIRST_NAME_INPUT"),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        InputField(
            value = state.yourLastName,
            label = stringResource(id = R.string.agepermission_last_name_adult_title),
            onValueChange = onYourLastNameChange,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .testTag("PARENT_CONSENT_PARENT_LAST_NAME_INPUT"),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        InputField(
            value = state.childFirstName,
            label = stringResource(id = R.string.agepermission_first_name_child_title),
            onValueChange = onChildFirstNameChange,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .testTag("PARENT_CONSENT_CHILD_FIRST_NAME_INPUT"),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        InputField(
            value = state.childLastName,
            label = stringResource(id = R.string.agepermission_last_name_child_title),
            onValueChange = onChildLastNameChange,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .testTag("PARENT_CONSENT_CHILD_LAST_NAME_INPUT"),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        // This is the only field with an error look, taken from state.invalidEmail; otherwise it
        // uses InputFieldState.Default. As the last input, it shows a Done key.
        InputField(
            value = state.yourEmail,
            label = stringResource(id = R.string.agepermission_email_adult_title),
            onValueChange = onYourEmailChange,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .testTag("PARENT_CONSENT_PARENT_EMAIL_INPUT"),
            state = if (state.invalidEmail) InputFieldState.IsError else InputFieldState.Default,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
        Row(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .testTag("PARENT_CONSENT_CHECK_BOX"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checked value given by onCheckedChange is ignored, and the negation of the
            // current state is sent instead. For example, with consentTicked false a tap sends
            // true, and the box shows as checked only once the view model stores it.
            Checkbox(
                checked = state.consentTicked,
                onCheckedChange = { onConsentTicked(!state.consentTicked) },
            )
            Text(text = stringResource(id = R.string.agepermission_checkbox))
        }
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
        // The visible link text ends with a sentence period, but the mailto URL leaves it out, so
        // the address that opens has no trailing dot.
        LinkText(
            persistentListOf<TextSegment>(
                PlainTextSegment(stringResource(id = R.string.agepermission_consent_physician)),
                LinkSegment(
                    text = "contact@care.example.",
                    url = "mailto:contact@care.example",
                ),
            ),
            style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
            modifier = Modifier.padding(top = 16.dp),
        )
        Spacer(modifier = Modifier.weight(1f))
        // Enabled follows state.isNextEnabled, and a tap calls onNext, which the screen maps to
        // confirmConsent. The inset padding adds only the part of the navigation bar beyond 64dp:
        // a 48dp bar adds 0dp, and an 80dp bar adds 16dp on top of the fixed 64dp.
        PrimaryButtonBig(
            text = stringResource(id = R.string.next),
            enabled = state.isNextEnabled,
            onClick = onNext,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp, bottom = 64.dp)
                    // The fixed bottom padding already covers part of the system inset
                    .windowInsetsPadding(WindowInsets.navigationBars.exclude(WindowInsets(bottom = 64.dp)))
                    .testTag("PARENT_CONSENT_NEXT_CTA"),
        )
    }
}
