/*
 * Renders one MedicationListItem with fixed medication and date-range text and a click handler
 * that does nothing.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object MedicationListItemLambda {
    @Composable
    operator fun invoke() {
        // The first two arguments are positional, and only onClick is named.
        MedicationListItem(
            "Keppra, 400mg, 2x Daily",
            "Nov 28 2022 - Today",
            onClick = { },
        )
    }
}
