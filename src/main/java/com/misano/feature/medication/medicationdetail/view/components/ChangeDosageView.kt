/*
 * Shows a bottom sheet where the user edits a medication dose as text and picks its unit from a
 * dropdown, then returns the result through a single callback. Both values live in local Compose
 * state, seeded from the current dosage and unit, and the unit menu writes into that state.
 * Dismissing the sheet reports null for both. The save button first hides the keyboard, waits for
 * the sheet's hide animation to end, and only then reports the edited dose and unit.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.GroupButton
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.library.datasource.medication.MedicationUnit

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.launch

/**
 * A composable function representing the view for changing the dosage of a medication.
 *
 * @param sheetState The state of the bottom sheet.
 * @param currentDosage The current dosage value.
 * @param currentDosageUnit The current dosage unit.
 * @param dosageUnits The set of available dosage units.
 * @param onDosageChangeSaved A callback function called when the dosage change is saved.
 */
@Composable
fun ChangeDosageView(
    sheetState: SheetState,
    currentDosage: String,
    currentDosageUnit: MedicationUnit,
    dosageUnits: ImmutableSet<MedicationUnit>,
    onDosageChangeSaved: (dosage: String?, unit: MedicationUnit?) -> Unit,
) {
    // remember has no key, so these values are seeded once while this view stays composed; a later
    // change to currentDosage or currentDosageUnit from the caller does not overwrite what the
    // user has typed or picked.
    var dosage by remember { mutableStateOf(currentDosage) }
    var dosageUnit by remember { mutableStateOf(currentDosageUnit) }
    // Controls the unit DropdownMenu: tapping the unit button sets it, and picking an item or
    // dismissing the menu clears it.
    var expandDropdownMenu by remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    // Dismissing the sheet without saving passes null for both dose and unit, which lets the
    // caller tell a cancel apart from a save.
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = {
            onDosageChangeSaved(null, null)
        },
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 0.dp)
                    .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.fragment_add_medication_dose_which_title),
                style = EpsyTheme.typography.t2,
                color = EpsyTheme.colors.neutralGrey10,
            )

            Text(
                text = stringResource(R.string.fragment_add_medication_dose_subtitle),
                style = EpsyTheme.typography.s1,
                color = EpsyTheme.colors.neutralGrey20,
            )

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Any edit that contains a letter or whitespace is dropped whole, and the field
                // keeps its previous value: "2.5" and "10" are accepted, but "2 5" and "5mg" are
                // not. Digits mixed with punctuation still pass, and an empty field is allowed,
                // which then disables the save button.
                InputField(
                    value = dosage,
                    label = stringResource(R.string.logging_aura_emergency_medication_dose),
                    onValueChange = {
                        if (!it.any { char -> char.isLetter() || char.isWhitespace() }) {
                            dosage = it
                        }
                    },
                    keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                )

                // The menu sits in the same Box as the unit button, so it opens anchored to that
                // button.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    GroupButton(
                        title = stringResource(R.string.logging_aura_emergency_medication_unit),
                        body = stringResource(dosageUnit.stringResource),
                        onClick = {
                            expandDropdownMenu = true
                        },
                        modifier =
                        Modifier.requiredHeightIn(min = 56.dp),
                    )

                    DropdownMenu(
                        modifier = Modifier,
                        expanded = expandDropdownMenu,
                        onDismissRequest = {
                            expandDropdownMenu = false
                        },
                    ) {
                        // One item per unit, in the set's iteration order; picking one closes the
                        // menu and makes it both the unit shown on the button and the unit that is
                        // saved.
                        dosageUnits.forEach {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = stringResource(it.stringResource),
                                        style = EpsyTheme.typography.b2,
                                    )
                                },
                                onClick = {
                                    expandDropdownMenu = false
                                    dosageUnit = it
                                },
                            )
                        }
                    }
                }
            }

            // Enabled only while the dose has a non-whitespace character, so a cleared field
            // cannot be saved.
            PrimaryButtonBig(
                text = stringResource(R.string.save_btn),
                onClick = {
                    keyboardController?.hide()
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // invokeOnCompletion runs once the hide coroutine ends, whether it
                            // finishes or is cancelled, so the callback receives the state values
                            // as they stand once the sheet has closed.
                            onDosageChangeSaved(dosage, dosageUnit)
                        }
                },
                modifier =
                Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                enabled = dosage.isNotBlank(),
            )
        }
    }
}
