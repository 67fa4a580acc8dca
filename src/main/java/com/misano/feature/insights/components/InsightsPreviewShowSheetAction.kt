/*
 * Opens the preview's sheet by writing true to the shared showSheet state when invoked.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.MutableState

internal class InsightsPreviewShowSheetAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = true
    }
}
