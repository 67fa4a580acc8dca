/*
 * Shows a bottom sheet for editing a medication name, where the user can type a name or tap one of
 * the suggested names, and reports the result through one callback. The text being edited is kept
 * in local state that starts as the current name. Both the input field and the chips write to that
 * state. Saving hides the keyboard, animates the sheet closed and then passes the name on, while
 * dismissing the sheet passes null.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.theme.EpsyTheme

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.launch

/**
 * The callback receives null on dismiss and the edited string on save. Because remember has no
 * key, currentName is read only on first composition, so a later change to it does not reset the
 * field.
 */
@Composable
fun ChangeNameView(
    sheetState: SheetState,
    currentName: String,
    popularMedicationNames: ImmutableSet<String>,
    onNameChangeSaved: (String?) -> Unit,
) {
    // This can be null when no keyboard controller is available, which is why the call below uses
    // a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // This scope is tied to this composable and lets a click handler run the suspending sheet
    // hide.
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf(currentName) }

    // Dismissing by swipe or by tapping outside reports null, so callers can tell a cancel from a
    // save.
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = { onNameChangeSaved(null) },
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(com.misano.epsy.core.strings.R.string.fragment_add_medication_which_title),
                style = EpsyTheme.typography.t2,
                color = EpsyTheme.colors.neutralGrey10,
            )
            Text(
                text = stringResource(com.misano.epsy.core.strings.R.string.fragment_add_medication_subtitle),
                style = EpsyTheme.typography.s1,
                color = EpsyTheme.colors.neutralGrey20,
            )
            InputField(
                value = name,
                label = stringResource(com.misano.epsy.core.strings.R.string.fragment_add_medication_which_entry),
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                    ),
            )
            // Chips wrap onto new rows, with at most three on each row.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                maxItemsInEachRow = 3,
            ) {
                // A chip shows as selected only on an exact string match, so typing "aspirin" does
                // not select a chip named "Aspirin".
                popularMedicationNames.forEach { medName ->
                    SingleSelectChip(
                        name = medName,
                        selected = name == medName,
                        modifier = Modifier.wrapContentWidth(),
                        onClick = { name = medName },
                    )
                }
            }
            // The button is enabled only when the name has a non-whitespace character, so "  "
            // keeps it disabled. The name is passed on exactly as typed.
            PrimaryButtonBig(
                text = stringResource(com.misano.epsy.core.strings.R.string.save_btn),
                onClick = {
                    keyboard?.hide()
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // This runs after the hide job ends, whether it finished or was cancelled,
                        // so the callback fires once the sheet has closed.
                        onNameChangeSaved(name)
                    }
                },
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
                enabled = name.isNotBlank(),
            )
        }
    }
}
