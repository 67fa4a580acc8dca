/*
 * Calls MedicationListItemPreview with no arguments, composing it directly.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object MedicationListItemPreviewLambda {
    @Composable
    operator fun invoke() {
        MedicationListItemPreview()
    }
}
