/*
 * Shows a bottom-sheet form that collects the old, new and confirmation passwords and passes them
 * to the caller's callback. The three typed values live in remembered state. The sheet is opened
 * on launch. The callback gets the typed strings when the button is tapped, or three nulls once a
 * shown sheet returns to hidden. Error sets supplied by the caller mark fields as errored and are
 * listed beneath them, while isSaving disables the fields and the button.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModalM1
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.designsystem.input.PasswordField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.autofill
import kotlinx.collections.immutable.ImmutableSet

/**
 * The caller owns validation: it receives the raw strings, decides what is wrong and sends
 * messages back through the two error sets. Null arguments mean the sheet was closed without
 * submitting.
 */
@Suppress("FunctionNaming", "Deprecation")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChangePasswordView(
    sheetState: ModalBottomSheetState,
    isSaving: Boolean,
    oldPasswordErrors: ImmutableSet<String>,
    newPasswordErrors: ImmutableSet<String>,
    onPasswordChanged: (oldPassword: String?, newPassword: String?, confirmPassword: String?) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Form state
    var oldPassword by remember { mutableStateOf("") }
    // These values, like oldPassword, survive recomposition only while this composable stays in
    // composition, so removing and re-adding it starts all three fields empty again.
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // Keyed on the sheet state object, so show() runs once per state instance and runs again only
    // if the caller passes a different ModalBottomSheetState.
    LaunchedEffect(key1 = sheetState) {
        sheetState.show()
    }

    // While show() is still animating the first time, currentValue is Hidden and no effect is
    // registered. After the sheet becomes visible, a later return to Hidden (for example a
    // swipe-down) drops this branch, and that disposes the effect.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Report null values once the visible sheet leaves the composition
        DisposableEffect(Unit) {
            // The Unit key keeps the effect from restarting on recomposition, so onDispose fires
            // once per visible period, when the sheet hides or the view is removed.
            onDispose {
                // Nulls set dismissal apart from submission, because the submit path passes
                // non-null strings that cannot be blank.
                onPasswordChanged(
                    null,
                    null,
                    null
                )
            }
        }
    }

    BottomSheetModalM1(
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.personal_change_password_title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2
            )
            Text(
                text = stringResource(id = R.string.personal_change_password_body),
                modifier = Modifier.padding(bottom = 8.dp),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.s1
            )
            PasswordField(
                value = oldPassword,
                label = stringResource(id = R.string.personal_change_password_hint_old),
                onValueChange = { oldPassword = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .autofill(
                        autofillTypes = listOf(AutofillType.Password),
                        onFill = { oldPassword = it }
                    ),
                inputFieldState = when {
                    // Error is checked before saving, so a field with messages stays in the error
                    // state during a save. For example, errors {"x"} with isSaving true gives
                    // IsError, not IsDisabled.
                    oldPasswordErrors.isNotEmpty() -> InputFieldState.IsError
                    isSaving -> InputFieldState.IsDisabled
                    else -> InputFieldState.Default
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
            )
            // Each message in the set is drawn under the old-password field, and an empty set
            // draws nothing.
            oldPasswordErrors.forEach {
                ErrorMessage(text = it)
            }
            PasswordField(
                value = newPassword,
                label = stringResource(id = R.string.personal_change_password_hint_new),
                onValueChange = { newPassword = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .autofill(
                        autofillTypes = listOf(AutofillType.NewPassword),
                        onFill = { newPassword = it }
                    )
                    .padding(top = 8.dp),
                inputFieldState = when {
                    newPasswordErrors.isNotEmpty() -> InputFieldState.IsError
                    isSaving -> InputFieldState.IsDisabled
                    else -> InputFieldState.Default
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
            )
            // The confirmation field has no autofill and no IME action. It takes its state from
            // newPasswordErrors, so it and the new-password field turn to error together.
            PasswordField(
                value = confirmPassword,
                label = stringResource(id = R.string.personal_change_password_hint_confirm),
                onValueChange = { confirmPassword = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                inputFieldState = when {
                    newPasswordErrors.isNotEmpty() -> InputFieldState.IsError
                    isSaving -> InputFieldState.IsDisabled
                    else -> InputFieldState.Default
                }
            )
            // New-password messages are shown once, below the confirmation field, and apply to
            // both of the fields above.
            newPasswordErrors.forEach {
                ErrorMessage(text = it)
            }
            // Tapping hides the keyboard first and then submits the values untrimmed. The button
            // is enabled only when not saving and all three fields are non-blank, so a field
            // holding just "  " keeps it disabled.
            PrimaryButtonBig(
                text = stringResource(id = R.string.personal_change_password_cta),
                onClick = {
                    // Hide the keyboard
                    keyboardController?.hide()

                    onPasswordChanged(
                        oldPassword,
                        newPassword,
                        confirmPassword
                    )
                },
                modifier = Modifier
                    .padding(
                        top = 30.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally),
                enabled = !isSaving
                        && oldPassword.isNotBlank()
                        && newPassword.isNotBlank()
                        && confirmPassword.isNotBlank()
            )
        }
    }
}
