/*
 * Shows a screen for switching logging for yourself on or off, driven by a view model's UI state.
 * LoggingView collects that state, sends ScreenLoaded once, and reacts to each one-shot view event
 * with a toast, resetting the activity on success, before reporting the event back as observed.
 * Render is stateless: it draws nothing while loading and otherwise shows a title between two
 * dividers with either the activate or the deactivate section. Button presses go back to the model
 * as view actions, so the two previews can render both variants with fixed states and a no-op
 * handler.
 */
package com.misano.feature.profile.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import org.koin.androidx.compose.koinViewModel

/**
 * The three callbacks let the host perform the toasts and the activity reset; the model defaults
 * to one obtained from Koin.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun LoggingView(
    showSuccessToast: () -> Unit,
    showFailureToast: () -> Unit,
    resetActivity: () -> Unit,
    model: LoggingViewModel = koinViewModel(),
) {
    val state = model.uiState.collectAsState()
    // Keyed on Unit, so ScreenLoaded is sent once when the screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) { model.execute(ViewAction.ScreenLoaded) }
    // Restarts whenever viewEvent changes, so each new event is handled once per change; reading
    // state.value inside gives the current event.
    LaunchedEffect(state.value.viewEvent) {
        when (state.value.viewEvent) {
            // The success toast is shown before resetActivity runs.
            ViewEvent.ChangeLoggingSuccess -> {
                showSuccessToast()
                resetActivity()
            }
            // Any other non-null event gets no visible reaction here but is still acknowledged
            // below.
            ViewEvent.ChangeLoggingFailure -> showFailureToast()
            else -> {}
        }
        // A null event means nothing is pending, so ObservedViewEvent is only sent after a real
        // event.
        if (state.value.viewEvent != null) {
            model.execute(ViewAction.ObservedViewEvent)
        }
    }
    // Passing plain state plus a lambda keeps Render free of the view model.
    Render(state = state.value) { model.execute(it) }
}

@Composable
private fun Render(
    state: UIState,
    execute: (ViewAction) -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // While loading, the column stays empty: no dividers, title or button.
        if (!state.isLoading) {
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                color = EpsyTheme.colors.neutralGrey50,
            )
            Text(
                text = stringResource(R.string.logging_for_yourself_title),
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.s2,
            )
            // The two sections swap by activation state: activated shows the deactivate button,
            // otherwise the activate button; both use the same isButtonEnabled flag.
            if (state.isSelfLoggingActivated) {
                DeactivateLoggingSection(isButtonEnabled = state.isButtonEnabled) { execute(ViewAction.DeactivateLoggingPressed) }
            } else {
                ActivateLoggingSection(isButtonEnabled = state.isButtonEnabled) { execute(ViewAction.ActivateLoggingPressed) }
            }
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                color = EpsyTheme.colors.neutralGrey50,
            )
        }
    }
}

/**
 * Description text above a secondary button that is disabled when isButtonEnabled is false; a
 * press only calls the given callback.
 */
@Composable
private fun DeactivateLoggingSection(
    isButtonEnabled: Boolean,
    onDeactivateButtonPress: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.logging_for_yourself_deactivate_description),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.b1,
        )
        SecondaryButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.logging_for_yourself_deactivate_button),
            onClick = onDeactivateButtonPress,
            enabled = isButtonEnabled,
        )
    }
}

/**
 * Mirrors DeactivateLoggingSection with the activate strings and callback.
 */
@Composable
private fun ActivateLoggingSection(
    isButtonEnabled: Boolean,
    onActivateButtonPress: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.logging_for_yourself_activate_description),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.b1,
        )
        SecondaryButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.logging_for_yourself_activate_button),
            onClick = onActivateButtonPress,
            enabled = isButtonEnabled,
        )
    }
}

@Composable
@Preview
@Suppress("ktlint:standard:function-naming")
fun LoggingActivatePreview() {
    // Not loading and not activated, so the preview shows the activate section with an enabled
    // button.
    val state =
        UIState(
            isLoading = false,
            isSelfLoggingActivated = false,
            isButtonEnabled = true,
            viewEvent = null,
        )
    EpsyTheme(false) { Render(state) {} }
}

@Composable
@Preview
@Suppress("ktlint:standard:function-naming")
fun LoggingDeactivatePreview() {
    // Activated, so this preview shows the deactivate section instead.
    val state =
        UIState(
            isLoading = false,
            isSelfLoggingActivated = true,
            isButtonEnabled = true,
            viewEvent = null,
        )
    EpsyTheme(false) { Render(state) {} }
}
