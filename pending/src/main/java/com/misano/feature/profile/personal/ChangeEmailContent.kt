package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.platform.J0_2
import androidx.compose.ui.unit.dp

import aws.sdk.kotlin.services.s3.serde.l0_2

import com.misano.epsy.core.ui.components.ErrorMessage
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_common.I_2

import inputstate.DefaultInputState
import inputstate.DisabledInputState

/**
 * Email form. The field is disabled while isLoading, and the submit button needs both no loading
 * and an email with non-whitespace text.
 */
@Composable
fun ChangeEmailContent(
    isLoading: Boolean,
    errorMessage: String?,
    focusManager: J0_2,
    onSubmit: (String) -> Unit,
    email: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = b_2.o,
    ) {
        Text(
            text = I_2.c(2132018651),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132018646),
            style = j3_2.d().d,
            color = j3_2.b().F(),
        )
        h2_2.a(
            email.value,
            I_2.c(2132018650),
            { email.value = it },
            Modifier.fillMaxWidth(),
            if (isLoading) DisabledInputState else DefaultInputState,
        )
        // Composed only when errorMessage is non-null, so no space is reserved when there is no
        // error.
        errorMessage?.let {
            ErrorMessage(it)
        }
        l0_2.b(
            I_2.c(2132018647),
            remember(focusManager, onSubmit) {
                SubmitTextLambda(focusManager, onSubmit, email, 0)
            },
            Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .align(b_2.p),
            !isLoading && email.value.isNotBlank(),
        )
    }
}
