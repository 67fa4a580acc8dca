/*
 * Shows a bottom sheet where the user edits a phone number and picks an area code from a dropdown,
 * then reports the result through one callback. Local Compose state holds the typed number, the
 * chosen code and whether the picker is open, all seeded once from the values passed in. The
 * caller's isSaving flag disables the field, the code button and the save button together. The
 * callback receives both values on save and two nulls when the sheet is dismissed, so the caller
 * tells the cases apart by null.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme

import kotlinx.collections.immutable.ImmutableSet

@Composable
internal fun ChangeNumberView(
    sheetState: SheetState,
    currentPhoneNumber: String,
    currentAreaCode: String,
    allAreaCodes: ImmutableSet<String>,
    isSaving: Boolean,
    onNumberChangeSaved: (newAreaCode: String?, newPhoneNumber: String?) -> Unit
) {
    // This can be null when no software keyboard controller is available, which is why the save
    // handler calls hide through a safe call and simply skips it then.
    val keyboardController = LocalSoftwareKeyboardController.current

    // remember has no key, so the initial value is taken once; a later change to
    // currentPhoneNumber while the sheet stays composed does not replace what the user has typed.
    var number by remember { mutableStateOf(currentPhoneNumber) }
    var countryCodePickerExpanded by remember { mutableStateOf(false) }
    // Uses currentAreaCode if the set contains it, otherwise the set's first element; for example,
    // current "+39" with codes {"+1", "+44"} starts at "+1". An empty set makes first() throw, so
    // at least one code must be passed.
    var countryCode by remember {
        mutableStateOf(
            allAreaCodes.firstOrNull { it == currentAreaCode }
                ?: allAreaCodes.first()
        )
    }

    // Dismissing the sheet reports (null, null), which the caller must read as no change rather
    // than a save.
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = {
            onNumberChangeSaved(null, null)
        },
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.fragment_change_phone_title),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2
            )

            Text(
                text = stringResource(id = R.string.fragment_change_phone_message),
                color = EpsyTheme.colors.neutralGrey20,
                style = EpsyTheme.typography.s1
            )

            Row (
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Any text is accepted here; the phone keyboard type only chooses the keyboard
                // layout, it does not filter input.
                InputField(
                    value = number,
                    label = stringResource(id = R.string.fragment_change_phone_hint),
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { number = it },
                    state = if(isSaving) InputFieldState.IsDisabled else InputFieldState.Default,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    trailingIcon = {
                        Box {
                            // Tapping the code toggles the picker open or closed, and the button
                            // is disabled while saving so the code cannot change mid-save.
                            TextButton(
                                onClick = { countryCodePickerExpanded = !countryCodePickerExpanded },
                                enabled = !isSaving,
                                interactionSource = NoRippleInteractionSource(),
                                content = {
                                    Text(
                                        text = countryCode,
                                        color = if (isSaving) {
                                            // A lighter grey while saving matches the button's
                                            // disabled state.
                                            EpsyTheme.colors.neutralGrey30
                                        } else {
                                            EpsyTheme.colors.neutralGrey10
                                        },
                                        style = EpsyTheme.typography.s1
                                    )
                                }
                            )

                            // The menu only asks to dismiss while it is open, so the toggle here
                            // closes it.
                            DropdownMenu(
                                expanded = countryCodePickerExpanded,
                                onDismissRequest = { countryCodePickerExpanded = !countryCodePickerExpanded }) {

                                // One item per code, in the set's iteration order; choosing one
                                // stores it and closes the menu in the same click.
                                allAreaCodes.forEach {
                                    DropdownMenuItem(
                                        text = { Text(text = it, style = EpsyTheme.typography.c1) },
                                        onClick = {
                                            countryCode = it
                                            countryCodePickerExpanded = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                )

            }

            // Hides the keyboard, then sends the selected code and the raw typed number, which may
            // be empty; the button stays disabled while isSaving is true, so it cannot send a
            // second save during that time.
            PrimaryButtonBig(
                text = stringResource(id = R.string.save_btn),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                enabled = !isSaving,
                onClick = {
                    keyboardController?.hide()
                    onNumberChangeSaved(countryCode, number)
                }
            )
        }
    }
}
