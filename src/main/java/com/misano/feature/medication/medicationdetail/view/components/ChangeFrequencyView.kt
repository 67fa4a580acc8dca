/*
 * Shows a bottom sheet for editing how many doses per day a medication is taken, starting from the
 * current value. The field keeps its text in local state, and a filter lets through only digits up
 * to a fixed maximum. Saving hides the keyboard, animates the sheet closed and only then reports
 * the parsed number. Dismissing the sheet reports null instead.
 */
package com.misano.feature.medication.medicationdetail.view.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.coroutines.launch

/**
 * Upper bound checked on each keystroke, so typing "5" or turning "1" into "12" is rejected and
 * the field keeps its previous text.
 */
private const val MAX_DOSES_PER_DAY = 4

@Composable
fun ChangeFrequencyView(
    sheetState: SheetState,
    medicationName: String,
    currentFrequency: Int,
    onFrequencyChangeSaved: (newFrequency: Int?) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // Held as text rather than Int so the field can be empty while editing; remember has no key,
    // so a later change to currentFrequency does not reset it while this stays in composition.
    val newFrequency = remember { mutableStateOf(currentFrequency.toString()) }

    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = { onFrequencyChangeSaved(null) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.medication_details_frequency_title),
                style = EpsyTheme.typography.t2,
                color = EpsyTheme.colors.neutralGrey10
            )

            // A blank or whitespace-only name leaves just the title, with no subtitle.
            if (medicationName.isNotBlank()) {
                Text(
                    text = stringResource(R.string.medication_details_frequency_for, medicationName),
                    style = EpsyTheme.typography.s1,
                    color = EpsyTheme.colors.neutralGrey20
                )
            }

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                InputField(
                    value = newFrequency.value,
                    label = stringResource(R.string.medication_details_frequency_hint),
                    onValueChange = {
                        // Accept only digits, and at most MAX_DOSES_PER_DAY; empty input stays allowed
                        if (TextUtils.isDigitsOnly(it) &&
                            it.toIntOrNull().let { number ->
                                if (number == null) it.isEmpty() else number <= MAX_DOSES_PER_DAY
                            }
                        ) {
                            // Rejected input is dropped by not updating state; a long pasted digit
                            // string that overflows Int also fails, because toIntOrNull returns
                            // null for non-empty text.
                            newFrequency.value = it
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                Text(
                    text = stringResource(R.string.medication_details_frequency_per_day),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = EpsyTheme.typography.s1,
                    color = EpsyTheme.colors.neutralGrey10
                )
            }

            // Enabled only for non-blank text, and the filter allows only digits, so the value
            // passed on save always parses; for example, "3" yields 3.
            PrimaryButtonBig(
                stringResource(R.string.save_btn),
                {
                    keyboardController?.hide()
                    // The callback sits in invokeOnCompletion so it fires after the hide animation
                    // ends, or when that coroutine is cancelled.
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            onFrequencyChangeSaved(newFrequency.value.toIntOrNull())
                        }
                },
                enabled = newFrequency.value.isNotBlank(),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
