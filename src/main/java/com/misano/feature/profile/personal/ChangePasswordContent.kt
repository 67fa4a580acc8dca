/*
 * Renders the change-password form: title, body, three password fields bound to caller-owned
 * MutableStates, error lists and a submit button. Each field writes its text straight back into
 * its own state, and the current and new fields also take autofilled values into that state. Each
 * field's look is chosen from the error sets and isFormValid. The button hands the keyboard
 * controller, onSubmit and all three states to SubmitThreeFieldsAction.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.designsystem.input.PasswordField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.autofill
import com.misano.feature.profile.R
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun ChangePasswordContent(
    passwordErrors: ImmutableSet<String>,
    isFormValid: Boolean,
    newPasswordErrors: ImmutableSet<String>,
    focusManager: SoftwareKeyboardController?,
    onSubmit: (String, String, String) -> Unit,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.personal_change_password_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        Text(
            text = stringResource(R.string.personal_change_password_body),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey10,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        // This is the current-password field's input state. passwordErrors is checked first, so
        // any error shows the field as error even when isFormValid is true; with no errors,
        // isFormValid true gives the disabled state.
        val keyboardTypeForState =
            if (passwordErrors.isNotEmpty()) {
                InputFieldState.IsError
            } else if (isFormValid) {
                InputFieldState.IsDisabled
            } else {
                InputFieldState.Default
            }
        PasswordField(
            currentPassword.value,
            stringResource(R.string.personal_change_password_hint_old),
            { currentPassword.value = it },
            Modifier.fillMaxWidth().autofill(listOf(AutofillType.Password), { currentPassword.value = it }),
            keyboardTypeForState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        // Each entry in passwordErrors produces one ErrorMessage, directly under the
        // current-password field.
        passwordErrors.forEach { error ->
            ErrorMessage(error)
        }
        // The new-password field follows the same precedence as above but reads newPasswordErrors,
        // and its autofill hint is for a new password.
        PasswordField(
            newPassword.value,
            stringResource(R.string.personal_change_password_hint_new),
            { newPassword.value = it },
            Modifier.fillMaxWidth().autofill(listOf(AutofillType.NewPassword), { newPassword.value = it })
                .padding(top = 8.dp),
            if (newPasswordErrors.isNotEmpty()) {
                InputFieldState.IsError
            } else if (isFormValid) {
                InputFieldState.IsDisabled
            } else {
                InputFieldState.Default
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        // The confirm field shares newPasswordErrors with the new field, so both switch to error
        // together; unlike the other two, it sets no autofill and no IME action.
        PasswordField(
            confirmPassword.value,
            stringResource(R.string.personal_change_password_hint_confirm),
            { confirmPassword.value = it },
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            if (newPasswordErrors.isNotEmpty()) {
                InputFieldState.IsError
            } else if (isFormValid) {
                InputFieldState.IsDisabled
            } else {
                InputFieldState.Default
            },
        )
        // The new-password errors appear once, below the confirm field rather than below the new
        // field.
        newPasswordErrors.forEach { error ->
            ErrorMessage(error)
        }
        // Apart from the isFormValid check, the button needs all three fields to be non-blank; one
        // field holding only spaces keeps it disabled.
        PrimaryButtonBig(
            stringResource(R.string.personal_change_password_cta),
            remember(focusManager, onSubmit) {
                SubmitThreeFieldsAction(focusManager, onSubmit, currentPassword, newPassword, confirmPassword)
            },
            Modifier.padding(top = 30.dp, bottom = 16.dp).navigationBarsPadding()
                .align(Alignment.CenterHorizontally),
            !isFormValid &&
                currentPassword.value.isNotBlank() &&
                newPassword.value.isNotBlank() &&
                confirmPassword.value.isNotBlank(),
        )
    }
}
