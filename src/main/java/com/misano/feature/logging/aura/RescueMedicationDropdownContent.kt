/*
 * Renders the unit picker's items inside the caller's column scope; the caller owns the expanded
 * state, and this code only clears it when an item is picked.
 */
package com.misano.feature.logging.aura

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.library.datasource.medication.MedicationUnit

import kotlinx.collections.immutable.ImmutableList

/**
 * [RescueMedicationDropdownContent] shows one [DropdownMenuItem] per [MedicationUnit]; picking one
 * collapses the menu and dispatches [AuraViewAction.RescueMedsDosageUnitChanged].
 */
@Composable
internal fun ColumnScope.RescueMedicationDropdownContent(rescueMedUnits: ImmutableList<MedicationUnit>, execute: (action: AuraViewAction) -> Unit, expandDropdownMenu: MutableState<Boolean>) {
    // Items appear in list order, and an empty list renders no items.
    rescueMedUnits.forEach { unit ->
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(unit.stringResource),
                    style = EpsyTheme.typography.b2,
                )
            },
            onClick = remember(execute, unit) {
                {
                    // The click lambda is remembered with execute and unit as keys, so a new
                    // handler or unit rebuilds it; expandDropdownMenu is not a key, so the lambda
                    // keeps the first state object it captured.
                    expandDropdownMenu.value = false
                    // Sends the unit object itself, not its label text.
                    execute(AuraViewAction.RescueMedsDosageUnitChanged(unit))
                }
            }
        )
    }
}
