/*
 * Builds composable content lambdas for the single-dose form's pickers, which callers pass as the
 * body of a dropdown menu or a flow row. One lambda emits a menu item per unit in list order. The
 * other emits a chip per medication in the set's iteration order, marking as selected the one
 * equal to selectedMedication, so with null nothing is selected. Each click handler is remembered
 * per callback and item, so a recomposition with the same pair reuses the same handler.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import aws.sdk.kotlin.services.s3.serde.SingleSelectChip
import aws.sdk.kotlin.services.s3.serde.rememberChipColors
import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.misano.library.datasource.medication.MedicationUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.symptoms.MedDose

// Dropdown menu items, one per medication unit; picking one reports it and closes the menu.
internal fun medicationUnitMenuContent(
    medUnits: ImmutableList<MedicationUnit>,
    onUnitSelected: (MedicationUnit) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    medUnits.forEach { unit ->
        DropdownMenuItem(
            text = { Text(text = unit.name) },
            onClick = remember(onUnitSelected, unit) {
                {
                    // The choice is reported first and then the menu closes, and the unit passed
                    // is the same object held in medUnits.
                    onUnitSelected(unit)
                    // The caller owns expanded, and this content only ever sets it to false, never
                    // opening the menu.
                    expanded.value = false
                }
            },
        )
    }
}

// Chips for the default medications, inside a FlowRow.
@OptIn(ExperimentalLayoutApi::class)
internal fun medicationSelectorContent(
    medicationName: ImmutableSet<MedicationDomain>,
    selectedMedication: MedicationDomain?,
    onMedicationNameChanged: (MedicationDomain) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    medicationName.forEach { medInfo ->
        SingleSelectChip(
            modifier = Modifier.wrapContentSize(),
            text = medInfo.compound,
            selected = selectedMedication == medInfo,
            colors = rememberChipColors(MedDose),
            onClick = remember(onMedicationNameChanged, medInfo) { { onMedicationNameChanged(medInfo) } },
        )
    }
}
