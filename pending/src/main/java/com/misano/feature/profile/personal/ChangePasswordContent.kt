package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.b_2
import androidx.compose.ui.platform.J0_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import aws.sdk.kotlin.services.s3.serde.l0_2

import collections.ReadOnlyCollection

import com.misano.epsy.core.ui.components.ErrorMessage
import com.google.android.gms.internal.mlkit_vision_common.j2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_face.E4_2

import inputstate.DefaultInputState
import inputstate.DisabledInputState
import inputstate.ErrorInputState

/**
 * Three-field password form. Each entry in passwordErrors and newPasswordErrors is shown as its
 * own message, and an empty collection shows nothing.
 */
@Composable
fun ChangePasswordContent(
    passwordErrors: ReadOnlyCollection<String>,
    isFormValid: Boolean,
    newPasswordErrors: ReadOnlyCollection<String>,
    focusManager: J0_2,
    onSubmit: (String, String, String) -> Unit,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = b_2.o,
    ) {
        Text(
            text = I_2.c(2132018660),
            style = j3_2.d().b,
            color = j3_2.b().F(),
            modifier = Modifier.padding(bottom = 8.dp),
        )
        Text(
            text = I_2.c(2132018652),
            style = j3_2.d().d,
            color = j3_2.b().F(),
            modifier = Modifier.padding(bottom = 8.dp),
        )
        // An error state takes precedence over isFormValid. This value applies only to the
        // current-password field.
        val keyboardTypeForState =
            if (passwordErrors.isNotEmpty()) {
                ErrorInputState
            } else if (isFormValid) {
                DisabledInputState
            } else {
                DefaultInputState
            }
        // ImeAction.Next on the first two fields moves the keyboard action forward. The confirm
        // field keeps the default action.
        j2_2.a(
            currentPassword.value,
            I_2.c(2132018659),
            { currentPassword.value = it },
            E4_2.a(Modifier.fillMaxWidth(), o2_2.c(AutofillType.Password), { currentPassword.value = it }),
            keyboardTypeForState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        passwordErrors.forEach { error ->
            ErrorMessage(error)
        }
        j2_2.a(
            newPassword.value,
            I_2.c(2132018658),
            { newPassword.value = it },
            E4_2.a(Modifier.fillMaxWidth(), o2_2.c(AutofillType.NewPassword), { newPassword.value = it })
                .padding(top = 8.dp),
            if (newPasswordErrors.isNotEmpty()) {
                ErrorInputState
            } else if (isFormValid) {
                DisabledInputState
            } else {
                DefaultInputState
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
        j2_2.a(
            confirmPassword.value,
            I_2.c(2132018657),
            { confirmPassword.value = it },
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            if (newPasswordErrors.isNotEmpty()) {
                ErrorInputState
            } else if (isFormValid) {
                DisabledInputState
            } else {
                DefaultInputState
            },
        )
        // These messages sit below the confirm field, not between the new and confirm fields.
        newPasswordErrors.forEach { error ->
            ErrorMessage(error)
        }
        l0_2.b(
            I_2.c(2132018653),
            remember(focusManager, onSubmit) {
                SubmitThreeFieldsAction(focusManager, onSubmit, currentPassword, newPassword, confirmPassword)
            },
            androidx.compose.foundation.layout.b_2.s(Modifier.padding(top = 30.dp, bottom = 16.dp))
                .align(b_2.p),
            !isFormValid &&
                currentPassword.value.isNotBlank() &&
                newPassword.value.isNotBlank() &&
                confirmPassword.value.isNotBlank(),
        )
    }
}
